/*
 * Connects a WrongBenAdapter row holder to its four views. The constructor looks each view up by
 * id in the row view and casts it into the holder's field, and unbind clears those fields and the
 * stored target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongBenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongBenAdapter.ViewHolder target;

  public WrongBenAdapter$ViewHolder_ViewBinding(WrongBenAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field name goes into the message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'ivTop'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvYesCount = Utils.findRequiredViewAsType(source, R.id.tv_yes_count, "field 'tvYesCount'", TextView.class);
    target.tvNoCount = Utils.findRequiredViewAsType(source, R.id.tv_no_count, "field 'tvNoCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBenAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvSubject = null;
    target.tvYesCount = null;
    target.tvNoCount = null;
  }
}
