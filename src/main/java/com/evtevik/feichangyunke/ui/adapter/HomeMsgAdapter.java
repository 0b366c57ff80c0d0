package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Adapter for home message categories, showing an icon by type, the date of the last update, an
 * unread count and the first message.
 */
public class HomeMsgAdapter extends RecyclerView.Adapter<HomeMsgAdapter.ViewHolder> {

    private List<MsgHomeEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private OnClick onItemClickListener;

    public HomeMsgAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public List<MsgHomeEntry> getList() {
        return list;
    }

    /**
     * Negative positions are ignored. A position equal to the size is skipped, and larger ones
     * reach List.remove as given.
     */
    public void remove(int position) {
        if (position < 0) return;
        if(list != null && position != getList().size()) {
            list.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, (getList().size() - position));
        }

    }

    public void clear() {
        if(list != null) {
            this.list.clear();
            this.notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_home1, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MsgHomeEntry item = list.get(position);
        viewHolder.ivImg.setImageResource(getImg(item.msgType));
        viewHolder.tvTitle.setText(item.typeName);
        String month = getString(item);
        viewHolder.tvTime.setText(month);
        // The count badge shows only for a non-empty value other than "0".
        if(!TextUtils.isEmpty(item.courseMsgCount) && !item.courseMsgCount.equals("0")) {
            viewHolder.tv_count.setVisibility(View.VISIBLE);
        } else  {
            viewHolder.tv_count.setVisibility(View.GONE);
        }
        viewHolder.tv_count.setText(item.courseMsgCount);
        // Tips keep the recycled text when firstCourses is null.
        if(item.firstCourses != null) {
            viewHolder.tvTips.setText(item.firstCourses.msgContent);
        }

        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Hides the badge locally on tap, before the listener runs. The data item keeps
                // its count, so a rebind shows it again.
                viewHolder.tv_count.setText("");
                viewHolder.tv_count.setVisibility(View.GONE);
                onItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Unknown types use the same icon as type "4". A null msgType throws in the switch.
     */
    private int getImg(String msgType){
        switch (msgType) {
            case "1": return R.mipmap.item_home_1;
            case "2": return R.mipmap.item_home_2;
            case "3": return R.mipmap.item_home_3;
            case "4": return R.mipmap.item_home_4;
            case "5": return R.mipmap.item_home_5;
            default: return R.mipmap.item_home_4;
        }
    }

    /**
     * Values longer than 10 characters are taken as milliseconds, and others as seconds. For
     * example, "1700000000" becomes 1700000000000 ms. Unparseable values are returned unchanged.
     */
    private String getString(MsgHomeEntry model){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return f.format(model.updateTime.length() > 10 ? Long.valueOf(model.updateTime) : Long.valueOf(model.updateTime) * 1000);
        } catch (Exception e) {
            return model.updateTime;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<MsgHomeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior refresh with a modifiable list, because the list field starts null.
     */
    public void add(List<MsgHomeEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
