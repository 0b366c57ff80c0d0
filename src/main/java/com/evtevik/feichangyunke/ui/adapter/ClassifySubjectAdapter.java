/*
 * Shows ClassifySubjectEntry items by tcName as single-choice rows, keeping each entry's
 * isSelected flag in step with its item view's selected state. A tap clears all flags and then
 * flips the tapped entry, which therefore always ends selected. getIds and getSelectName both
 * report only the first selected entry, by tcId and tcName. The list comes from refresh, and add
 * and the getters rely on it being set.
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

public class ClassifySubjectAdapter extends RecyclerView.Adapter<ClassifySubjectAdapter.ViewHolder> {
    private Context context;
    private List<ClassifySubjectEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;

    private OnClick onItemClickListener;

    public interface OnClick {
        void onClick(int position);
    }

    public ClassifySubjectAdapter(Context context, int mScreenWidth) {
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
     * Skips negative positions and a position equal to the size. Otherwise it removes the entry
     * and rebinds the rows after it; for example, with 5 entries, removing 2 rebinds the 2 rows
     * now at positions 2 and 3.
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
     * Clears the list in place, which also empties the list the caller passed to refresh.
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
        // The entry is captured for this bind, and the click handler flips that entry's flag.
        ClassifySubjectEntry obj = list.get(position);
        holder.tvName.setText(obj.tcName);
        holder.itemView.setSelected(obj.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because every flag is reset first, the flip always lands on true, so a second
                // tap on the same row does not deselect it.
                clearSelect();
                obj.isSelected = !obj.isSelected;
                // Sets the view state now, since the rebind from clearSelect's
                // notifyDataSetChanged only happens at the next layout pass.
                holder.itemView.setSelected(obj.isSelected);

            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Stores the caller's list by reference and rebinds all rows.
     */
    public void refresh(List<ClassifySubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<ClassifySubjectEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearSelect() {
        for (int i = 0; i < getItemCount(); i++) {
            list.get(i).isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Breaks after the first selected entry, so the result holds at most one tcId; for example, a
     * selected tcId of 5 gives "5" once the trailing comma is cut.
     */
    public String getIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ClassifySubjectEntry subjectBean : list) {
            if (subjectBean.isSelected) {
                stringBuffer.append(subjectBean.tcId);
                stringBuffer.append(",");
                break;
            }
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return "";
    }

    /**
     * Gives the first selected tcName, or an empty string when nothing is selected.
     */
    public String getSelectName() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ClassifySubjectEntry subjectBean : list) {
            if (subjectBean.isSelected) {
                stringBuffer.append(subjectBean.tcName);
                break;
            }
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * The tvName field is filled by ButterKnife when the holder is constructed.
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
