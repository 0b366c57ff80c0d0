/*
 * Finds HistoryWorkActivity's views by id under a source view and assigns them to its fields. It
 * routes clicks on topbar_right_iv1, tv_xk, tv_kc and tv_sj to onViewClicked through debouncing
 * listeners, and keeps those four views so unbind can detach them. unbind clears every field and
 * listener, and it can succeed only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class HistoryWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryWorkActivity target;

  private View topbarRightClickView;
  private View tvXkClickView;
  private View tvKcClickView;
  private View tvSjClickView;

  /**
   * Uses the window's decor view as the root to search for the ids.
   */
  public HistoryWorkActivity_ViewBinding(HistoryWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryWorkActivity_ViewBinding(final HistoryWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // The same found view is cast into the field and also serves as the click target, and it is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightClickView = view;
    // Forwards the click to onViewClicked, which selects its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tvXk' and method 'onViewClicked'");
    target.tvXk = Utils.castView(view, R.id.tv_xk, "field 'tvXk'", TextView.class);
    tvXkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tvKc' and method 'onViewClicked'");
    target.tvKc = Utils.castView(view, R.id.tv_kc, "field 'tvKc'", TextView.class);
    tvKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tv_sj' and method 'onViewClicked'");
    target.tv_sj = Utils.castView(view, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    tvSjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryWorkActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.tvXk = null;
    target.tvKc = null;
    target.llEmpty = null;
    target.tv_sj = null;

    // Removing each listener drops the reference from the view to the activity held through the
    // anonymous listener.
    topbarRightClickView.setOnClickListener(null);
    topbarRightClickView = null;
    tvXkClickView.setOnClickListener(null);
    tvXkClickView = null;
    tvKcClickView.setOnClickListener(null);
    tvKcClickView = null;
    tvSjClickView.setOnClickListener(null);
    tvSjClickView = null;

    super.unbind();
  }
}
