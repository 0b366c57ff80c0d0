/*
 * Binds a ReportKnowAdapter.ViewHolder to its row: the constructor looks up the title text, the
 * BGAProgressBar and the tips text by id and assigns them to tvTitle, pb and tvTips. unbind nulls
 * those three fields and the stored target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;

public class ReportKnowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportKnowAdapter.ViewHolder target;

  @UiThread
  public ReportKnowAdapter$ViewHolder_ViewBinding(ReportKnowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", BGAProgressBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportKnowAdapter.ViewHolder target = this.target;
    // The target is cleared after the first unbind, so calling unbind twice throws rather than
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pb = null;
    target.tvTips = null;
  }
}
