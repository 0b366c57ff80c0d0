/*
 * Callback pair that reports an agree tap or a disagree tap on a view.
 */
package com.evtevik.feichangyunke.inter;

import android.view.View;

public interface ButtonClick {

    void onAgreeClick(View v);

    void onDisAgreeClick(View v);
}
