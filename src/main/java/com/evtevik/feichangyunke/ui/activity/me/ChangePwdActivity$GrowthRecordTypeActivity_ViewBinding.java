/*
 * Binds the nested GrowthRecordTypeActivity's title, confirm label and list from a root view,
 * defaulting to the decor view. The confirm label's clicks go to onViewClicked through a
 * debouncing listener. unbind nulls the fields, removes that listener and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ChangePwdActivity$GrowthRecordTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePwdActivity.GrowthRecordTypeActivity target;

  private View topbarRightTextView;

  public ChangePwdActivity$GrowthRecordTypeActivity_ViewBinding(
      ChangePwdActivity.GrowthRecordTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity$GrowthRecordTypeActivity_ViewBinding(
      final ChangePwdActivity.GrowthRecordTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity.GrowthRecordTypeActivity target = this.target;
    // The target is nulled here, so a repeated unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;

    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
