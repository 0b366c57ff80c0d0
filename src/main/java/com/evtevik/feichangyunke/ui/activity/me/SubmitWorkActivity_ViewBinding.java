/*
 * Connects a SubmitWorkActivity's views to its fields by id under a root view and routes top-bar
 * right text clicks to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind undoes this once: it clears the fields, detaches the click listener and then
 * lets the base class release its own part, and a second call throws IllegalStateException.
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

public class SubmitWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SubmitWorkActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View topbarRightView;

  @UiThread
  public SubmitWorkActivity_ViewBinding(SubmitWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitWorkActivity_ViewBinding(final SubmitWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // A missing view makes the lookup fail, with the field and method named in the message.
    View view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightView = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;
    target.tv = null;
    target.tv2 = null;

    topbarRightView.setOnClickListener(null);
    topbarRightView = null;

    // Runs after this class's own fields are cleared.
    super.unbind();
  }
}
