/*
 * Lists wrong-question totals per subject. Each row shows the subject name, the unsolved and
 * solved counts, and a subject icon that getIV picks from the name.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

public class WrongTopicAdapter extends BaseRecyclerAdapter<WrongTopic> {

    public WrongTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        WrongTopic bean = getBean(position);
        ImageView cv_top = holder.getView(R.id.cv_top);
        TextView tv_subject = holder.getView(R.id.tv_subject);
        TextView tv_no_count = holder.getView(R.id.tv_no_count);
        TextView tv_yes_count = holder.getView(R.id.tv_yes_count);

        tv_subject.setText(bean.getSubjectName());
        tv_no_count.setText(bean.getNotSolveCount());
        tv_yes_count.setText(bean.getSolveCount());

        cv_top.setImageResource(getIV(bean.getSubjectName()));
    }

    /**
     * Tests for substrings in the order written, so the first subject keyword found in the name
     * wins. A name containing none of them falls back to ic_default_img. The name must be
     * non-null, because contains is called on it directly.
     */
    private int getIV(String name) {
        if (name.contains("语文")) {
            return R.mipmap.ic_mxtk_yw;
        } else if (name.contains("数学")) {
            return R.mipmap.ic_mxtk_sx;
        } else if (name.contains("物理")) {
            return R.mipmap.ic_mxtk_wl;
        } else if (name.contains("英语")) {
            return R.mipmap.ic_mxtk_yy;
        } else if (name.contains("化学")) {
            return R.mipmap.ic_mxtk_hx;
        } else if (name.contains("生物")) {
            return R.mipmap.ic_mxtk_sw;
        } else if (name.contains("道德与法治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (name.contains("政治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (name.contains("历史")) {
            return R.mipmap.ic_mxtk_ls;
        } else if (name.contains("地理")) {
            return R.mipmap.ic_mxtk_dl;
        }
        return R.mipmap.ic_default_img;
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_wrong_topic;
    }
}
