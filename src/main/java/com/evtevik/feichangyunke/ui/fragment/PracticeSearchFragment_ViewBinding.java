/*
 * Connects PracticeSearchFragment's fields to the views inside its inflated layout and routes
 * clicks on the search button and the search-type label to its onViewClicked. The constructor runs
 * on the UI thread with the fragment's root view. unbind reverses every assignment and may be
 * called only once.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class PracticeSearchFragment_ViewBinding implements Unbinder {
  private PracticeSearchFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f0a0510;

  private View view7f0a0511;

  @UiThread
  public PracticeSearchFragment_ViewBinding(final PracticeSearchFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView fails with an error naming this field when the layout lacks the id, so the
    // layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f0a0510 = view;
    // A debouncing listener drops clicks until the main thread has finished with the current one,
    // so a quick double tap sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    view7f0a0511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSearchFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;
    target.tv_search = null;
    target.tvSx = null;
    target.tv_search_type = null;
    target.rl = null;
    target.ll = null;

    view7f0a0510.setOnClickListener(null);
    view7f0a0510 = null;
    view7f0a0511.setOnClickListener(null);
    view7f0a0511 = null;
  }
}
