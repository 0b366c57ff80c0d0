/*
 * Binds PracticeReportActivity's view fields and click handler. The constructor finds each view by
 * id under the source view and assigns it to the activity. It attaches debouncing click listeners
 * to topbar_right_iv1, tv_all and tv_fail, all forwarding to onViewClicked. The clicked views are
 * kept in fields so unbind can detach their listeners; unbind nulls every bound field and works
 * only once.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class PracticeReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeReportActivity target;

  private View viewTopbarRightIv1;

  private View viewTvAll;

  private View viewTvFail;

  public PracticeReportActivity_ViewBinding(PracticeReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", BGAProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb_2, "field 'pb2'", BGAProgressBar.class);
    target.tvPjf = Utils.findRequiredViewAsType(source, R.id.tv_pjf, "field 'tvPjf'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.ll_pjf = Utils.findRequiredViewAsType(source, R.id.ll_pjf, "field 'll_pjf'", LinearLayout.class);
    View view;
    // This view is both a field and a click target, so it is found once, kept for unbind and then
    // cast.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    viewTopbarRightIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail, "method 'onViewClicked'");
    viewTvFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeReportActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvScore = null;
    target.pb1 = null;
    target.pb2 = null;
    target.tvPjf = null;
    target.rv1 = null;
    target.rv2 = null;
    target.ll_pjf = null;
    target.topbar_right_iv1 = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    viewTopbarRightIv1.setOnClickListener(null);
    viewTopbarRightIv1 = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvFail.setOnClickListener(null);
    viewTvFail = null;

    super.unbind();
  }
}
