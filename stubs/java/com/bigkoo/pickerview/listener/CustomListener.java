// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement written from
// this project's callers. Lets the caller wire its own views in the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
