/*
 * Binds the single ViewPager with id vp in MyKBActivity's layout to the activity's viewPager
 * field, and clears that field again on unbind. No click listeners are attached. The field is
 * filled after the base binding runs, and unbind throws IllegalStateException if called a second
 * time.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyKBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyKBActivity target;

  public MyKBActivity_ViewBinding(MyKBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyKBActivity_ViewBinding(MyKBActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyKBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
