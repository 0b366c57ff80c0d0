/*
 * Supplies spinner rows for help-center types, each showing the entry's message text. The first
 * time a row view is built, its TextView is cached in a holder stored as the view's tag, and
 * reused views read that holder back instead of searching again. setList replaces the data without
 * notifying, while refresh replaces it and redraws.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HelpCenterTypeEntry;

import java.util.ArrayList;
import java.util.List;

public class HelpSpinnerAdapter extends BaseAdapter {

    List<HelpCenterTypeEntry> list = new ArrayList<>();
    private LayoutInflater mInflater;

    public HelpSpinnerAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public List<HelpCenterTypeEntry> getList() {
        return list;
    }

    public void setList(List<HelpCenterTypeEntry> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list set through setList or refresh gives zero rows instead of an exception.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_base_spinner_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Reached on both paths, so a reused view always gets the text for its new position.
        holder.name.setText(list.get(position).message);
        return convertView;
    }

    public final class ViewHolder {
        public TextView name;
        LinearLayout linearLayout;
    }

    public void refresh(List<HelpCenterTypeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
