/*
 * Shows ClassifySubjectEntry items by tiName as single-choice rows. Each entry's isSelected flag
 * is mirrored in its item view's selected state. A tap first clears every entry and then flips the
 * tapped one, so the tapped row is always the one left selected. The list is supplied by refresh;
 * add, getIds and getSelectName iterate or append to that list, so they need refresh to have run
 * first.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;

import java.util.List;

public class ClassifySubject2Adapter extends RecyclerView.Adapter<ClassifySubject2Adapter.ViewHolder> {
    private Context context;
    private List<ClassifySubjectEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;

    private OnClick onItemClickListener;

    public interface OnClick {
        void onClick(int position);
    }

    public ClassifySubject2Adapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ClassifySubjectEntry> getList() {
        return list;
    }

    /**
     * Ignores negative positions and a position equal to the size. After removing, the rows from
     * position onward are rebound so their positions refresh; for example, removing 1 of 4 rebinds
     * the 2 rows now at 1 and 2.
     */
    public void remove(int positon) {
        if (positon < 0) {
            return;
        }
        if (list != null) {
            if (positon == getList().size()) {
                return;
            } else {
                list.remove(positon);
                notifyItemRemoved(positon);
                notifyItemRangeChanged(positon, getList().size() - positon);
            }
        }
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied as well.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_jcversion, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // obj is captured per bind, so a click acts on the entry bound to this holder at that
        // time.
        ClassifySubjectEntry obj = list.get(position);
        holder.tvName.setText(obj.tiName);
        holder.itemView.setSelected(obj.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearSelect sets every flag false first, so the toggle that follows always
                // yields true; tapping an already selected row keeps it selected rather than
                // clearing it.
                clearSelect();
                obj.isSelected = !obj.isSelected;
                // The view is updated directly because the full rebind requested by clearSelect
                // runs only at the next layout.
                holder.itemView.setSelected(obj.isSelected);

            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row.
     */
    public void refresh(List<ClassifySubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<ClassifySubjectEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Walks getItemCount, so a null list means no work, and then rebinds every row.
     */
    public void clearSelect() {
        for (int i = 0; i < getItemCount(); i++) {
            list.get(i).isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the tiId of every selected entry with commas and drops the trailing comma; for
     * example, selected ids 3 and 7 give "3,7", and no selection gives an empty string.
     */
    public String getIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ClassifySubjectEntry subjectBean : list) {
            if (subjectBean.isSelected) {
                stringBuffer.append(subjectBean.tiId);
                stringBuffer.append(",");
            }
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return "";
    }

    /**
     * Returns only the first selected entry's tiName, or an empty string when none is selected.
     */
    public String getSelectName() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ClassifySubjectEntry subjectBean : list) {
            if (subjectBean.isSelected) {
                stringBuffer.append(subjectBean.tiName);
                break;
            }
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * ButterKnife fills tvName in the constructor, so the field is ready as soon as the holder
     * exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
