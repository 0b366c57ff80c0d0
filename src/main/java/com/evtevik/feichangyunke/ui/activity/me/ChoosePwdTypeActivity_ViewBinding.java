/*
 * Connects ChoosePwdTypeActivity to its layout: it looks up the title TextView and the two option
 * views under a root view, and sends clicks on either option to the activity's onViewClicked.
 * unbind undoes every one of these links and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ChoosePwdTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoosePwdTypeActivity target;

  private View tv1View;

  private View tv2View;

  public ChoosePwdTypeActivity_ViewBinding(ChoosePwdTypeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePwdTypeActivity_ViewBinding(final ChoosePwdTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    // Debouncing listeners drop a rapid repeat click, so one tap cannot open the next screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePwdTypeActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;

    super.unbind();
  }
}
