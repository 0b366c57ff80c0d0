/*
 * Assigns AddWrongQuesActivity's bound view fields from a root view and sends clicks on ll_1 and
 * ll_2 to its onViewClicked through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class AddWrongQuesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddWrongQuesActivity target;

  private View ll1View;

  private View ll2View;

  public AddWrongQuesActivity_ViewBinding(AddWrongQuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWrongQuesActivity_ViewBinding(final AddWrongQuesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must define all eight ids.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", Toolbar.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    target.tvXueke = Utils.findRequiredViewAsType(source, R.id.tv_xueke, "field 'tvXueke'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.rvKnow = Utils.findRequiredViewAsType(source, R.id.rv_know, "field 'rvKnow'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    View view;
    // The two row views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWrongQuesActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.common_toolbar = null;
    target.topbar_right_text = null;
    target.tvXueke = null;
    target.tvKnow = null;
    target.rvKnow = null;
    target.rvImg = null;
    target.etMemo = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;

    super.unbind();
  }
}
