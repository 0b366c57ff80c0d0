/*
 * Callback that reports which menu item was clicked, by its integer id.
 */
package com.evtevik.feichangyunke.inter;

public interface DownMenuCallback {
    public void onClickItem(int id);
}
