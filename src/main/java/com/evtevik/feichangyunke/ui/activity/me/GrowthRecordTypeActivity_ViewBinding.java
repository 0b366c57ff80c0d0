/*
 * Binds the title, the confirm text and the list of GrowthRecordTypeActivity, and forwards
 * debounced clicks on the confirm text to onViewClicked; unbind undoes this and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class GrowthRecordTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GrowthRecordTypeActivity target;

  /**
   * Keeps the confirm view so unbind can detach its listener after the target's field is nulled.
   */
  private View view2131362781;

  /**
   * Searches the window's decor view for each ID.
   */
  public GrowthRecordTypeActivity_ViewBinding(GrowthRecordTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrowthRecordTypeActivity_ViewBinding(final GrowthRecordTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a click listener because item clicks go through the adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrowthRecordTypeActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;

    view2131362781.setOnClickListener(null);
    view2131362781 = null;

    super.unbind();
  }
}
