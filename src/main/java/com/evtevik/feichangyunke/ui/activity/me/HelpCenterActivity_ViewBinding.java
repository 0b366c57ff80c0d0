/*
 * Connects HelpCenterActivity's fields to views in its layout and sends taps on the top-bar right
 * icon to its onViewClicked method, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one looks up each required view by id and
 * casts it to the field's type. unbind can succeed only once per binding, and it clears this
 * class's references before the superclass clears its own.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpCenterActivity target;

  /**
   * Kept apart from target's field so unbind can still detach the click listener after the
   * activity's fields have been nulled.
   */
  private View viewTopbarRightIv1;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner_type'", Spinner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // Fetched as a plain View first because the same view both fills a field and gets a listener;
    // the description names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    viewTopbarRightIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.spinner_type = null;
    target.rv = null;
    target.topbar_right_iv1 = null;

    viewTopbarRightIv1.setOnClickListener(null);
    viewTopbarRightIv1 = null;

    super.unbind();
  }
}
