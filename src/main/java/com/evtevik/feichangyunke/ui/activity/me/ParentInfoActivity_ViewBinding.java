/*
 * Wires ParentInfoActivity to its views using ButterKnife helpers. The constructor looks up
 * thirteen TextViews and stores them in the activity's fields. It then gives each of the twelve
 * info_ row views a click listener that forwards to onViewClicked, and keeps each row view in its
 * own field so unbind can detach that listener later. unbind undoes all of this once; calling it a
 * second time throws. BaseActivity_ViewBinding is set up first and unbound last, so its work wraps
 * this class's.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ParentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ParentInfoActivity target;

  /**
   * These row views are kept only so unbind can clear their click listeners and drop the
   * references.
   */
  private View info1View;
  private View info2View;
  private View info3View;
  private View info4View;
  private View info5View;
  private View info6View;
  private View info7View;
  private View info8View;
  private View info9View;
  private View info10View;
  private View info11View;
  private View info12View;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found.
   */
  public ParentInfoActivity_ViewBinding(ParentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentInfoActivity_ViewBinding(final ParentInfoActivity target, View source) {
    // The base class's bindings are set up before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view is not a TextView. A layout change that drops or retypes one
    // of these views therefore fails as soon as the screen opens.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvFName = Utils.findRequiredViewAsType(source, R.id.tv_f_name, "field 'tvFName'", TextView.class);
    target.tvFTel = Utils.findRequiredViewAsType(source, R.id.tv_f_tel, "field 'tvFTel'", TextView.class);
    target.tvFXueli = Utils.findRequiredViewAsType(source, R.id.tv_f_xueli, "field 'tvFXueli'", TextView.class);
    target.tvFZhiye = Utils.findRequiredViewAsType(source, R.id.tv_f_zhiye, "field 'tvFZhiye'", TextView.class);
    target.tvFZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_f_zhiwei, "field 'tvFZhiwei'", TextView.class);
    target.tvFDanwei = Utils.findRequiredViewAsType(source, R.id.tv_f_danwei, "field 'tvFDanwei'", TextView.class);
    target.tvMName = Utils.findRequiredViewAsType(source, R.id.tv_m_name, "field 'tvMName'", TextView.class);
    target.tvMTel = Utils.findRequiredViewAsType(source, R.id.tv_m_tel, "field 'tvMTel'", TextView.class);
    target.tvMXueli = Utils.findRequiredViewAsType(source, R.id.tv_m_xueli, "field 'tvMXueli'", TextView.class);
    target.tvMZhiye = Utils.findRequiredViewAsType(source, R.id.tv_m_zhiye, "field 'tvMZhiye'", TextView.class);
    target.tvMZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_m_zhiwei, "field 'tvMZhiwei'", TextView.class);
    target.tvMDanwei = Utils.findRequiredViewAsType(source, R.id.tv_m_danwei, "field 'tvMDanwei'", TextView.class);
    // The description names onViewClicked, so a missing row id produces an error that points at
    // that method.
    view = Utils.findRequiredView(source, R.id.info_1, "method 'onViewClicked'");
    info1View = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. It drops clicks
    // until its re-enable, posted to the main thread, has run, so a fast double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_2, "method 'onViewClicked'");
    info2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view itself is passed on, which lets onViewClicked pick its case by the
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_3, "method 'onViewClicked'");
    info3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_4, "method 'onViewClicked'");
    info4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_5, "method 'onViewClicked'");
    info5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_6, "method 'onViewClicked'");
    info6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_7, "method 'onViewClicked'");
    info7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_8, "method 'onViewClicked'");
    info8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_9, "method 'onViewClicked'");
    info9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_10, "method 'onViewClicked'");
    info10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_11, "method 'onViewClicked'");
    info11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last row with the same pattern; the twelfth listener also forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.info_12, "method 'onViewClicked'");
    info12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ParentInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call even if the
    // steps below throw.
    this.target = null;

    // From here on, the activity's view fields are null until a new binding assigns them.
    target.topbarTitle = null;
    target.tvFName = null;
    target.tvFTel = null;
    target.tvFXueli = null;
    target.tvFZhiye = null;
    target.tvFZhiwei = null;
    target.tvFDanwei = null;
    target.tvMName = null;
    target.tvMTel = null;
    target.tvMXueli = null;
    target.tvMZhiye = null;
    target.tvMZhiwei = null;
    target.tvMDanwei = null;

    // Each listener is removed before its field is dropped, because the field is the only
    // reference this class keeps to that view.
    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
    info3View.setOnClickListener(null);
    info3View = null;
    info4View.setOnClickListener(null);
    info4View = null;
    info5View.setOnClickListener(null);
    info5View = null;
    info6View.setOnClickListener(null);
    info6View = null;
    info7View.setOnClickListener(null);
    info7View = null;
    info8View.setOnClickListener(null);
    info8View = null;
    info9View.setOnClickListener(null);
    info9View = null;
    info10View.setOnClickListener(null);
    info10View = null;
    info11View.setOnClickListener(null);
    info11View = null;
    info12View.setOnClickListener(null);
    info12View = null;

    // The base class clears its own bindings last, reversing the constructor order.
    super.unbind();
  }
}
