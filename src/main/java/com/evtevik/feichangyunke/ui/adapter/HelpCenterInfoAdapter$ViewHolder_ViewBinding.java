/*
 * Wires the tv_info text view of an inflated help-center row into its ViewHolder and clears it on
 * unbind. The constructor does the lookup, and unbind works only once.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class HelpCenterInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpCenterInfoAdapter.ViewHolder target;

    public HelpCenterInfoAdapter$ViewHolder_ViewBinding(HelpCenterInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no tv_info view or that view is not a TextView.
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpCenterInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_info = null;
    }
}
