/*
 * Binds the RecommendsDetailActivity's views by id into its fields and wires five of them to the
 * activity's onViewClicked handler. The constructor does all lookups, casts and listener setup in
 * one pass over the given root view. unbind() reverses that work. It nulls every field it set and
 * detaches the listeners from the five clickable views, which it kept for that purpose. It must
 * run at most once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

/**
 * Holds the bound activity until unbind() clears it; a null target marks the binding as already
 * released.
 */
public class RecommendsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecommendsDetailActivity target;

  /**
   * The five clickable views are kept only so unbind() can remove their click listeners.
   */
  private View topbarRightIv1View;
  private View cbZanView;
  private View cbCollectView;
  private View tvSendView;
  private View etInfoView;

  /**
   * Binds against the window's decor view, so any view in the activity's whole hierarchy can be
   * found.
   */
  @UiThread
  public RecommendsDetailActivity_ViewBinding(RecommendsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendsDetailActivity_ViewBinding(final RecommendsDetailActivity target,
      View source) {
    // The base binding is set up first, before this class assigns the detail screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // Clickable views are fetched as a plain View first, because the same object is both cast into
    // the typed field and given the listener.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_pl_count = Utils.findRequiredViewAsType(source, R.id.tv_pl_count, "field 'tv_pl_count'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zan, "field 'cb_zan' and method 'onViewClicked'");
    target.cb_zan = Utils.castView(view, R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    cbZanView = view;
    // Both check boxes send their clicks to the same onViewClicked, which has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onViewClicked'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_info, "field 'et_info' and method 'onViewClicked'");
    // et_info is bound and cast as a TextView and is clickable, so tapping it also goes to
    // onViewClicked.
    target.et_info = Utils.castView(view, R.id.et_info, "field 'et_info'", TextView.class);
    etInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tv_ques holds a LollipopFixedWebView, not a text view, so any code using it must
    // treat it as a web view.
    target.tv_ques = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tv_ques'", LollipopFixedWebView.class);
    target.rv_pl = Utils.findRequiredViewAsType(source, R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    target.rv_tj = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'rv_tj'", RecyclerView.class);
    target.common_web_browser_layout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'common_web_browser_layout'", BrowserLayout2.class);
  }

  @Override
  public void unbind() {
    RecommendsDetailActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.tv_title = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.tv_pl = null;
    target.tv_pl_count = null;
    target.tv_collect = null;
    target.cb_zan = null;
    target.cb_collect = null;
    target.ll_zan = null;
    target.tv_send = null;
    target.et_info = null;
    target.tv_ques = null;
    target.rv_pl = null;
    target.rv_tj = null;
    target.common_web_browser_layout = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from the
    // views back to it.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    cbZanView.setOnClickListener(null);
    cbZanView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    etInfoView.setOnClickListener(null);
    etInfoView = null;

    // The superclass clears its own bindings last, after this subclass has released everything it
    // set.
    super.unbind();
  }
}
