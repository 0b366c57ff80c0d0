/*
 * Connects MainActivity to its inflated layout. Each required view is looked up by id in source,
 * cast to the field's type and assigned to the activity. The five bar containers and rl_bottom get
 * debounced click listeners that forward the clicked view to onViewClicked. Those clickable views
 * are also kept here, so unbind can remove their listeners after clearing the activity fields.
 * unbind then calls the base unbind and works only once.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove the click listeners; rl_bottom has no activity field, so this
   * reference is the only handle to it.
   */
  private View rlHomeView;
  private View rlXxView;
  private View rlCpView;
  private View rlMeView;
  private View rlFindView;
  private View rlBottomView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description text names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    // Rapid repeat taps are dropped, and the tapped view is passed on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xx, "field 'rl_xx' and method 'onViewClicked'");
    target.rl_xx = Utils.castView(view, R.id.rl_xx, "field 'rl_xx'", RelativeLayout.class);
    rlXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cp, "field 'rl_cp' and method 'onViewClicked'");
    target.rl_cp = Utils.castView(view, R.id.rl_cp, "field 'rl_cp'", RelativeLayout.class);
    rlCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
    target.rlMe = Utils.castView(view, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
    rlMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find, "field 'rlFind' and method 'onViewClicked'");
    target.rlFind = Utils.castView(view, R.id.rl_find, "field 'rlFind'", RelativeLayout.class);
    rlFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
    target.iv_study = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'iv_study'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll_tag_bg = Utils.findRequiredViewAsType(source, R.id.ll_tag_bg, "field 'll_tag_bg'", LinearLayout.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tvFind, "field 'tvFind'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tvStudy, "field 'tvStudy'", TextView.class);
    // rl_bottom has a click handler but no activity field, so only the listener and the stored
    // view are set.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHome = null;
    target.rl_xx = null;
    target.rl_cp = null;
    target.rlMe = null;
    target.rlFind = null;
    target.iv_home = null;
    target.iv_me = null;
    target.iv_find = null;
    target.iv_study = null;
    target.viewPager = null;
    target.ll_tag_bg = null;
    target.tvFind = null;
    target.tvStudy = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // just nulled.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlXxView.setOnClickListener(null);
    rlXxView = null;
    rlCpView.setOnClickListener(null);
    rlCpView = null;
    rlMeView.setOnClickListener(null);
    rlMeView = null;
    rlFindView.setOnClickListener(null);
    rlFindView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
