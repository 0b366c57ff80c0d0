/*
 * Displays a tree of WrongTopic categories. Each row shows a name, and a row whose entry has
 * children gets its own nested XuexiFLAdapter in an inner RecyclerView, which tapping the row's
 * LinearLayout shows or hides. Tapping a name reports that entry through onChildClick, and
 * onChildClick calls from nested lists are relayed up to the outermost listener. setDialog must
 * come before binding, because each nested adapter is handed the dialog that is current at bind
 * time.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class XuexiFLAdapter extends RecyclerView.Adapter<XuexiFLAdapter.ViewHolder> {
    private List<WrongTopic> list;
    private Context context;
    private int mScreenWidth;//屏幕宽度
    private int dip = 0;
    private OnClick onItemClickListener;
    private LayoutInflater inflater;
    private Dialog dialog;

    public XuexiFLAdapter(Context context) {
        this.context = context;
        //获取LayoutInflater实例
        inflater = LayoutInflater.from(context);

    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDip(int dip) {
        this.dip = dip;
    }

    public List<WrongTopic> getList() {
        return list;
    }
    //移除一条数据
    public void remove(int postion) {
        if (postion < 0)
            return;
        if (list != null && postion != getList().size()) {
            list.remove(postion);//数据集移除
            notifyItemRemoved(postion);//移除对应Position的View
            notifyItemRangeChanged(postion, getList().size() - postion);
        }
    }

    //清空所有item
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }

    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_xxfl, null);
        return new ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every bind of a row with children builds a fresh nested adapter over obj.getChildren().
        // That adapter nests again for any grandchildren, so the depth follows the data.
        final WrongTopic obj = list.get(position);
        holder.tv_name.setText(obj.getSubjectName());
        if (obj.getChildren() != null) {
            // The inner list starts hidden on every bind, so rebinding collapses a row that was
            // expanded.
            holder.rv.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.ll.setVisibility(View.VISIBLE);
            DensityUtil.DipToPixels(context, 10);
            XuexiFLAdapter adapter = new XuexiFLAdapter(context);
            adapter.refresh(obj.getChildren());
            adapter.setDialog(dialog);
            // The nested listener relays upward, turning a child's onChildClick into this
            // adapter's onChildClick, so a name tap at any depth reaches the top-level listener.
            adapter.setOnItemClickListener(new OnClick() {
                @Override
                public void onExpand(int position) {
                }

                @Override
                public void onClick(WrongTopic bean) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onChildClick(bean);
                        // This dialog is this adapter's own; the nested adapter is given the same
                        // dialog.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onChildClick(WrongTopic bean) {
                    onItemClickListener.onChildClick(bean);
                }

            });
            holder.rv.setAdapter(adapter);

        } else {
            // A leaf row hides the expand area and the inner list, and shows the divider.
            holder.rv.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        //添加回调-
        holder.tv_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onChildClick(obj);
                }
            }
        });
        //添加回调-
        holder.ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (onItemClickListener!=null){
                    if (obj.getChildren() != null) {
                        if (holder.rv.getVisibility()==View.VISIBLE){
                            holder.rv.setVisibility(View.GONE);
                        }else{
                            holder.rv.setVisibility(View.VISIBLE);
                        }

                    } else{
                        onItemClickListener.onClick(obj);
                    }

                }

            }
        });
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the list by reference, and add appends to that same list, so refresh must run first
     * with a modifiable list.
     */
    public void refresh(List<WrongTopic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<WrongTopic> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //自定义一个类继承RecyclerView的ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.v_1)
        View v_1;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }

    /**
     * This adapter never calls onExpand. onClick is used for a LinearLayout tap on a row without
     * children, and onChildClick for name taps and relayed nested taps.
     */
    public interface OnClick {
        void onExpand(int position);

        void onClick(WrongTopic bean);

        void onChildClick(WrongTopic bean);
    }


}
