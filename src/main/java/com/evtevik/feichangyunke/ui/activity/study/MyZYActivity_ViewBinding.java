/*
 * Binds MyZYActivity's title text, right-hand top bar text and ViewPager by id, and routes clicks
 * on the right-hand text through a debouncing listener to onViewClicked. The clickable view is
 * also kept in topbarRightTextClick so that unbind can remove its listener. unbind clears the
 * three fields, detaches that listener and then calls the base unbind; it throws if the binding
 * was already cleared.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyZYActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyZYActivity target;

  private View topbarRightTextClick;

  /**
   * Searches from the decor view, so this only works once the content view has been set.
   */
  public MyZYActivity_ViewBinding(MyZYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyZYActivity_ViewBinding(final MyZYActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // Looked up once as a View so the same object both fills the typed field and hosts the click
    // listener.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyZYActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.viewPager = null;

    topbarRightTextClick.setOnClickListener(null);
    topbarRightTextClick = null;

    super.unbind();
  }
}
