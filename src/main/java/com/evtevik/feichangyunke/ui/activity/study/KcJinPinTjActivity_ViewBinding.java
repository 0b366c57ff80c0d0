/*
 * Connects the views of KcJinPinTjActivity's layout to the activity's fields with ButterKnife, and
 * routes clicks on seven views to the activity's single onViewClicked handler. The constructor
 * looks up each view by id under the source view and casts it to the field's type. For each
 * clickable view it also keeps the View in a private field and attaches a debouncing click
 * listener. unbind reverses this: it clears the activity's fields, detaches every stored listener
 * and then lets the base binding clear its own fields. It may run only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;

public class KcJinPinTjActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private KcJinPinTjActivity target;

  /**
   * Views like this one are kept only so unbind can remove their click listeners; each is the same
   * object as the matching target field, except the login view, which has no field.
   */
  private View topbarRightTextClick;

  private View topbarRightIv1Click;

  private View cbZanClick;

  private View cbCollectClick;

  private View tvSendClick;

  private View etInfoClick;

  private View loginClick;

  /**
   * Searches from the window's decor view, so each id must exist somewhere in the activity's
   * window; this only works once the content view has been set.
   */
  public KcJinPinTjActivity_ViewBinding(KcJinPinTjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcJinPinTjActivity_ViewBinding(final KcJinPinTjActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's own lookups.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found untyped first so that one reference can be cast
    // into a field and also kept for listener removal.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has the wrong class, so a layout change fails at bind time instead of as a later
    // NullPointerException.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a rapid double tap reaches onViewClicked once; the activity tells the seven
    // views apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two player fields use different classes, so each id must point at a view of exactly that
    // class (or a subclass), or binding throws.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", StandardGSYVideoPlayer.class);
    target.playerView2 = Utils.findRequiredViewAsType(source, R.id.playerView2, "field 'playerView2'", SampleControlVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.tv_pl_count = Utils.findRequiredViewAsType(source, R.id.tv_pl_count, "field 'tv_pl_count'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zan, "field 'cb_zan' and method 'onViewClicked'");
    target.cb_zan = Utils.castView(view, R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    cbZanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onViewClicked'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
    target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_info, "field 'et_info' and method 'onViewClicked'");
    // The cast only requires a TextView, so a subclass of TextView in the layout is also accepted
    // here.
    target.et_info = Utils.castView(view, R.id.et_info, "field 'et_info'", TextView.class);
    etInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_pl = Utils.findRequiredViewAsType(source, R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    target.rv_tj = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'rv_tj'", RecyclerView.class);
    // The field holds a LollipopFixedWebView, not a TextView; the tv_ques view in the layout must
    // be of that class.
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    // login is bound only for its click and has no field in the activity, which is why the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the instance field be nulled at once, so any repeated unbind sees null and
    // throws.
    KcJinPinTjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references into the bound view tree.
    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.playerView = null;
    target.playerView2 = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.tv_pl_count = null;
    target.tv_collect = null;
    target.cb_zan = null;
    target.cb_collect = null;
    target.ll_zan = null;
    target.tv_send = null;
    target.tv_pl = null;
    target.tv_tab = null;
    target.tv_know = null;
    target.et_info = null;
    target.rv_pl = null;
    target.rv_tj = null;
    target.tvQues = null;

    // Listeners are detached before the stored views are dropped; otherwise each view would keep
    // an anonymous listener that still refers to the target activity.
    topbarRightTextClick.setOnClickListener(null);
    topbarRightTextClick = null;
    topbarRightIv1Click.setOnClickListener(null);
    topbarRightIv1Click = null;
    cbZanClick.setOnClickListener(null);
    cbZanClick = null;
    cbCollectClick.setOnClickListener(null);
    cbCollectClick = null;
    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    etInfoClick.setOnClickListener(null);
    etInfoClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
