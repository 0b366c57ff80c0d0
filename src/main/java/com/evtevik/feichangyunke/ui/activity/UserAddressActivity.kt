/*
 * Shows the user's shipping addresses from the server in a list. The user can keep one address
 * selected, delete entries and add new ones. When the screen is opened with source "order", it
 * passes the selected address on to order confirmation. getBundleExtras fills source and ecId
 * before initViewsAndEvents builds the views and fetches the list. mAddressListData is the one
 * backing list shared by the adapter, the click handlers and both network callbacks; each of them
 * changes it in place and then hands it back to the adapter with setNewData.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.api.ApiConstants
import com.evtevik.feichangyunke.bean.AddressListEntity
import com.evtevik.feichangyunke.bean.AddressListEntity.AddressListInfo
import com.evtevik.feichangyunke.ui.adapter.AddressListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

class UserAddressActivity : BaseActivity() {
    var mAddressListAdapter:AddressListAdapter? = null
    /**
     * Backing list for the adapter. Item clicks leave isChoice set on at most one entry, while the
     * network callbacks append to it or remove from it in place.
     */
    var mAddressListData:MutableList<AddressListInfo> = arrayListOf()
    var source:String = ""
    var ecId:String = ""
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_user_address
    }

    override fun getBundleExtras(extras: Bundle) {
        // If source is missing, getString returns null and toString turns it into the text "null",
        // so the screen falls into the address-management branch. A missing ecId becomes "0"
        // because getInt defaults to 0.
        source = extras.getString("source").toString()
        ecId = extras.getInt("ecId").toString()
    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        mAddressListAdapter = AddressListAdapter(R.layout.item_address_list, mAddressListData)
        val footerView = layoutInflater.inflate(R.layout.item_address_list_footer,null)
        if(source == "order"){
            findViewById<TextView>(R.id.topbar_title)?.text = "选择地址"
            findViewById<TextView>(R.id.tvNext).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.topbar_title)?.text = "地址管理"
            findViewById<TextView>(R.id.tvNext).visibility = View.GONE
        }
        mAddressListAdapter?.addFooterView(footerView)
        findViewById<RecyclerView>(R.id.rcAddressList)?.adapter = mAddressListAdapter
        footerView.findViewById<TextView>(R.id.tvAddNewAddress).setOnClickListener {
            // Request code 22 is matched in onActivityResult to reload the list after an address
            // is added.
            readyGoForResult(AddUserAddressActivity::class.java, 22)
        }
        mAddressListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llAddressItem, R.id.cbAddressDefault -> {
                    // Toggles the tapped entry and clears all the others, so a second tap on the
                    // chosen address leaves nothing selected.
                    mAddressListData.forEachIndexed { index, addressInfo ->
                        if (index == position) {
                            addressInfo.isChoice = !addressInfo.isChoice
                        } else {
                            addressInfo.isChoice = false
                        }
                    }
                    mAddressListAdapter?.setNewData(mAddressListData)
                }
                R.id.ivAddressDel -> {
                    delAddress(position)
                }
            }
        }
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            val bundle = Bundle()
            var isHasAddress = false
            // Scans every entry. If more than one is flagged, the later ones overwrite the values
            // the earlier ones put in the bundle.
            mAddressListData.forEachIndexed { index, addressInfo ->
                if(addressInfo.isChoice){
                    bundle.putSerializable("addressInfo",mAddressListData[index])
                    bundle.putString("goodId",ecId)
                    isHasAddress = true
                }
            }
            if(!isHasAddress){
                ToastUtils.showShort("您还未选择收货地址")
                return@setOnClickListener
            }
            readyGo(ConfirmOrderActivity::class.java, bundle)
            // Finishing removes this screen from the back stack once the order screen is started.
            finish()
        }
    }

    private fun initData() {
        getAddressList()
    }

    fun getAddressList(isAdd: Boolean = false) {
        val httpParams = HttpParams()
        OkGoUtils.get("getAddressList",ApiConstants.URL_ADDRESSLIST,httpParams,null,object : StringCallback() {
            override fun onSuccess(response: Response<String?>?) {
                val addressListEntity = GsonUtils.fromJson(response?.body(), AddressListEntity::class.java)
                // New entries are appended rather than replacing the list, which is why
                // onActivityResult clears the list before fetching it again.
                addressListEntity.data?.let { mAddressListData?.addAll(it) }
                // a freshly added address is the last one and gets preselected
                if(isAdd && source != "order"){
                    mAddressListData.forEachIndexed { index, addressInfo ->
                        if(index == mAddressListData.size-1){
                            addressInfo.isChoice = true
                        }else{
                            addressInfo.isChoice = false
                        }
                    }
                }else{
                    mAddressListData.forEach { addressInfo ->
                        addressInfo.isChoice = addressInfo.is_default?.toInt() == 1
                    }
                }
                mAddressListAdapter?.setNewData(mAddressListData)
            }
        })
    }

    fun delAddress(position:Int) {
        val httpParams = HttpParams()
        // position is the adapter index from the click. The entry is removed locally only after
        // the server answers with code "200"; any other code leaves the list unchanged.
        val id = mAddressListData[position].id
        if(id == null){
            // A null id is sent as an empty parameter, so the request still goes out.
            httpParams.put("id","")
        }else{
            httpParams.put("id",id)
        }
        OkGoUtils.post("delAddress",ApiConstants.URL_DELADDRESS,httpParams,null,object : StringCallback() {
            override fun onSuccess(response: Response<String?>?) {
                val entity = GsonUtils.fromJson(response?.body(), AddressListEntity::class.java)
                if("200" == entity.code){
                    mAddressListData.removeAt(position)
                    ToastUtils.showShort(entity.message)
                    mAddressListAdapter?.setNewData(mAddressListData)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                22 -> {
                    // The list is cleared so the refetch does not duplicate entries. Passing true
                    // preselects the new last address unless the screen is in order mode.
                    mAddressListData.clear()
                    getAddressList(true)
                }
                else -> {}
            }
        }
    }
}
