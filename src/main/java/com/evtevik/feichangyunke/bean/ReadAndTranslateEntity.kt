/*
 * Holds four read-only strings, each empty by default, and is Serializable.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable

class ReadAndTranslateEntity : Serializable{
    val isNotes: String = ""
    val name: String = ""
    val example: String = ""
    val audioURL: String = ""
}
