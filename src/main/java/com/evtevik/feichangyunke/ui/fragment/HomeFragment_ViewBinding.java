/*
 * Binds HomeFragment's views by id into its fields and routes taps on four views, the scan icon
 * and three "more" links, to the fragment's single onViewClicked, which tells them apart by view
 * id. The constructor does every lookup at once, and findRequiredView and findRequiredViewAsType
 * throw if an id is absent or has the wrong type, so the layout must contain every id listed.
 * unbind may be called at most once, and it clears both the fields and the listeners.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.StrokeIndicatorView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Click targets are kept apart from the fragment's fields so that unbind can remove their
   * listeners; three of them have no matching field in the fragment.
   */
  private View ivScanView;
  private View tvMsgMoreView;
  private View tvTjMoreView;
  private View tvJpMoreView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The string arguments only name the field or method in the error message raised when a view
    // is missing.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.rv_point = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rv_point'", RecyclerView.class);
    target.rv_xmpoint = Utils.findRequiredViewAsType(source, R.id.rv_xmpoint, "field 'rv_xmpoint'", RecyclerView.class);
    target.rv_dicover = Utils.findRequiredViewAsType(source, R.id.rv_dicover, "field 'rv_dicover'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.sp_school = Utils.findRequiredViewAsType(source, R.id.sp_school, "field 'sp_school'", AppCompatSpinner.class);
    target.rv_jingang = Utils.findRequiredViewAsType(source, R.id.rv_jingang, "field 'rv_jingang'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.rvHomePageList = Utils.findRequiredViewAsType(source, R.id.rvHomePageList, "field 'rvHomePageList'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // view1 and view2 are bound as plain View, so no type cast is checked for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // ivScan is both a bound field and a click target, so a single lookup fills the field and the
    // listener reference.
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener ignores a second tap that comes before the next frame, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clJinGang = Utils.findRequiredViewAsType(source, R.id.clJinGang, "field 'clJinGang'", ConstraintLayout.class);
    target.viewPagerJinGang = Utils.findRequiredViewAsType(source, R.id.viewPagerJinGang, "field 'viewPagerJinGang'", ViewPager.class);
    target.mSivIndicator = Utils.findRequiredViewAsType(source, R.id.mSivIndicator, "field 'mSivIndicator'", StrokeIndicatorView.class);
    // The three "more" links are looked up only to attach a click listener; the fragment holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.tv_msg_more, "method 'onViewClicked'");
    tvMsgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_more, "method 'onViewClicked'");
    tvTjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jp_more, "method 'onViewClicked'");
    tvJpMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of failing on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, and the listeners are removed afterwards through the binder's
    // own references, which do not depend on the fragment's fields.
    target.bannerGuideContent = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv_point = null;
    target.rv_xmpoint = null;
    target.rv_dicover = null;
    target.swipeRefresh = null;
    target.sp_school = null;
    target.rv_jingang = null;
    target.ll_bg = null;
    target.tv_school = null;
    target.rvHomePageList = null;
    target.ll1 = null;
    target.view1 = null;
    target.ll2 = null;
    target.view2 = null;
    target.ivScan = null;
    target.clJinGang = null;
    target.viewPagerJinGang = null;
    target.mSivIndicator = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvMsgMoreView.setOnClickListener(null);
    tvMsgMoreView = null;
    tvTjMoreView.setOnClickListener(null);
    tvTjMoreView = null;
    tvJpMoreView.setOnClickListener(null);
    tvJpMoreView = null;
  }
}
