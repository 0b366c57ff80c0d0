/*
 * Binds the top bar title, article title and web view of HelpCenterDetailActivity from the root
 * view, defaulting to the window's decor view. On unbind it nulls them before the base binding's
 * cleanup; a second unbind throws.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class HelpCenterDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpCenterDetailActivity target;

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The web view is looked up as LollipopFixedWebView, so the layout must use that class for
    // tv_body or binding fails.
    target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    HelpCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tv_title = null;
    target.tv_body = null;

    super.unbind();
  }
}
