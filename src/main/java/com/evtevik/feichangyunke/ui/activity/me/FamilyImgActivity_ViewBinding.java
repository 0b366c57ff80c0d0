/*
 * Wires FamilyImgActivity's three view fields to the inflated layout and sends clicks on the
 * confirm text and on the image to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class FamilyImgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FamilyImgActivity target;

  /**
   * These keep the clicked views so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View view2131362781;

  private View view2131362298;

  /**
   * Searches the window's decor view for each ID.
   */
  public FamilyImgActivity_ViewBinding(FamilyImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyImgActivity_ViewBinding(final FamilyImgActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // findRequiredView throws with the given description if the ID is absent from the layout.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onViewClicked'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view2131362298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyImgActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.iv_img = null;

    view2131362781.setOnClickListener(null);
    view2131362781 = null;
    view2131362298.setOnClickListener(null);
    view2131362298 = null;

    super.unbind();
  }
}
