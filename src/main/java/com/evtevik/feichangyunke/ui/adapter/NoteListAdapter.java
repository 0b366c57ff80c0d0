/*
 * Shows each note's title, content and time in a row, and opens the note editor on tap. The note
 * goes into the bundle as a Serializable, with the mode "modify".
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.NoteListEntity;
import com.evtevik.feichangyunke.ui.activity.CreateOrModifyActivity;

import java.util.List;

public class NoteListAdapter extends BaseQuickAdapter<NoteListEntity.NoteListInfo, BaseViewHolder> {
    public NoteListAdapter(int layoutResId, List<NoteListEntity.NoteListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoteListEntity.NoteListInfo item) {
        helper.setText(R.id.tvNoteTitle, item.getTitle());
        helper.setText(R.id.tvNoteContent, item.getContent());
        // update_time wins when it is non-empty; e.g. an empty update_time shows create_time
        // instead.
        helper.setText(R.id.tvNoteCreateTime, TextUtils.isEmpty(item.getUpdate_time()) ? item.getCreate_time() : item.getUpdate_time());

        helper.itemView.setOnClickListener(v -> {
            //修改笔记
            Intent intent = new Intent(mContext, CreateOrModifyActivity.class);
            Bundle bundle = new Bundle();
            // NoteListInfo must be Serializable. The editor receives a copy made when the intent
            // is marshalled, so edits there do not change this list item.
            bundle.putSerializable("noteinfo", item);
            bundle.putString("notedetailstatus", "modify");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
