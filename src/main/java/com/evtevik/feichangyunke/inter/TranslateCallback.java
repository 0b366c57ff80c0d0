/*
 * Callback that hands over a finished translation result as a string.
 */
package com.evtevik.feichangyunke.inter;

public interface TranslateCallback {

    void onTranslateDone(String result);

}
