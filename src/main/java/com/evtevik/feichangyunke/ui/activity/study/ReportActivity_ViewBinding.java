/*
 * ButterKnife binder for ReportActivity: it finds each required view under a root view, stores it
 * in the activity's fields, and routes clicks on the top-bar right text to onViewClicked. unbind
 * undoes this, nulling the fields and removing the listener, and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportActivity target;

  private View topbarRightTextView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    // Kept so unbind can detach the click listener after the activity's own field has been nulled.
    topbarRightTextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
    // normally start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.rv = null;
    target.tvCount = null;
    target.etInfo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
