/*
 * Attaches each QuestionResolveFragment view field to its view in the inflated layout and later
 * detaches them all. The constructor fills the fields from the source view by id, and unbind
 * clears the fragment reference and each field, so the fragment stops holding views after its
 * layout is released. The two calls must run in that order, and unbind may run only once per
 * binding.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class QuestionResolveFragment_ViewBinding implements Unbinder {
  private QuestionResolveFragment target;

  @UiThread
  public QuestionResolveFragment_ViewBinding(QuestionResolveFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the requested class; the quoted field name is used in that error message.
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", LollipopFixedWebView.class);
    target.tvMyans = Utils.findRequiredViewAsType(source, R.id.tv_myans, "field 'tvMyans'", TextView.class);
    target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, R.id.tv_ans, "field 'tvAns'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    target.rvFormMyAnswer = Utils.findRequiredViewAsType(source, R.id.rvFormMyAnswer, "field 'rvFormMyAnswer'", RecyclerView.class);
    target.rvFormCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.rvFormCorrectAnswer, "field 'rvFormCorrectAnswer'", RecyclerView.class);
    target.llFormMyAnswer = Utils.findRequiredViewAsType(source, R.id.llFormMyAnswer, "field 'llFormMyAnswer'", LinearLayout.class);
    target.llFormCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.llFormCorrectAnswer, "field 'llFormCorrectAnswer'", LinearLayout.class);
    target.llType2GoneView = Utils.findRequiredViewAsType(source, R.id.llType2GoneView, "field 'llType2GoneView'", LinearLayout.class);
    target.rvLine = Utils.findRequiredViewAsType(source, R.id.rvLine, "field 'rvLine'", RecyclerView.class);
    // The layout id tv_resolve_hasvideo maps to the camel-case field tvResolveHasVideo, so
    // renaming either side requires updating this lookup.
    target.tvResolveHasVideo = Utils.findRequiredViewAsType(source, R.id.tv_resolve_hasvideo, "field 'tvResolveHasVideo'", LollipopFixedWebView.class);
    target.multImgRc = Utils.findRequiredViewAsType(source, R.id.multImgRc, "field 'multImgRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionResolveFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above rejects any later call even though fields
    // are nulled afterwards.
    this.target = null;

    target.tvQues = null;
    target.tv_title = null;
    target.tvMyans = null;
    target.tvResolve = null;
    target.tvAns = null;
    target.iv_img = null;
    target.rvChoose = null;
    target.rvFormMyAnswer = null;
    target.rvFormCorrectAnswer = null;
    target.llFormMyAnswer = null;
    target.llFormCorrectAnswer = null;
    target.llType2GoneView = null;
    target.rvLine = null;
    target.tvResolveHasVideo = null;
    target.multImgRc = null;
  }
}
