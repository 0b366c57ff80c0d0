/*
 * Connects a WorkDetailActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. For the top-bar right text and the confirm
 * text, it also installs click listeners that both forward to the activity's single onViewClicked
 * handler, and it keeps those two views here so unbind can detach their listeners. unbind must
 * follow the constructor and may run at most once: it nulls the activity's view fields, then the
 * listeners, then lets the base binding clear its own part.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class WorkDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private WorkDetailActivity target;

  private View topbarRightTextView;

  private View tvConfirmView;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below may sit
    // anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // Both click handlers forward to the same onViewClicked, so the activity must tell them apart
    // by the view's id; the debouncing base drops a click that arrives too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings use findRequiredViewAsType, which does the lookup and the cast
    // in one step and fails when the id is missing or the view has another type.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'tvPy'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tvStime'", TextView.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_ques_2 = Utils.findRequiredViewAsType(source, R.id.tv_ques_2, "field 'tv_ques_2'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_right_text = null;
    target.tv_confirm = null;
    target.topbarTitle = null;
    target.tvTag = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvQues = null;
    target.tvDj = null;
    target.tvPy = null;
    target.rv = null;
    target.tvStime = null;
    target.llTj = null;
    target.tvStatus = null;
    target.tv_ques_2 = null;

    // Clearing the listeners drops the anonymous handlers' reference to the activity, which would
    // otherwise stay reachable from these views.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The base binding's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
