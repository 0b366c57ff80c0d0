/*
 * Shows filter options as toggleable rows. Each row's selected state mirrors the entry's isCheck
 * flag, and a tap flips that flag and reports the row position. getSelect collects the ids of all
 * checked entries into a comma-separated string. The list is set by refresh, then extended by add
 * or shrunk by remove and clear. The entries hold the check state themselves, so it survives
 * rebinding.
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
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class WrongScreeningListAdapter extends RecyclerView.Adapter<WrongScreeningListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<WrongScreeningEntry> list;
    private int mScreenWidth;
    private OnClick onItemClickListener;

    public WrongScreeningListAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongScreeningEntry> getList() {
        return list;
    }

    /**
     * Ignores negative positions and a position equal to the list size; any other position goes
     * straight to list.remove.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }

        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one are rebound because each row's click listener keeps the
            // position it was bound with. For example, removing row 2 of 5 leaves 4 rows and
            // rebinds positions 2 and 3.
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Example: with entries of ids 3, 5 and 7 where 3 and 7 are checked, the result is "3,7" after
     * the trailing comma is cut. With none checked, or no list, the result is "".
     */
    public String getSelect() {
        StringBuffer sf = new StringBuffer();
        for (int i = 0; i < getItemCount(); i++) {
            WrongScreeningEntry bean = list.get(i);
            if (bean.isCheck) {
                sf.append(bean.id);
                sf.append(",");
            }
        }
        return sf.length() > 0 ? sf.substring(0, sf.length() - 1) : "";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subject_add, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WrongScreeningEntry bean = list.get(position);
        holder.cb_type.setSelected(bean.isCheck);
        holder.cb_type.setText(bean.name);
        holder.cb_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The flag lives on the entry, not the view, so the choice stays with the data
                // when the holder is recycled. The reported position is the one captured at bind
                // time.
                bean.isCheck = !bean.isCheck;
                holder.cb_type.setSelected(bean.isCheck);
                if (onItemClickListener != null)
                    onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<WrongScreeningEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list from an earlier refresh.
     */
    public void add(List<WrongScreeningEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_type)
        TextView cb_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
