/*
 * Maps the note list reply. Every note field is text, including the two timestamps, and data stays
 * null until a reply fills it.
 */
package com.evtevik.feichangyunke.bean

import java.io.Serializable

/**
 * 读书笔记列表.
 */
class NoteListEntity {
    var code: String? = ""
    var message: String? = ""
    var data: MutableList<NoteListInfo>? = null

    // Serializable so a note can be passed to the edit screen.
    class NoteListInfo : Serializable {
        var id: String? = ""
        var title: String? = ""
        var content: String? = ""
        var create_time: String? = ""
        var update_time: String? = ""
    }
}
