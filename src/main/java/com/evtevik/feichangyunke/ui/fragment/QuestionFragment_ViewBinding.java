/*
 * Connects QuestionFragment's fields to views in its inflated layout, casting each to the field's
 * class, and keeps the clickable ones so their listeners can be removed later. The constructor
 * fills the fields in one pass on the UI thread. unbind nulls every field, detaches each stored
 * listener, and can run only once per binding. Any id missing from the layout stops binding with
 * an error naming the field, so the layout and the fragment's field list must change together.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

/**
 * Binds the question screen's views and routes clicks from six of them (next, previous, second
 * next, confirm, note and the photo box) to one onViewClicked handler.
 */
public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private QuestionFragment target;

  /**
   * Each of these six fields holds one clickable view so unbind can still reach it after the
   * fragment's own fields are gone.
   */
  private View view7f0a04ed;

  private View view7f0a0489;

  private View view7f0a04ee;

  private View view7f0a049b;

  private View view7f0a02ba;

  private View view7f0a0387;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // The question body is bound as a LollipopFixedWebView, so the layout element must be of that
    // type or the cast fails.
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    // findRequiredView plus castView first checks that the view exists, then checks its type; the
    // message names both the field and its click method.
    view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
    target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
    view7f0a04ed = view;
    // Each clickable view gets its own debouncing listener that calls the same onViewClicked,
    // which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
    view7f0a0489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "field 'tvNext2' and method 'onViewClicked'");
    target.tvNext2 = Utils.castView(view, R.id.tv_next2, "field 'tvNext2'", TextView.class);
    view7f0a04ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are found and cast in one step.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etLlContainer = Utils.findRequiredViewAsType(source, R.id.etLlContainer, "field 'etLlContainer'", LinearLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // The image box is bound as a RelativeLayout, so the whole container receives the tap, not
    // just the ImageView inside it.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rl_img' and method 'onViewClicked'");
    target.rl_img = Utils.castView(view, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    view7f0a0387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.iv_colse = Utils.findRequiredViewAsType(source, R.id.iv_colse, "field 'iv_colse'", ImageView.class);
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    target.multImgRc = Utils.findRequiredViewAsType(source, R.id.multImgRc, "field 'multImgRc'", RecyclerView.class);
    target.optionRc1 = Utils.findRequiredViewAsType(source, R.id.optionRc1, "field 'optionRc1'", RecyclerView.class);
    target.optionRc2 = Utils.findRequiredViewAsType(source, R.id.optionRc2, "field 'optionRc2'", RecyclerView.class);
    target.lineLl = Utils.findRequiredViewAsType(source, R.id.lineLl, "field 'lineLl'", LinearLayout.class);
    target.rvForm = Utils.findRequiredViewAsType(source, R.id.rvForm, "field 'rvForm'", RecyclerView.class);
    // The note view is bound after the lists, so if its id is missing, binding fails after the
    // earlier fields have already been set.
    view = Utils.findRequiredView(source, R.id.noteTv, "field 'noteTv' and method 'onViewClicked'");
    target.noteTv = Utils.castView(view, R.id.noteTv, "field 'noteTv'", TextView.class);
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // The target is taken and cleared before anything else, so a repeated call throws instead of
    // touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references; code that runs after unbind
    // will see null.
    target.tvQues = null;
    target.tvNext1 = null;
    target.tvBefore = null;
    target.tvNext2 = null;
    target.tvConfirm = null;
    target.ll = null;
    target.etLlContainer = null;
    target.etAnswer = null;
    target.rl_img = null;
    target.ivImg = null;
    target.iv_colse = null;
    target.rvChoose = null;
    target.multImgRc = null;
    target.optionRc1 = null;
    target.optionRc2 = null;
    target.lineLl = null;
    target.rvForm = null;
    target.noteTv = null;
    target.contentTv = null;

    // Listeners are detached through the stored views rather than the fragment's fields, which are
    // already null at this point.
    view7f0a04ed.setOnClickListener(null);
    view7f0a04ed = null;
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
    view7f0a04ee.setOnClickListener(null);
    view7f0a04ee = null;
    view7f0a049b.setOnClickListener(null);
    view7f0a049b = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a0387.setOnClickListener(null);
    view7f0a0387 = null;
  }
}
