// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement written from
// this project's callers. Receives the picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
