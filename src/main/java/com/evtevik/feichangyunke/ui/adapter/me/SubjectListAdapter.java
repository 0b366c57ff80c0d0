/*
 * Shows subjects as items that can be selected. Each Subject's isShow flag holds its selected
 * state; tapping an item flips the flag and updates the view's selected look. getSelectList
 * gathers the flagged subjects in list order. refresh replaces the backing list, while add, remove
 * and clear change that same list in place.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {
    private List<Subject> list;
    private OnClick onItemClickListener;
    private LayoutInflater inflater;
    private Context context;
    private int mScreenWidth;

    public SubjectListAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<Subject> getList() {
        return list;
    }

    /**
     * Negative positions and a position equal to the size are ignored. Otherwise the item is
     * removed from the caller's list, and the rows after it are redrawn so they show their new
     * positions.
     */
    public void remove(int pos) {
        if (pos < 0) {
            return;
        }
        if (list != null && pos != getList().size()) {
            list.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getList().size() - pos);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.item_subject_add, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Subject obj = list.get(position);
        holder.cb_type.setSelected(obj.isShow());
        holder.cb_type.setText(obj.getSubjectName());
        // Tapping an item toggles its selection
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the flag and this view are updated, with no adapter notify. The flag is
                // what getSelectList reads.
                obj.setShow(obj.isShow() ? false : true);
                holder.cb_type.setSelected(obj.isShow());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter is empty until refresh is called.
        return list == null ? 0 : list.size();
    }

    public void refresh(List<Subject> tempList) {
        list = tempList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list that refresh set, so refresh has to run first.
     */
    public void add(List<Subject> tempList) {
        list.addAll(tempList);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_type)
        TextView cb_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns a new list with the selected subjects in their original order. Removing from it does
     * not change the adapter, but the Subject objects in it are the same ones the adapter holds.
     */
    public List<Subject> getSelectList() {
        List<Subject> list1 = new ArrayList<>();
        for (Subject subject : list) {
            if (subject.isShow()) {
                list1.add(subject);
            }
        }
        return list1;
    }

}
