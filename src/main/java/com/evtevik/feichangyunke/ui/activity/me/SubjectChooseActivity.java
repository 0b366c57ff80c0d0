/*
 * Lets the user toggle subjects from the "subject_list" extra. Tapping 确定 returns the adapter's
 * selection under the same key with RESULT_OK. Leaving any other way sets no result here. Without
 * the extra, the page starts with an empty list instead of null.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.ui.adapter.me.SubjectListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择学科: shows the "subject_list" it is given as toggles and returns the chosen ones
 * (isShow true) under the same key.
 */
public class SubjectChooseActivity extends BaseActivity {
    /**
     * Starts empty so refresh never receives null when the extra is missing.
     */
    private List<Subject> subjectList = new ArrayList<>();
    private SubjectListAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        List<Subject> list = (List<Subject>) extras.getSerializable("subject_list");
        if (list != null) {
            subjectList = list;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subject_choose;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.topbar_title)).setText("选择学科");
        TextView topbarRightText = findViewById(R.id.topbar_right_text);
        topbarRightText.setText("确定");
        topbarRightText.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbarRightText.setVisibility(View.VISIBLE);
        topbarRightText.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // putSerializable needs a Serializable, so the cast relies on getSelectList returning
            // a list type that implements it.
            bundle.putSerializable("subject_list", (Serializable) adapter.getSelectList());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });

        adapter = new SubjectListAdapter(mContext, mScreenWidth);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.refresh(subjectList);
    }
}
