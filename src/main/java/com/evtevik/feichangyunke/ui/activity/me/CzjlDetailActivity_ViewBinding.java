/*
 * Connects CzjlDetailActivity to its layout. It assigns the toolbar, browser layout and right text
 * view, and binds the two right icons both as fields and as click sources routed to onViewClicked.
 * unbind clears all five fields and both listeners, and a second call throws.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;

public class CzjlDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CzjlDetailActivity target;

  private View topbarRightIv1View;

  private View topbarRightIv2View;

  public CzjlDetailActivity_ViewBinding(CzjlDetailActivity target) {
    // Searches the window's decor view, so this constructor needs the content view to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CzjlDetailActivity_ViewBinding(final CzjlDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout2.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    View view;
    // A missing view fails here with an exception quoting this description, which names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it in the field.
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debouncing listener ignores a rapid repeat tap, which keeps a single tap from sending
    // two share requests or opening two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
    target.topbar_right_iv2 = Utils.castView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
    topbarRightIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CzjlDetailActivity target = this.target;
    // Nulling target first makes any repeated unbind fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBrowserLayout = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_iv2 = null;

    // Clearing the listeners releases the references the anonymous callbacks hold to the activity.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    topbarRightIv2View.setOnClickListener(null);
    topbarRightIv2View = null;

    super.unbind();
  }
}
