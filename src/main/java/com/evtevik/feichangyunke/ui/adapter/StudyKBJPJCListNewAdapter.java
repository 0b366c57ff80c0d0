/*
 * Drives a RecyclerView of JingPingClasstEntry rows built from item_study_kb_list_new, with the
 * same list handling as StudyKBJPJCListAdapter plus extra per-row state. The list given to refresh
 * is held by reference and changed in place by add, remove and clear, each followed by a change
 * notification. onBindViewHolder fills each row from one entry: cover through Glide, text fields,
 * a new-item badge, an optional grade label, a one-character subject tag from getTag, counters
 * through getSeeCount and a like icon chosen by isFabulous. Taps go to the OnClick listener with
 * the bound position.
 */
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

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class StudyKBJPJCListNewAdapter extends RecyclerView.Adapter<StudyKBJPJCListNewAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private int mScreenWidth;
    private List<JingPingClasstEntry> list;
    private OnClick onItemClickListener;

    public void setOnItemClickListener(OnClick ona) {
        this.onItemClickListener = ona;
    }

    public List<JingPingClasstEntry> getList() {
        return list;
    }

    /**
     * 定义点击事件接口
     */
    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Skips a negative position, a null list and a position equal to the size; otherwise removes
     * the entry and marks every later row changed. With 4 entries, remove(0) leaves 3 and rebinds
     * rows 0 to 2 so their click positions match again.
     */
    public void remove(int position) {
        if (position < 0) return;
        if (list == null) return;
        if (position == getList().size()) return;
        this.list.remove(position);

        notifyItemRemoved(position);
        //然后通知后面的item更新，否则会导致下标错乱
        notifyItemRangeChanged(position, getList().size() - position);
    }

    /**
     * Clears the referenced list in place, which the caller's own reference also sees; a null list
     * is left alone.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public StudyKBJPJCListNewAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the XML root's layout_ attributes are not turned into layout params
        // for the row.
        View inflate = this.inflater.inflate(R.layout.item_study_kb_list_new, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    public void setType(String type) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final JingPingClasstEntry jingPingClasstEntry = this.list.get(position);

        // 封面  老师名称
        Glide.with(context).load(jingPingClasstEntry.ecCover)
                .placeholder(
                        R.mipmap.ic_jp_default)
                .error(R.mipmap.ic_jp_default).into(viewHolder.iv_img);

        viewHolder.tvName.setText(jingPingClasstEntry.teacherName);
        viewHolder.tvTitle.setText(jingPingClasstEntry.ecTitle);
        if (!TextUtils.isEmpty(jingPingClasstEntry.knowledgeName)) {
            viewHolder.tvContent.setText("知识点:" + jingPingClasstEntry.knowledgeName);
        } else {
            viewHolder.tvContent.setText("");
        }

        // Each per-row state below is set in both branches, so rows reused by the RecyclerView
        // show nothing left over from their previous entry.
        if (jingPingClasstEntry.isNew) {
            viewHolder.tv_new.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_new.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(jingPingClasstEntry.gName)) {
            viewHolder.tv_nj.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_nj.setVisibility(View.GONE);
        }
        viewHolder.tv_nj.setText(jingPingClasstEntry.gName);

        // The tag text comes from subjectAlias through getTag, and the view is hidden further down
        // when that alias is empty.
        viewHolder.tvTag.setText(getTag(jingPingClasstEntry.subjectAlias));

        viewHolder.tv_look.setText(getSeeCount(jingPingClasstEntry.lookCount));
        viewHolder.tv_coll.setText(getSeeCount(jingPingClasstEntry.fabulousCount));
        viewHolder.tv_pl.setText(getSeeCount(jingPingClasstEntry.isCheckCommentCount));


        if (TextUtils.isEmpty(jingPingClasstEntry.subjectAlias)) {
            viewHolder.tvTag.setVisibility(View.GONE);
        } else {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(jingPingClasstEntry.ecVideoUrl)) {
            viewHolder.isshiping.setVisibility(View.GONE);
        } else {
            viewHolder.isshiping.setVisibility(View.GONE);
        }

        if (jingPingClasstEntry.isFabulous) {
            viewHolder.iv_coll.setImageResource(R.mipmap.ic_jplist_zan);
        } else {
            viewHolder.iv_coll.setImageResource(R.mipmap.ic_jplist_zan2);
        }

        // Replaced on each bind; the captured position is why remove must rebind the rows after a
        // removal.
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });


    }

    /**
     * Picks one UTF-16 character of the alias by its length: 4 or more gives the third character,
     * 2 or 3 gives the first, 1 gives the alias itself, and null or empty gives an empty string.
     * For example abcde gives c, ab gives a, and x gives x.
     */
    private String getTag(String subjectAlias) {
        String tag = "";
        if (TextUtils.isEmpty(subjectAlias)) {
            tag = "";
        } else if (subjectAlias.length() >= 4) {
            tag = subjectAlias.substring(2, 3);
        } else if (subjectAlias.length() >= 2) {
            tag = subjectAlias.substring(0, 1);
        } else {
            tag = subjectAlias;
        }

        return tag;
    }

    /**
     * Returns the icon of the first subject keyword found in source, in the order checked, or the
     * first icon if none is found; source must be non-null.
     */
    private int getIV(String source) {
        int resID = R.mipmap.ic_mxtk_yw;
        if (source.contains("语文")) {
            resID = R.mipmap.ic_mxtk_yw;
        } else if (source.contains("数学")) {
            resID = R.mipmap.ic_mxtk_sx;
        } else if (source.contains("物理")) {
            resID = R.mipmap.ic_mxtk_wl;
        } else if (source.contains("英语")) {
            resID = R.mipmap.ic_mxtk_yy;
        } else if (source.contains("化学")) {
            resID = R.mipmap.ic_mxtk_hx;
        } else if (source.contains("生物")) {
            resID = R.mipmap.ic_mxtk_sw;
        } else if (source.contains("道德与法治")) {
            resID = R.mipmap.ic_mxtk_zz;
        } else if (source.contains("政治")) {
            resID = R.mipmap.ic_mxtk_zz;
        } else if (source.contains("历史")) {
            resID = R.mipmap.ic_mxtk_ls;
        } else if (source.contains("地理")) {
            resID = R.mipmap.ic_mxtk_dl;
        }
        return resID;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list object itself, not a copy, and redraws every row.
     */
    public void refresh(List<JingPingClasstEntry> interpret) {
        this.list = interpret;
        notifyDataSetChanged();
    }


    /**
     * Needs an earlier refresh with a modifiable list; refreshes all rows instead of only the
     * appended range.
     */
    public void add(List<JingPingClasstEntry> interpret) {
        this.list.addAll(interpret);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_check_see)
        TextView tvCheckSee;
        @BindView(R.id.tv_check_see2)
        TextView tvCheckSee2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_tab)
        TextView tv_tab;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_new)
        TextView tv_new;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv_coll)
        TextView tv_coll;
        @BindView(R.id.tv_pl)
        TextView tv_pl;
        @BindView(R.id.tv_nj)
        TextView tv_nj;
        @BindView(R.id.iv_coll)
        ImageView iv_coll;
        @BindView(R.id.isshiping)
        ImageView isshiping;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Above 1000 the value is divided by 10000 and printed with two decimals and a W suffix,
     * otherwise rounded to a whole number, with no padding unlike StudyKBJPJCListAdapter. So 1500
     * gives 0.15 W, 12345 gives 1.23 W, 1000 gives 1000 and 7 gives 7; the default locale decides
     * the decimal separator.
     */
    private String getSeeCount(float mXueshisjChuangjshj) {
        String look = "";
        if (mXueshisjChuangjshj > 1000) {
            float l = mXueshisjChuangjshj / 10000f;
            look = String.format("%.2f W", l);
        } else {
            look = String.format("%.0f", mXueshisjChuangjshj);
        }

        return look;
    }

}
