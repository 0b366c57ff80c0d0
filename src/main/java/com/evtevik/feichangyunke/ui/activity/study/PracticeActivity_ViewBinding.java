/*
 * Binds PracticeActivity's title, ViewPager, three tab labels and three indicator views by id.
 * Clicks on the three labels go through debouncing listeners to the activity's onViewClicked. The
 * indicator views v_1 to v_3 are bound as plain View with no type cast. Each clickable label is
 * also kept in its own field, so unbind can detach its listener after clearing the eight activity
 * fields. A second unbind throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class PracticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeActivity target;

  /**
   * Kept only so unbind can remove the listener; it is the same object as target.tv1, and the same
   * holds for tv2Click and tv3Click.
   */
  private View tv1Click;

  private View tv2Click;

  private View tv3Click;

  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // Found once as a View, then cast to TextView for the field and reused as the listener host,
    // so the label and its click target are one view.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView already returns View, so no cast is needed; it still throws if v_1 is
    // missing from the layout.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    // A null target means unbind already ran; throwing here stops it from touching fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.viewPager = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.v3 = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // stored view is released.
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    tv3Click.setOnClickListener(null);
    tv3Click = null;

    super.unbind();
  }
}
