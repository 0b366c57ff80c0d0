/*
 * Binds a PersonInfoActivity to its layout. The constructor finds 47 views under a root view,
 * casts each one to its expected widget class and stores it in a field of the activity. It also
 * attaches a debouncing click listener to 44 views, and every one of those listeners calls the
 * activity's single onViewClicked(View) method. The base binding class is built first and torn
 * down last, so its own bindings wrap around this class's. unbind() may run at most once: it nulls
 * the activity's fields, removes each listener through references this class kept, and then lets
 * the base class clean up.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

/**
 * Holds what is needed to undo the bindings: the bound activity and each view that received a
 * click listener. An instance is single-use, because a second unbind() call throws.
 */
public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields were filled in. unbind() sets this to null, and that null is how a
   * repeated unbind() call is detected.
   */
  private PersonInfoActivity target;

  /**
   * Kept apart from target.topbarTitle because unbind() nulls the activity field before it
   * detaches listeners, and it needs this reference to remove the title's click listener.
   */
  private View topbarTitleView;

  /**
   * The info*View fields hold views that are bound only for clicks. The activity gets no field for
   * them, so these references are the only way this class can detach their listeners. The
   * numbering follows the layout ids and goes from 15 straight to 17.
   */
  private View info1View;

  private View info2View;

  private View info3View;

  private View info4View;

  private View info5View;

  private View info6View;

  private View info7View;

  private View info8View;

  private View info9View;

  private View info10View;

  private View info11View;

  private View info12View;

  private View info13View;

  private View info14View;

  private View info15View;

  private View info17View;

  private View info18View;

  private View info19View;

  private View info20View;

  private View info21View;

  private View info22View;

  private View info23View;

  private View info24View;

  private View info25View;

  private View info26View;

  /**
   * Click-only views for the fm_info ids, kept for the same reason as the info* views.
   */
  private View fmInfo1View;

  private View fmInfo2View;

  private View fmInfo3View;

  private View fmInfo4View;

  /**
   * Click-only views for the ten xj_info ids, also kept only so their listeners can be removed in
   * unbind().
   */
  private View xjInfo1View;

  private View xjInfo2View;

  private View xjInfo3View;

  private View xjInfo4View;

  private View xjInfo5View;

  private View xjInfo6View;

  private View xjInfo7View;

  private View xjInfo8View;

  private View xjInfo9View;

  private View xjInfo10View;

  /**
   * info_27 to info_30 are declared after the fm and xj groups, matching the order in which the
   * constructor binds them.
   */
  private View info27View;

  private View info28View;

  private View info29View;

  private View info30View;

  /**
   * Convenience constructor that uses the window's decor view as the search root, so every id
   * below must exist somewhere in the activity's whole view hierarchy. The content view should
   * already be set when this runs, or the required lookups will not find their ids and will throw.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path. Each required lookup throws if its id is absent under source, and each
   * typed lookup also throws if the view is not of the expected class; the quoted description
   * strings only feed those error messages. Nothing is rolled back on failure, so a throw partway
   * through leaves earlier fields assigned and earlier listeners attached.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    // Runs first so the base class binds the fields it owns before this class touches the
    // activity; unbind() mirrors this by calling super.unbind() last.
    super(target, source);

    // Stored only for unbind(). The listeners below capture the final constructor parameter, which
    // shadows this field, so clearing the field does not stop them from reaching the activity;
    // only removing the listeners does that.
    this.target = target;

    // Reused by every lookup that also needs a listener, so it holds the current view while that
    // view is stored and wired.
    View view;
    // The title is the only view that is both stored on the activity and clickable. It is found
    // once with the untyped lookup and then cast, rather than being looked up twice.
    view = Utils.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle' and method 'onViewClicked'");
    // castView checks the view that was already found against TextView and throws if the layout
    // uses another class; the id is passed only so the error message can name it.
    target.topbarTitle = Utils.castView(view, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    topbarTitleView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all such listeners,
    // and that flag is re-enabled by a task posted to the main thread. A second click on any of
    // these 44 views before that task runs is dropped, so a fast double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Hands over the view that was clicked. Every listener in this constructor calls this same
        // method, so onViewClicked has to tell the sources apart, for example by their view ids.
        target.onViewClicked(clicked);
      }
    });
    // From here on, fields are set with findRequiredViewAsType, which finds and casts in a single
    // step. These views get no listener and no extra reference, so unbind() only has to null them
    // on the activity.
    target.ivZjhead = Utils.findRequiredViewAsType(source, R.id.iv_zjhead, "field 'ivZjhead'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnname = Utils.findRequiredViewAsType(source, R.id.tv_enname, "field 'tvEnname'", TextView.class);
    target.tvVcnum = Utils.findRequiredViewAsType(source, R.id.tv_vcnum, "field 'tvVcnum'", TextView.class);
    target.tvHznum = Utils.findRequiredViewAsType(source, R.id.tv_hznum, "field 'tvHznum'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPaxk = Utils.findRequiredViewAsType(source, R.id.tv_paxk, "field 'tvPaxk'", TextView.class);
    target.tvMingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tvMingzu'", TextView.class);
    target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tvJiguan'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvBirthdayaddress = Utils.findRequiredViewAsType(source, R.id.tv_birthdayaddress, "field 'tvBirthdayaddress'", TextView.class);
    target.tvJk = Utils.findRequiredViewAsType(source, R.id.tv_jk, "field 'tvJk'", TextView.class);
    target.tvXuexing = Utils.findRequiredViewAsType(source, R.id.tv_xuexing, "field 'tvXuexing'", TextView.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvHld = Utils.findRequiredViewAsType(source, R.id.tv_hld, "field 'tvHld'", TextView.class);
    target.tvQizi = Utils.findRequiredViewAsType(source, R.id.tv_qizi, "field 'tvQizi'", TextView.class);
    target.tvKwbx = Utils.findRequiredViewAsType(source, R.id.tv_kwbx, "field 'tvKwbx'", TextView.class);
    target.tvXgzp = Utils.findRequiredViewAsType(source, R.id.tv_xgzp, "field 'tvXgzp'", TextView.class);
    target.tvXqah = Utils.findRequiredViewAsType(source, R.id.tv_xqah, "field 'tvXqah'", TextView.class);
    target.tvCytc = Utils.findRequiredViewAsType(source, R.id.tv_cytc, "field 'tvCytc'", TextView.class);
    target.tvTytz = Utils.findRequiredViewAsType(source, R.id.tv_tytz, "field 'tvTytz'", TextView.class);
    target.tvFmaddress = Utils.findRequiredViewAsType(source, R.id.tv_fmaddress, "field 'tvFmaddress'", TextView.class);
    target.tvTeachertel = Utils.findRequiredViewAsType(source, R.id.tv_teachertel, "field 'tvTeachertel'", TextView.class);
    // ll_1 and ll_2 are bound as LinearLayout; if the layout gave either id a different container
    // class, this cast would throw during binding.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ivXjhead = Utils.findRequiredViewAsType(source, R.id.iv_xjhead, "field 'ivXjhead'", ImageView.class);
    target.tvXjName = Utils.findRequiredViewAsType(source, R.id.tv_xj_name, "field 'tvXjName'", TextView.class);
    target.tvXjXuehao = Utils.findRequiredViewAsType(source, R.id.tv_xj_xuehao, "field 'tvXjXuehao'", TextView.class);
    target.tvXjNickname = Utils.findRequiredViewAsType(source, R.id.tv_xj_nickname, "field 'tvXjNickname'", TextView.class);
    target.tvXjAddress = Utils.findRequiredViewAsType(source, R.id.tv_xj_address, "field 'tvXjAddress'", TextView.class);
    target.tvXjSchool = Utils.findRequiredViewAsType(source, R.id.tv_xj_school, "field 'tvXjSchool'", TextView.class);
    target.tvXjXueduan = Utils.findRequiredViewAsType(source, R.id.tv_xj_xueduan, "field 'tvXjXueduan'", TextView.class);
    target.tvXjNianji = Utils.findRequiredViewAsType(source, R.id.tv_xj_nianji, "field 'tvXjNianji'", TextView.class);
    target.tvXjMyclass = Utils.findRequiredViewAsType(source, R.id.tv_xj_myclass, "field 'tvXjMyclass'", TextView.class);
    // The activity's field names mix two styles, such as tv_nickname next to tvName. These are
    // plain assignments, so each name must match the activity's declaration exactly or compilation
    // fails.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_teachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
    // This Toolbar is the androidx.appcompat class from the imports, so the layout must use that
    // widget. A platform android.widget.Toolbar would fail the cast.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.tv_tp = Utils.findRequiredViewAsType(source, R.id.tv_tp, "field 'tv_tp'", TextView.class);
    // Ids from here on use camelCase names such as llYunKe instead of underscores; each R.id
    // constant must match the layout's id spelling exactly.
    target.llYunKe = Utils.findRequiredViewAsType(source, R.id.llYunKe, "field 'llYunKe'", LinearLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvLearnSchool = Utils.findRequiredViewAsType(source, R.id.tvLearnSchool, "field 'tvLearnSchool'", TextView.class);
    // The remaining lookups bind click handlers only. findRequiredView still throws if the id is
    // missing, but no cast is done and the activity gets no field, so these views may be of any
    // View type.
    view = Utils.findRequiredView(source, R.id.info_1, "method 'onViewClicked'");
    // Saved before the listener is attached, so that unbind() can later detach it and release the
    // view.
    info1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_2, "method 'onViewClicked'");
    info2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_3, "method 'onViewClicked'");
    info3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_4, "method 'onViewClicked'");
    info4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_5, "method 'onViewClicked'");
    info5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_6, "method 'onViewClicked'");
    info6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_7, "method 'onViewClicked'");
    info7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_8, "method 'onViewClicked'");
    info8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_9, "method 'onViewClicked'");
    info9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_10, "method 'onViewClicked'");
    info10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_11, "method 'onViewClicked'");
    info11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_12, "method 'onViewClicked'");
    info12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_13, "method 'onViewClicked'");
    info13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_14, "method 'onViewClicked'");
    info14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_15, "method 'onViewClicked'");
    info15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // info_17 comes straight after info_15; this class sets up no listener for an info_16 id.
    view = Utils.findRequiredView(source, R.id.info_17, "method 'onViewClicked'");
    info17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_18, "method 'onViewClicked'");
    info18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_19, "method 'onViewClicked'");
    info19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_20, "method 'onViewClicked'");
    info20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_21, "method 'onViewClicked'");
    info21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_22, "method 'onViewClicked'");
    info22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_23, "method 'onViewClicked'");
    info23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_24, "method 'onViewClicked'");
    info24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_25, "method 'onViewClicked'");
    info25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_26, "method 'onViewClicked'");
    info26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fm_info group uses the same handler; onViewClicked can tell these four views from the
    // info_ views only by their ids.
    view = Utils.findRequiredView(source, R.id.fm_info_1, "method 'onViewClicked'");
    fmInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_info_2, "method 'onViewClicked'");
    fmInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_info_3, "method 'onViewClicked'");
    fmInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_info_4, "method 'onViewClicked'");
    fmInfo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ten xj_info views are wired the same way, each one found as a required view and given
    // its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.xj_info_1, "method 'onViewClicked'");
    xjInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_2, "method 'onViewClicked'");
    xjInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_3, "method 'onViewClicked'");
    xjInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_4, "method 'onViewClicked'");
    xjInfo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_5, "method 'onViewClicked'");
    xjInfo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_6, "method 'onViewClicked'");
    xjInfo6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_7, "method 'onViewClicked'");
    xjInfo7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_8, "method 'onViewClicked'");
    xjInfo8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_9, "method 'onViewClicked'");
    xjInfo9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xj_info_10, "method 'onViewClicked'");
    xjInfo10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // info_27 to info_30 are bound after the xj group. Required lookups run in constructor order,
    // so a missing fm or xj id stops binding before these views are reached.
    view = Utils.findRequiredView(source, R.id.info_27, "method 'onViewClicked'");
    info27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_28, "method 'onViewClicked'");
    info28View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_29, "method 'onViewClicked'");
    info29View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding. If the constructor returns without throwing, all 44 listeners are attached and
    // all 47 activity fields hold their views.
    view = Utils.findRequiredView(source, R.id.info_30, "method 'onViewClicked'");
    info30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so that afterwards the activity no longer refers
   * to these views. Calling it a second time throws IllegalStateException rather than silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the field can be cleared right away while the rest of the
    // method still works on the activity.
    PersonInfoActivity target = this.target;
    // A null field means unbind() has already run; this check is why the object cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, another call reports the
    // bindings as already cleared instead of running part of the work again.
    this.target = null;

    // Nulls each of the 47 fields the constructor assigned, including topbarTitle, whose listener
    // is removed further down through topbarTitleView. Activity code that reads these fields after
    // unbind() will see null.
    target.topbarTitle = null;
    target.ivZjhead = null;
    target.tvTel = null;
    target.tvName = null;
    target.tvEnname = null;
    target.tvVcnum = null;
    target.tvHznum = null;
    target.tvSex = null;
    target.tvPaxk = null;
    target.tvMingzu = null;
    target.tvJiguan = null;
    target.tvBirthday = null;
    target.tvBirthdayaddress = null;
    target.tvJk = null;
    target.tvXuexing = null;
    target.tvShengao = null;
    target.tvWeight = null;
    target.tvXingzuo = null;
    target.tvHld = null;
    target.tvQizi = null;
    target.tvKwbx = null;
    target.tvXgzp = null;
    target.tvXqah = null;
    target.tvCytc = null;
    target.tvTytz = null;
    target.tvFmaddress = null;
    target.tvTeachertel = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ivXjhead = null;
    target.tvXjName = null;
    target.tvXjXuehao = null;
    target.tvXjNickname = null;
    target.tvXjAddress = null;
    target.tvXjSchool = null;
    target.tvXjXueduan = null;
    target.tvXjNianji = null;
    target.tvXjMyclass = null;
    target.tv_nickname = null;
    target.tv_teachername = null;
    target.commonToolbar = null;
    target.tv_tp = null;
    target.llYunKe = null;
    target.tvProfession = null;
    target.tvAge = null;
    target.tvFactory = null;
    target.tvLearnSchool = null;

    // Each listener is detached before its reference is dropped. Otherwise the view would keep the
    // listener, and the listener still holds the activity through its captured target.
    topbarTitleView.setOnClickListener(null);
    topbarTitleView = null;
    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
    info3View.setOnClickListener(null);
    info3View = null;
    info4View.setOnClickListener(null);
    info4View = null;
    info5View.setOnClickListener(null);
    info5View = null;
    info6View.setOnClickListener(null);
    info6View = null;
    info7View.setOnClickListener(null);
    info7View = null;
    info8View.setOnClickListener(null);
    info8View = null;
    info9View.setOnClickListener(null);
    info9View = null;
    info10View.setOnClickListener(null);
    info10View = null;
    info11View.setOnClickListener(null);
    info11View = null;
    info12View.setOnClickListener(null);
    info12View = null;
    info13View.setOnClickListener(null);
    info13View = null;
    info14View.setOnClickListener(null);
    info14View = null;
    info15View.setOnClickListener(null);
    info15View = null;
    info17View.setOnClickListener(null);
    info17View = null;
    info18View.setOnClickListener(null);
    info18View = null;
    info19View.setOnClickListener(null);
    info19View = null;
    info20View.setOnClickListener(null);
    info20View = null;
    info21View.setOnClickListener(null);
    info21View = null;
    info22View.setOnClickListener(null);
    info22View = null;
    info23View.setOnClickListener(null);
    info23View = null;
    info24View.setOnClickListener(null);
    info24View = null;
    info25View.setOnClickListener(null);
    info25View = null;
    info26View.setOnClickListener(null);
    info26View = null;
    // The fm and xj groups are cleared in the same way, one detach and one null per view, in the
    // order they were bound.
    fmInfo1View.setOnClickListener(null);
    fmInfo1View = null;
    fmInfo2View.setOnClickListener(null);
    fmInfo2View = null;
    fmInfo3View.setOnClickListener(null);
    fmInfo3View = null;
    fmInfo4View.setOnClickListener(null);
    fmInfo4View = null;
    xjInfo1View.setOnClickListener(null);
    xjInfo1View = null;
    xjInfo2View.setOnClickListener(null);
    xjInfo2View = null;
    xjInfo3View.setOnClickListener(null);
    xjInfo3View = null;
    xjInfo4View.setOnClickListener(null);
    xjInfo4View = null;
    xjInfo5View.setOnClickListener(null);
    xjInfo5View = null;
    xjInfo6View.setOnClickListener(null);
    xjInfo6View = null;
    xjInfo7View.setOnClickListener(null);
    xjInfo7View = null;
    xjInfo8View.setOnClickListener(null);
    xjInfo8View = null;
    xjInfo9View.setOnClickListener(null);
    xjInfo9View = null;
    xjInfo10View.setOnClickListener(null);
    xjInfo10View = null;
    // The info_27 to info_30 views are cleared last, matching their place at the end of the
    // constructor.
    info27View.setOnClickListener(null);
    info27View = null;
    info28View.setOnClickListener(null);
    info28View = null;
    info29View.setOnClickListener(null);
    info29View = null;
    info30View.setOnClickListener(null);
    info30View = null;

    // Runs last, reversing the constructor's order, so the base class clears its own bindings only
    // after this class is done with its fields and listeners.
    super.unbind();
  }
}
