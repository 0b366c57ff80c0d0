/*
 * Callback that reports a clicked child menu item by its id and title.
 */
package com.evtevik.feichangyunke.inter;

public interface DownMenuChildCallback {
	public void onChildClickItem(int id, String title);
}
