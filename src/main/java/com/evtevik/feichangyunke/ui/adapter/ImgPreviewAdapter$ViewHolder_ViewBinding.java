/*
 * Connects ImgPreviewAdapter.ViewHolder's two ImageView fields to views in an inflated row and
 * clears them again on unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ImgPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgPreviewAdapter.ViewHolder target;

  @UiThread
  public ImgPreviewAdapter$ViewHolder_ViewBinding(ImgPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row and names the field in the
    // message, so the layout must contain both iv_add and iv_close.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.ivClose = null;
  }
}
