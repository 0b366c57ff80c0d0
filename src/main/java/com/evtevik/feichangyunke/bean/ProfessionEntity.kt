/*
 * Wraps a list of professions whose entries serve as picker options, each showing and returning
 * its name.
 */
package com.evtevik.feichangyunke.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

class ProfessionEntity {
    var data: MutableList<ProfessionInfo> = ArrayList()

    class ProfessionInfo : OptionDataSet {
        var id: Int = 0
        var name: String = ""

        override fun getCharSequence(): CharSequence {
            return name
        }

        override fun getValue(): String {
            return name
        }

        // Returns a new empty list on every call, so no option has a child level.
        override fun getSubs(): MutableList<OptionDataSet> {
            return ArrayList()
        }
    }
}
