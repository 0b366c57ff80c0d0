/*
 * Connects each annotated view field of TJReportActivity to the view with the matching id under a
 * source view, and sets those fields back to null on unbind. Construction fails if any required id
 * is missing or has the wrong view type.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class TJReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TJReportActivity target;

  public TJReportActivity_ViewBinding(TJReportActivity activity) {
    // Searches from the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public TJReportActivity_ViewBinding(TJReportActivity target, View source) {
    // The base class binds its own fields first, then this class fills in the activity's fields.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.rv_subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", BGAProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb_2, "field 'pb2'", BGAProgressBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_zs_count = Utils.findRequiredViewAsType(source, R.id.tv_zs_count, "field 'tv_zs_count'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  public void unbind() {
    TJReportActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv_1 = null;
    target.rv_2 = null;
    target.rv_subject = null;
    target.pb1 = null;
    target.pb2 = null;
    target.tv_score = null;
    target.tv_zs_count = null;
    target.tv_1 = null;
    target.tv_2 = null;

    // This class clears its own fields before the base class clears its bindings.
    super.unbind();
  }
}
