/*
 * Fills one page of the discover grid with icon cells, each showing an image, a name and an
 * optional red dot. Each cell's width is a quarter of the screen less margins, and its icon size
 * is a fraction of the screen width, both computed per bind. The icon comes from imgSrc through
 * Glide, or from a fixed code-to-drawable table when imgSrc is empty. A tap reports the position
 * to the OnClick listener and the entry's code to the DiscoverAdapter.CallBack passed down by the
 * parent adapter.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class DiscoverChildAdapter extends RecyclerView.Adapter<DiscoverChildAdapter.ViewHolder>{

    private int mScreenWidth;
    private OnClick onItemClickListener;
    private List<DiscoverEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private DiscoverAdapter.CallBack callBack;

    public DiscoverChildAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(DiscoverAdapter.CallBack callBack){
        this.callBack = callBack;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void setOnItemClickListener(DiscoverChildAdapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<DiscoverEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public DiscoverChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_discoverchild,null);
        return new DiscoverChildAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiscoverChildAdapter.ViewHolder holder,final int position){
        new DensityUtil(context);
        // Margin is 10dp converted to pixels by DensityUtil. viewWidth splits the screen, less a
        // margin on each side, into four columns. For example, 1080px with a 30px margin gives
        // (1080-60)/4 = 255px per cell.
        int Margin = DensityUtil.dip2px(10.0F);

        // 计算控件的宽度（注意每个左右间隔为10）
        int viewWidth = (mScreenWidth - Margin * 2)/ 4;

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((viewWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        holder.ll.setLayoutParams(layoutParams1);

        final DiscoverEntry item = list.get(position);

        //图片
        if (!TextUtils.isEmpty(item.imgSrc)) {
            // Shows the placeholder while the URL loads and the failure image if it cannot be
            // loaded.
            Glide.with(context)
                    .load(item.imgSrc)
                    .placeholder(R.mipmap.ic_default_img)
                    .error(R.mipmap.ic_default_faild)
                    .into(holder.iv);
        }else {
            // The code is switched on as a String, so it must be non-null whenever imgSrc is
            // empty, or the switch throws NullPointerException.
            setImge(item.code,holder.iv);
        }
        // Integer division runs before the 0.9 factor. For example, 1080/10 = 108, times 0.9 gives
        // 97.2, and the cast makes a 97px square icon centered horizontally.
        int iconSize = (int)((mScreenWidth/10)*0.9);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize,iconSize);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        holder.iv.setLayoutParams(layoutParams);

        //文字
        holder.tv.setText(item.name);

        //红点
        if (item.isBright){
            // Both branches set visibility because holders are reused, and a dot left visible from
            // an earlier item would otherwise stay.
            holder.point.setVisibility(View.VISIBLE);
        }else {
            holder.point.setVisibility(View.GONE);
        }


        //点击事件
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (onItemClickListener != null){
                    // The position is the one captured at bind time. The code, by contrast, is
                    // read from the list again at click time.
                    onItemClickListener.onClick(position);
                }

                if (callBack != null){
                    callBack.onClick(list.get(position).code);
                }
            }
        });
    }

    /**
     * Codes not listed leave the ImageView as it is. Two of the codes share the same drawable.
     */
    private void setImge(String code, ImageView iv) {
        switch (code) {
            case "zscg":
                iv.setImageResource(R.mipmap.home_2);
                break;
            case "xwtk":
                iv.setImageResource(R.mipmap.home_1);
                break;
            case "xntk":
                iv.setImageResource(R.mipmap.home_3);
                break;
            case "wdzy":
            case "khlx":
                iv.setImageResource(R.mipmap.home_14);
                break;
            case "wdkb":
                iv.setImageResource(R.mipmap.home_5);
                break;
            case "zbhk":
                iv.setImageResource(R.mipmap.home_6);
                break;
            case "xxzx":
                iv.setImageResource(R.mipmap.home_11);
                break;
            case "xqxj":
                iv.setImageResource(R.mipmap.home_12);
                break;
            case "wdct":
                iv.setImageResource(R.mipmap.home_7);
                break;
            case "ltzb":
                iv.setImageResource(R.mipmap.home_8);
                break;
            case "xktj":
                iv.setImageResource(R.mipmap.home_9);
                break;
            case "dxtj":
                iv.setImageResource(R.mipmap.home_10);
                break;
            case "czjl":
                iv.setImageResource(R.mipmap.home_13);
                break;
        }
    }

    @Override
    public int getItemCount(){//子布局总数
        if(list==null){
            return 0;
        }
        return list.size();
    }

    /**
     * Holds the given list object itself. DiscoverAdapter passes a freshly built slice, so changes
     * here do not reach its flat list.
     */
    public void refresh(List<DiscoverEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior refresh, because it appends to the stored list.
     */
    public void add(List<DiscoverEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.point)
        TextView point;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll)
        RelativeLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
