/*
 * Callbacks a screen implements to show short messages and show or hide a loading dialog.
 */
package com.evtevik.feichangyunke;

public interface BaseView {

    void showToast(String msg);

    void showLoadingDialog(String msg);

    void hideLoadingDialog();
}
