/*
 * Collects a delivery address (name, phone, province/city/district, street, label and default
 * flag) and posts it to the server as a new entry or as an edit of an existing one. The static
 * start launches this screen for a result. getBundleExtras switches to edit mode when an existing
 * record is passed in. initView wires the labels, the save button and the region picker, and
 * initData then prefills the fields from that record. A single shared mData record is filled by
 * the region picker and, on save, by the text fields before saveAddress sends it; a "200" reply
 * returns RESULT_OK and closes the screen.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.donkingliang.labels.LabelsView
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.AddressListEntity
import com.evtevik.feichangyunke.bean.ChinaAddressEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.dialog.PickViewUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker

class AddUserAddressActivity : BaseActivity() {
    /**
     * Starts as a blank record so adding works with no extra. In edit mode it is replaced by the
     * passed record, and both the picker and the save path write into this same instance.
     */
    var mData: AddressListEntity.AddressListInfo? = AddressListEntity.AddressListInfo()
    /**
     * The positions of these labels (0, 1, 2) are the address_type values that initData matches.
     */
    var mLablesData: MutableList<String> = arrayListOf()
    /**
     * Set only when a record arrives in the intent. It selects the edit URL, the id parameter and
     * the prefilled picker values.
     */
    var isModify=false
    companion object{
        /**
         * The context is cast to Activity, so callers must pass an Activity. Passing null data
         * stores a null extra, which getBundleExtras reads as add mode.
         */
        fun start(mContext: Context, data: AddressListEntity.AddressListInfo?=null){
            val intent = Intent(mContext, AddUserAddressActivity::class.java)
            val extras=Bundle()
            extras.putSerializable("dataInfo",data)
            intent.putExtras(extras)
            // Request code 22: the address list reloads when the edit is saved.
            (mContext as Activity).startActivityForResult(intent, 22)
        }
    }



    override fun getContentViewLayoutID() = R.layout.activity_add_user_address

    override fun getBundleExtras(extras: Bundle?) {
        // A missing bundle or extra yields null, which keeps the blank record and add mode.
        val info = extras?.getSerializable("dataInfo") as AddressListEntity.AddressListInfo?
        if(info!=null){
            mData=info
            isModify=true
        }
    }


    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text="添加地址"
        mLablesData.add("家")
        mLablesData.add("公司")
        mLablesData.add("学校")
        findViewById<LabelsView>(R.id.lablesClassDetail)?.setLabels(mLablesData)
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            mData?.let { checkAddress(it,isModify) }
        }
        findViewById<TextView>(R.id.edtCity).setOnClickListener {
            initPickView(mData!!,isModify)
        }

        val drawable: Drawable = mContext.resources.getDrawable(R.drawable.checkbox_selector_yunke)
        findViewById<CheckBox>(R.id.cbChoice).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun initData() {
        if(isModify){
            findViewById<EditText>(R.id.edtName).setText(mData!!.user_name)
            findViewById<EditText>(R.id.edtPhoneNum).setText(mData!!.phone)
            resetCity(findViewById<TextView>(R.id.edtCity))
            findViewById<EditText>(R.id.edtAddress).setText(mData!!.address)
            // Any value other than "0", "1" or "2" leaves no label selected.
            when(mData!!.address_type){
                "0"-> findViewById<LabelsView>(R.id.lablesClassDetail).setSelects(intArrayOf(0))
                "1"-> findViewById<LabelsView>(R.id.lablesClassDetail).setSelects(intArrayOf(1))
                "2"-> findViewById<LabelsView>(R.id.lablesClassDetail).setSelects(intArrayOf(2))
            }
            // Only is_default == 1 checks the box; null or any other value leaves it unchecked.
            findViewById<CheckBox>(R.id.cbChoice).isChecked= mData!!.is_default==1
        }
    }

    fun  checkAddress(mData: AddressListEntity.AddressListInfo, isModify: Boolean){
        // Text is trimmed, so a whitespace-only field becomes an empty string rather than null and
        // is still sent.
        mData.user_name=findViewById<EditText>(R.id.edtName).text.toString().trim()
        mData.phone=findViewById<EditText>(R.id.edtPhoneNum).text.toString().trim()
        mData.address=findViewById<EditText>(R.id.edtAddress).text.toString().trim()
        // Stores the first selected label's position as a string; picking 公司, for example, stores
        // "1". With nothing selected, the earlier address_type is kept.
        if (findViewById<LabelsView>(R.id.lablesClassDetail).selectLabelDatas.size>0){
            mData.address_type=findViewById<LabelsView>(R.id.lablesClassDetail).selectLabels[0].toString()
        }

        if(findViewById<CheckBox>(R.id.cbChoice).isChecked){
            mData.is_default=1
        }else{
            mData.is_default=0
        }
        saveAddress(mData,isModify)
    }

    fun saveAddress(mData: AddressListEntity.AddressListInfo, isModify: Boolean) {
        // Null fields are left out of the request, but city is always added.
        val params=HttpParams()
        var url=ApiConstants.URL_ADDADDRESS
        if(isModify){
            // Edits carry the record id so the server knows which entry to change; add requests
            // send no id.
            if (mData.id!=null){
                params.put("id",mData.id.toString())
            }
            url=ApiConstants.URL_EDITADDRESS
        }
        if(mData.user_name!=null){
            params.put("username",mData.user_name)
        }
        if(mData.phone!=null){
            params.put("phone",mData.phone)
        }
        if(mData.province!=null){
            params.put("province",mData.province)
        }
        params.put("city",mData.city)
        if(mData.district!=null){
            params.put("district",mData.district)
        }
        if(mData.address!=null){
            params.put("address",mData.address)
        }
        if(mData.address_type!=null){
            params.put("address_type",mData.address_type)
        }
        if(mData.is_default!=null){
            params.put("is_default",mData.is_default.toString())
        }
        // The reply is parsed as AddressListEntity to read code and message. Only "200" closes the
        // screen with RESULT_OK, which makes the caller reload. "400" shows the message and keeps
        // the screen open, and any other code does nothing visible.
        OkGoUtils.post("saveAddress",url,params,null, object : StringCallback(){
            override fun onSuccess(response: Response<String>?) {
                val baseEntity =
                    GsonUtils.fromJson(response?.body(), AddressListEntity::class.java)
                if ("200" == baseEntity.code) {
                    ToastUtils.showShort(baseEntity.message)
                    this@AddUserAddressActivity.setResult(Activity.RESULT_OK)
                    this@AddUserAddressActivity.finish()
                } else if ("400" == baseEntity.code) {
                    ToastUtils.showShort(baseEntity.message)
                }
            }
        })
    }

    fun initPickView(
        data: AddressListEntity.AddressListInfo,
        isModify: Boolean
    ) {
        var province:String?=""
        var city:String?=""
        var county:String?=""
        // In edit mode the stored province, city and district preselect the picker; in add mode it
        // opens with empty strings.
        if(isModify){
            province=data.province
            city=data.city
            county=data.district
        }
        PickViewUtils.getInstance()
            .initPickView(mContext, 3, object : OptionPicker.OnOptionSelectListener {
                override fun onOptionSelect(
                    picker: OptionPicker?,
                    selectedPosition: IntArray?,
                    selectedOptions: Array<out OptionDataSet>?
                ) {
                    // The casts expect exactly three levels: province, city and county. The chosen
                    // names are written into data before resetCity redraws the text; resetCity
                    // reads mData, which is the same object here because the click handler passes
                    // mData.
                    data.province = (selectedOptions?.get(0) as ChinaAddressEntity.ChinaAddressProvince).name
                    data.city = (selectedOptions[1] as ChinaAddressEntity.ChinaAddressCity).name
                    data.district = (selectedOptions[2] as ChinaAddressEntity.ChinaAddressCounty).name
                    resetCity(findViewById<TextView>(R.id.edtCity))
                }
            }, province, city, county)
    }

    // Expands short province/city names into their full administrative names for display
    fun  resetCity(textview: TextView){
        var province:String?=mData?.province
        var city:String?=mData?.city
        // With a blank province the names are left as stored and only concatenated. For example,
        // "广西" + "南宁" gives "广西壮族自治区南宁市".
        if(!province.isNullOrBlank()){
            if (province == "上海" || province == "北京" || province == "天津" || province == "重庆")
                // For municipalities and the two special regions the province becomes a single
                // space, so "北京"/"北京" shows as " 北京市" followed by the district.
                province = " "
            else if (province == "宁夏")
                province += "回族自治区"
            else if (province == "广西")
                province += "壮族自治区"
            else if (province == "新疆")
                province += "维吾尔自治区"
            else if (province == "澳门")
                province = " "
            else if (province == "西藏")
                province += ""
            else if (province == "香港")
                province = " "
            else if (province == "内蒙古")
                province += "自治区"
            else
                province += "省"

            // For example, "香港"/"香港" shows as " 香港特别行政区"; every other city gets "市" appended.
            if (city == "香港" || city == "澳门")
                city += "特别行政区"
            else
                city += "市"
        }
        textview.text=province+city+mData?.district
    }
}
