/*
 * Drives a score-entry list. Position 0 is a header row holding period, grade, time and an
 * editable exam name, and every later position is one subject row with a score box. refresh stores
 * one list object in both subjectList and the base class list, so score edits, myRemove and add
 * all change the data that getInfo turns into JSON. The header text comes from the setters, which
 * rebind the list, while the typed exam name flows back into testName through an InputWatcher.
 * refresh must run before isAdd, getInfo, add or myRemove, because those read subjectList directly
 * and it starts out null.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputAchievementAdapter extends BaseRecyclerAdapter<Subject> {
    private String periodName = "";
    private String testName = "";
    private String gradeName = "";
    private String time = "";
    private List<Subject> subjectList;
    /**
     * Five dp converted to pixels; it is the padding unit for the subject row icon.
     */
    private int dip;

    public InputAchievementAdapter(Context context, OnItemChildClickListener listener) {
        super(context, listener);
        new DensityUtil(context);
        dip = DensityUtil.dip2px(5);
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this does not rebind, so the header watcher that calls it on every
     * keystroke does not re-run onBindViewHolder.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
        notifyDataSetChanged();
    }

    public void setTime(String time) {
        this.time = time;
        notifyDataSetChanged();
    }

    public String getTestName() {
        return testName;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Subject rows read list at their own position, so list element 0 sits behind the header
        // and is never drawn as a subject.
        if (position == 0) {
            TextView tvPeriod = (TextView) holder.getView(R.id.tv_period);
            TextView tvGrade = (TextView) holder.getView(R.id.tv_grade);
            EditText tvName = (EditText) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            holder.addChildClick(tvPeriod);
            holder.addChildClick(tvGrade);
            holder.addChildClick(tvTime);
            tvPeriod.setText(periodName);
            tvGrade.setText(gradeName);
            tvTime.setText(time);
            // The watcher's view id picks the tv_name case, so the -1 position is never read on
            // this path and each edit lands in testName.
            tvName.addTextChangedListener(new InputWatcher(-1, tvName));
        } else {
            // Subject rows are not recycled, so each row keeps its own EditText and the score
            // watcher added below stays tied to one Subject.
            holder.setIsRecyclable(false);
            Subject bean = list.get(position);
            TextView tvSubject = (TextView) holder.getView(R.id.tv_subject);
            LinearLayout llAdd = (LinearLayout) holder.getView(R.id.ll_add);
            ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
            EditText etMark = (EditText) holder.getView(R.id.et_mark);
            tvSubject.setText(bean.getSubjectName());

            // A null or empty score shows an empty box instead of the text "null".
            if(TextUtils.isEmpty(bean.getScore())){
                etMark.setText("");
            }else{
                etMark.setText(bean.getScore());
            }
            // Hidden subjects keep their position in the list but collapse with GONE, so they take
            // no space.
            if (bean.isShow()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            // The row whose name equals this literal gets the add icon, and its score box is made
            // INVISIBLE so it still keeps its width. If dip is 10px, this row is padded 20/0/20
            // and other rows 30/0/20.
            if (bean.getSubjectName().equals("添加学科")) {
                ivImg.setImageResource(R.mipmap.ic_cj_add);
                ivImg.setPadding(2 * dip, 0, 2 * dip, 0);
                etMark.setVisibility(View.INVISIBLE);
            } else {
                ivImg.setImageResource(R.mipmap.ic_cj_jian);
                ivImg.setPadding(3 * dip, 0, 2 * dip, 0);
                etMark.setVisibility(View.VISIBLE);
            }

            // A tap on llAdd goes to the OnItemChildClickListener given to the constructor, which
            // decides what happens.
            holder.addChildClick(llAdd);
            etMark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit writes the full current text into the Subject, and getInfo later
                    // sends that text.
                    bean.setScore(s.toString());
                }
            });
            MLog.ce("111xk "+bean.getSubjectName()+"  1111ss "+bean.getScore());
        }
    }

    /**
     * Negative positions and a position equal to the size are ignored. The targeted notifications
     * are followed by notifyDataSetChanged, so every row is redrawn anyway.
     */
    public void myRemove(int pos) {
        if (pos < 0) {
            return;
        }
        if (subjectList != null && pos != getList().size()) {
            subjectList.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getList().size() - pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Scans in list order, and subjects with an empty id never match. For example, with ids "2"
     * and "5" in the list, isAdd("5") returns true.
     */
    public boolean isAdd(String subjectId) {
        for (Subject subject : subjectList) {
            if (!TextUtils.isEmpty(subject.getSubjectId()) && subject.getSubjectId().equals(subjectId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subjects with an empty id are left out and isShow is not checked, so hidden subjects are
     * included. A null score is sent as "0", but an empty string is sent as it is. For example, id
     * "3" with a null score gives {"subjectId":"3","score":"0"}.
     */
    public JSONArray getInfo() {
        JSONArray arr = new JSONArray();
        for (Subject subject : subjectList) {
            if (TextUtils.isEmpty(subject.getSubjectId())) {
                continue;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put("subjectId", subject.getSubjectId());
                obj.put("score", subject.getScore() == null ? "0" : subject.getScore());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr.put(obj);
        }
        return arr;
    }

    /**
     * Both fields point to tempList itself, so later changes made through the adapter show up in
     * the caller's list.
     */
    public void refresh(List<Subject> tempList) {
        subjectList = tempList;
        list = subjectList;
        for (Subject subject : subjectList) {
            MLog.ce("xk "+subject.getSubjectName()+"  ss "+subject.getScore());
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list, so refresh must have set it first.
     */
    public void add(List<Subject> tempList) {
        subjectList.addAll(tempList);
        list = subjectList;
        notifyDataSetChanged();
    }

    public List<Subject> getAllList() {
        return subjectList;
    }

    /**
     * Type 1 is the header and type 2 a subject row, and getLayout maps each to its own layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.activity_achievement_input;
        }
        return R.layout.adapter_achievenment_input;
    }

    /**
     * Sends edit events by the id of the watched view. The et_mark case writes into the Subject
     * that getBean returns for pos, so it needs a real position instead of -1.
     */
    class InputWatcher implements TextWatcher {
        private int pos;
        private View view;
        private Subject bean;

        public InputWatcher(int pos, View view) {
            this.pos = pos;
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.tv_name:
                    setTestName(s.toString());
                    break;
                case R.id.et_mark:
                    bean = getBean(pos);
                    bean.setScore(s.toString());
                    break;
            }

        }


    }
}
