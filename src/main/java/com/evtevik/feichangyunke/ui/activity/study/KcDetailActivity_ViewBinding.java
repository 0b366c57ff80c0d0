/*
 * Binds KcDetailActivity's view fields to views found under a root view. Clicks on the report
 * text, the collect icon and the practice button are routed to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind
 * reverses the work by clearing each bound field and listener, and a second call throws because
 * target is already null.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;

public class KcDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private KcDetailActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's own fields have been cleared.
   */
  private View view2131362781;

  private View view2131362779;

  private View view2131362416;

  public KcDetailActivity_ViewBinding(KcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcDetailActivity_ViewBinding(KcDetailActivity target, View source) {
    // The base binding is built before this class binds its own fields.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view2131362781 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before
    // target.onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    view2131362779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", SampleControlVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_kp = Utils.findRequiredViewAsType(source, R.id.tv_kp, "field 'tv_kp'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views from the bound layout.
    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.playerView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_kp = null;
    target.tvContent = null;
    target.tvTeacher = null;
    target.tvClass = null;
    target.tvTag = null;
    target.login = null;

    view2131362781.setOnClickListener(null);
    view2131362781 = null;
    view2131362779.setOnClickListener(null);
    view2131362779 = null;
    view2131362416.setOnClickListener(null);
    view2131362416 = null;

    // The base unbind runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
