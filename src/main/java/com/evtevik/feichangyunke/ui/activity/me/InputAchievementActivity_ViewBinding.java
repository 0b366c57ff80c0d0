/*
 * Connects InputAchievementActivity's title, submit text and RecyclerView fields to views in its
 * layout and sends taps on the submit text to onViewClicked. The one-argument constructor searches
 * the window's decor view; unbind nulls the fields, detaches the listener and then lets the
 * superclass clear its own bindings, failing if called a second time.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class InputAchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputAchievementActivity target;

  /**
   * Kept so unbind can remove the submit text's listener after the activity field pointing to the
   * same view is nulled.
   */
  private View viewTopbarRightText;

  @UiThread
  public InputAchievementActivity_ViewBinding(InputAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAchievementActivity_ViewBinding(final InputAchievementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    viewTopbarRightText = view;
    // The debouncing listener drops a second tap that arrives before the first is dispatched, so a
    // fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewTopbarRightText.setOnClickListener(null);
    viewTopbarRightText = null;

    super.unbind();
  }
}
