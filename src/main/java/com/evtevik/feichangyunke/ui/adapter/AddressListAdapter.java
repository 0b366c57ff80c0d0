/*
 * Binds each address record to a list row: a type label chosen from the address type code, the
 * name, phone and address text, a default-address marker and a checkbox. Taps on the row, the
 * checkbox and the delete icon go to the adapter's child-click listener. The edit icon opens the
 * address editing screen directly with this record.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.AddressListEntity;
import com.evtevik.feichangyunke.ui.activity.AddUserAddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListEntity.AddressListInfo, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, List<AddressListEntity.AddressListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListEntity.AddressListInfo item) {
        // Stays empty when the type code is not one of the three known codes, so the label is then
        // visible but blank.
        String addressLabel = "";
        if (item.getAddress_type() != null) {
            // In this library setGone(id, true) makes the label VISIBLE and false makes it GONE,
            // so a null type hides the label entirely.
            holder.setGone(R.id.tvUserAddressLabel, true);
            switch (item.getAddress_type()) {
                case "0":
                    addressLabel = "家";
                    break;
                case "1":
                    addressLabel = "公司";
                    break;
                case "2":
                    addressLabel = "学校";
                    break;
            }
        } else {
            holder.setGone(R.id.tvUserAddressLabel, false);
        }
        holder.setText(R.id.tvUserAddressLabel, addressLabel);
        holder.setText(R.id.tvUserName, item.getUser_name());
        holder.setText(R.id.tvUserPhone, item.getPhone());
        holder.setText(R.id.tvUserLocation, item.getAddress());
        // setVisible switches between VISIBLE and INVISIBLE, so a hidden default marker still
        // takes its space; only is_default equal to 1 shows it.
        holder.setVisible(R.id.tvUserAddressLabel2, item.is_default() == 1);

        CheckBox cbAddressDefault = holder.getView(R.id.cbAddressDefault);
        Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.checkbox_selector_yunke);
        cbAddressDefault.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        cbAddressDefault.setChecked(item.isChoice());

        holder.addOnClickListener(R.id.llAddressItem);
        holder.addOnClickListener(R.id.cbAddressDefault);
        holder.addOnClickListener(R.id.ivAddressDel);
        holder.getView(R.id.ivAddressModify).setOnClickListener(v -> AddUserAddressActivity.Companion.start(mContext, item));
    }
}
