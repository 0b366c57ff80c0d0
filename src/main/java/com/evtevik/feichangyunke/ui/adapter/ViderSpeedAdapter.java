/*
 * Feeds a list of HelpCenterTypeEntry items into a spinner-style list and shows each entry's
 * message as centered white text on a transparent background. The list can be swapped with
 * setList, which does not notify the view, or with refresh, which does. getCount reads whichever
 * list was assigned last, so that is the list that gets drawn.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HelpCenterTypeEntry;

import java.util.ArrayList;
import java.util.List;

public class ViderSpeedAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount is 0 before any data arrives. setList or refresh may
     * later set it to null, which getCount also treats as empty.
     */
    List<HelpCenterTypeEntry> list =new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public ViderSpeedAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public List<HelpCenterTypeEntry> getList() {
        return list;
    }

    public void setList(List<HelpCenterTypeEntry> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public final class ViewHolder {
        LinearLayout linearLayout;
        public TextView name;
    }

    /**
     * Styling is applied only when a row is first inflated. Recycled rows keep that styling
     * through the holder stored in the tag and get only their text replaced.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_base_spinner_list, null);
            holder.name = convertView.findViewById(R.id.name_tv);
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.name.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
         // The text comes straight from the message field of the entry at this position.
         holder.name.setText(list.get(position).message);

        return convertView;
    }


    /**
     * Replaces the list reference and redraws, unlike setList.
     */
    public void refresh(List<HelpCenterTypeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }


}
