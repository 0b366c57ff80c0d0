/*
 * Binds one card per chapter group of words. The heading joins the course and chapter titles, a
 * practice button opens QuestionListActivity for that chapter, and a nested RecyclerView lists the
 * group's words. Tapping a word opens UnLearnWordDetailActivity with the group's full word list
 * and the tapped index.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordDetailActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;

import java.util.List;

public class UnLearnWordListAdapter extends BaseQuickAdapter<UnLearnWordListEntity.DataInfo, BaseViewHolder> {
    public UnLearnWordListAdapter(int layoutResId, List<UnLearnWordListEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UnLearnWordListEntity.DataInfo dataInfo) {
        baseViewHolder.setText(R.id.tvClassType, dataInfo.getEc_title()+"-"+dataInfo.getChapt_title());
        baseViewHolder.getView(R.id.tvChapterTest).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, QuestionListActivity.class);
            Bundle bundle = new Bundle();
            // The extras are chapterId from getE_id, type "2" and a fixed practice title.
            bundle.putString("chapterId", dataInfo.getE_id());
            bundle.putString("type","2");
            bundle.putString("title", "生词练习");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        RecyclerView rvUnLearnWordItemList = baseViewHolder.getView(R.id.rvUnLearnWordItemList);
        // A new nested adapter is built on every bind, so a recycled card always shows the current
        // group's words.
        UnLearnWordListItemAdapter unLearnWordAdapter = new UnLearnWordListItemAdapter(R.layout.item_unlearn_word_item_list, dataInfo.getWord());
        rvUnLearnWordItemList.setAdapter(unLearnWordAdapter);
        unLearnWordAdapter.setOnItemClickListener((adapter, view, position) -> {
            UnLearnWordDetailActivity.Companion.start(mContext, dataInfo.getWord(),
                    position, false,dataInfo.getChapt_id() != null ? Integer.valueOf(dataInfo.getChapt_id()): 0, false);
        });
    }
}
