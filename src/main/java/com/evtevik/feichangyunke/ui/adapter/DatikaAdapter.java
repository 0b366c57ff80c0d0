/*
 * Shows String labels, each styled by a parallel boolean array: true gives white text on bg_login,
 * and false gives theme-colored text on bg_822887_50_kx. refresh sets the labels and flags
 * together, and binding indexes blist by position, so blist needs an entry for every label. remove
 * and add keep the two in step. Taps reach the OnClick listener with the bound position through
 * OnMultiClickListener, so setOnItemClickListener must be called before rows are tapped.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Highlight flag per label, indexed like list; it may be longer than list but never shorter.
     */
    private boolean[] blist;

    private LayoutInflater inflater;
    private int mScreenWidth;

    private OnClick onItemClickListener;

    public interface OnClick {
        void onClick(int position);
    }

    public DatikaAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Removes the label and its flag together. For example, flags [true, false, true] with
     * position 0 become [false, true, false]: the array keeps its length and false fills the last
     * slot.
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
                boolean[] shifted = new boolean[blist.length];
                System.arraycopy(blist, 0, shifted, 0, positon);
                System.arraycopy(blist, positon + 1, shifted, positon, blist.length - positon - 1);
                blist = shifted;
                notifyItemRemoved(positon);
                // blist is shifted along with list so later highlights stay with their labels.
                notifyItemRangeChanged(positon, getList().size() - positon);
            }
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_datika, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvInfo.setText(list.get(position));
        // blist[position] picks the style, so every bound position must have a flag or this
        // throws.
        if (blist[position]) {
            holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvInfo.setBackgroundResource(R.drawable.bg_login);
        } else {
            holder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color));
            holder.tvInfo.setBackgroundResource(R.drawable.bg_822887_50_kx);
        }
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The handler reports the position captured at bind time; rows shifted by remove
                // get a new handler when notifyItemRangeChanged rebinds them.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Both references are kept as given rather than copied.
     */
    public void refresh(List<String> list, boolean[] blist) {
        this.list = list;
        this.blist = blist;
        notifyDataSetChanged();
    }

    /**
     * Adds labels and extends blist as needed, with the new rows not highlighted.
     */
    public void add(List<String> list) {
        this.list.addAll(list);
        // Arrays.copyOf fills new slots with false and never shrinks the array; for example, 3
        // flags and 5 labels give 5 flags, the last two false.
        blist = Arrays.copyOf(blist, Math.max(blist.length, this.list.size()));
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills tvInfo and ll in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView tvInfo;

        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
