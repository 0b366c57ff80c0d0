/*
 * Holds a three-level province, city and county tree that implements the pickerview OptionDataSet
 * interface, so a cascading picker can walk it. Each level shows its name and returns it as its
 * value. getSubs hands the picker the next level down, and counties return null there, which ends
 * the cascade.
 */
package com.evtevik.feichangyunke.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

class ChinaAddressEntity {
    /**
     * The top level starts as an empty list rather than null, so iterating it before it is filled
     * yields no provinces.
     */
    var data: MutableList<ChinaAddressProvince> = mutableListOf<ChinaAddressProvince>()

    class ChinaAddressProvince: OptionDataSet{
        var id = 0
        var name = ""
        var child = mutableListOf<ChinaAddressCity>()

        override fun getCharSequence(): CharSequence {
            return name
        }

        override fun getValue(): String {
            return name
        }

        override fun getSubs(): List<OptionDataSet> {
            return child
        }
    }

    class ChinaAddressCity:OptionDataSet{
        var id = 0
        var name = ""
        var child = mutableListOf<ChinaAddressCounty>()

        override fun getCharSequence(): CharSequence {
            return name
        }

        override fun getValue(): String {
            return  name
        }

        override fun getSubs(): List<OptionDataSet> {
            return child
        }
    }

    class ChinaAddressCounty:OptionDataSet{
        var id = 0
        var name = ""
        override fun getCharSequence(): CharSequence {
            return name
        }

        override fun getValue(): String {
            return name
        }

        override fun getSubs(): List<OptionDataSet>? {
            return null
        }
    }
}
