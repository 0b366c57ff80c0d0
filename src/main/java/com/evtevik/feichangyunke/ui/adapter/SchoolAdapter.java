/*
 * Supplies LoginEntry names to a Spinner-style widget, inflating one item row per entry for both
 * the closed view and the drop-down. The list can be given at construction or later through
 * reFresh. getCount treats a missing list as zero rows, so nothing is drawn until data exists.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LoginEntry;

import java.util.List;

public class SchoolAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private List<LoginEntry> list;

    public SchoolAdapter(Context context, List<LoginEntry> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Leaves the list null; getCount returns 0 until reFresh provides entries.
     */
    public SchoolAdapter(Context context) {
        this.context = context;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no recycled row is
        // reused. The row shows the name field of the entry at this position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_school, null);
        TextView tvSchool = (TextView) convertView.findViewById(R.id.tv_school);
        tvSchool.setText(list.get(position).name);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds the drop-down row exactly as getView builds the closed row.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_school, null);
        TextView tvSchool = (TextView) convertView.findViewById(R.id.tv_school);
        tvSchool.setText(list.get(position).name);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Replaces the list reference and notifies the widget so it redraws rows from the new entries.
     */
    public void reFresh(List<LoginEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
