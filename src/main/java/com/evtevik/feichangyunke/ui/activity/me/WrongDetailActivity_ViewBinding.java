/*
 * Finds seventeen views under the root by id, casts each to its declared type and assigns it to
 * WrongDetailActivity, so each must exist in the layout with that type or construction throws. The
 * two top-bar icons and btn_study get debouncing listeners that all call the one onViewClicked.
 * btn_study is bound only for its click and has no activity field. unbind nulls the seventeen
 * fields, removes the three listeners and fails if it is called again.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class WrongDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WrongDetailActivity target;

  /**
   * Each of these three references exists only so unbind can detach the listener from the view it
   * was set on.
   */
  private View topbarRightIv1ClickView;

  private View topbarRightIv2ClickView;

  private View btnStudyClickView;

  public WrongDetailActivity_ViewBinding(WrongDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public WrongDetailActivity_ViewBinding(final WrongDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // castView throws with this description if the view at this id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1ClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
    target.topbar_right_iv2 = Utils.castView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
    topbarRightIv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The question pane and, further down, the video-resolution pane are typed as
    // LollipopFixedWebView, so the layout must use that class at both ids.
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    target.tvMyans = Utils.findRequiredViewAsType(source, R.id.tv_myans, "field 'tvMyans'", TextView.class);
    target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, R.id.tv_ans, "field 'tvAns'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
    // Three RecyclerViews here plus rvLine below are bound; this class only assigns them and sets
    // no adapters.
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    target.rvFormMyAnswer = Utils.findRequiredViewAsType(source, R.id.rvFormMyAnswer, "field 'rvFormMyAnswer'", RecyclerView.class);
    target.rvFormCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.rvFormCorrectAnswer, "field 'rvFormCorrectAnswer'", RecyclerView.class);
    target.llFormMyAnswer = Utils.findRequiredViewAsType(source, R.id.llFormMyAnswer, "field 'llFormMyAnswer'", LinearLayout.class);
    target.llFormCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.llFormCorrectAnswer, "field 'llFormCorrectAnswer'", LinearLayout.class);
    target.llType2GoneView = Utils.findRequiredViewAsType(source, R.id.llType2GoneView, "field 'llType2GoneView'", LinearLayout.class);
    target.rvLine = Utils.findRequiredViewAsType(source, R.id.rvLine, "field 'rvLine'", RecyclerView.class);
    target.tvResolveHasVideo = Utils.findRequiredViewAsType(source, R.id.tv_resolve_hasvideo, "field 'tvResolveHasVideo'", LollipopFixedWebView.class);
    // Only findRequiredView is used because no activity field holds this button; its one reference
    // is btnStudyClickView.
    view = Utils.findRequiredView(source, R.id.btn_study, "method 'onViewClicked'");
    btnStudyClickView = view;
    // All three listeners call the same method, so the activity has to tell them apart from the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongDetailActivity target = this.target;
    // Nulling target before clearing fields makes any repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_iv2 = null;
    target.tvQues = null;
    target.tvMyans = null;
    target.tvResolve = null;
    target.tvAns = null;
    target.iv_img = null;
    target.root_ll = null;
    target.rvChoose = null;
    target.rvFormMyAnswer = null;
    target.rvFormCorrectAnswer = null;
    target.llFormMyAnswer = null;
    target.llFormCorrectAnswer = null;
    target.llType2GoneView = null;
    target.rvLine = null;
    target.tvResolveHasVideo = null;

    // Listeners are removed from the kept views because the button and icon fields are already
    // null on the activity.
    topbarRightIv1ClickView.setOnClickListener(null);
    topbarRightIv1ClickView = null;
    topbarRightIv2ClickView.setOnClickListener(null);
    topbarRightIv2ClickView = null;
    btnStudyClickView.setOnClickListener(null);
    btnStudyClickView = null;

    // The base binding is released last, after this class's seventeen fields and three listeners.
    super.unbind();
  }
}
