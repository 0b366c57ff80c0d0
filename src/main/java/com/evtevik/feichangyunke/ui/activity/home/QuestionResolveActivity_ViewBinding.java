/*
 * Binds the answer-resolution screen's six views from a root view into QuestionResolveActivity's
 * fields, and clears them again on unbind. It attaches no listeners; the activity sets up its own
 * click handling once binding is done.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class QuestionResolveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionResolveActivity target;

  @UiThread
  public QuestionResolveActivity_ViewBinding(QuestionResolveActivity target) {
    // Searches the whole window through its decor view. Each lookup throws if the id is missing or
    // the view is not of the requested type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionResolveActivity_ViewBinding(QuestionResolveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbar_right_iv1 = Utils.findRequiredViewAsType(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    target.tv_qustype = Utils.findRequiredViewAsType(source, R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionResolveActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_text = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;

    super.unbind();
  }
}
