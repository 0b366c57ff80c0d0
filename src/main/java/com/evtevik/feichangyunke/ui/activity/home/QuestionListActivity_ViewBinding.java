/*
 * Looks up the question-list screen's views in a root view, stores each in the matching field of a
 * QuestionListActivity, and routes clicks on the top-bar right text and the note text to that
 * activity's onViewClicked. The constructor must run on the UI thread once the layout is in place.
 * unbind undoes every step, so the activity no longer holds the views or receives their clicks.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class QuestionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private QuestionListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view the field points to.
   */
  private View topbarRightTv1View;

  private View noteTvView;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the lookup throws if the id is
    // absent, and this text goes into its error message.
    view = Utils.findRequiredView(source, R.id.topbar_right_tv1, "field 'topbar_right_tv1' and method 'onViewClicked'");
    target.topbar_right_tv1 = Utils.castView(view, R.id.topbar_right_tv1, "field 'topbar_right_tv1'", TextView.class);
    topbarRightTv1View = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_qustype = Utils.findRequiredViewAsType(source, R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noteTv, "field 'noteTv' and method 'onViewClicked'");
    target.noteTv = Utils.castView(view, R.id.noteTv, "field 'noteTv'", TextView.class);
    noteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_tv1 = null;
    target.tv_qustype = null;
    target.noteTv = null;
    target.tv_count = null;
    target.contentTv = null;
    target.viewPager = null;
    target.ll = null;
    target.webview = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    topbarRightTv1View.setOnClickListener(null);
    topbarRightTv1View = null;
    noteTvView.setOnClickListener(null);
    noteTvView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
