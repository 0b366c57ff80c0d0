/*
 * Builds a score-entry form in a RecyclerView. Position 0 is a header with period, grade, exam
 * name and date fields, and every later position is a Subject row with a score box and an add or
 * remove icon. Header texts come from the setters and are redrawn by notifyDataSetChanged. Typing
 * in the exam name box or a score box writes back into testName or the row's Subject bean. Taps on
 * header fields and row icons go to OnClick with the view and position, and getInfo turns the
 * subjects that have an id into a JSON array of subjectId and score.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补录成绩
 */

public class InputAchievement2Adapter extends RecyclerView.Adapter<InputAchievement2Adapter.ViewHolder> {
    private List<Subject> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * The header texts are empty strings until their setters are called, so setText never receives
     * null from them.
     */
    private String periodName = "";
    private String testName = "";
    private String gradeName = "";
    private String time = "";
    private int dip;

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
        notifyDataSetChanged();
    }

    /**
     * No notify call here. This setter also runs from the exam-name watcher on every edit.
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

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InputAchievement2Adapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public interface OnClick {
        void onClick(View v, int position);
    }

    public List<Subject> getList() {
        return list;
    }

    //删除
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // Ignores a missing list, and also a position equal to the size, which is one past the
        // last row.
        if (getList() == null || position == getList().size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that shifted up, so their click listeners capture the new positions.
        notifyItemRangeChanged(position, getList().size() - position);
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType and getLayout together choose the header layout for position 0 and the
        // subject layout for every other position.
        View view = inflater.inflate(getLayout(viewType), null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The header takes position 0, so list element 0 is never drawn as a subject row.
        if (position == 0) {
            TextView tv_period = viewHolder.itemView.findViewById(R.id.tv_period);
            TextView tv_grade = viewHolder.itemView.findViewById(R.id.tv_grade);//年级
            //考试名称
            EditText etTest_name = viewHolder.itemView.findViewById(R.id.tv_name);
            //考试日期
            TextView tvTime = viewHolder.itemView.findViewById(R.id.tv_time);
            tv_period.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onItemClickListener.onClick(v, position);
                }
            });
            tvTime.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onItemClickListener.onClick(v, position);
                }
            });
            tv_grade.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onItemClickListener.onClick(v, position);
                }
            });

            tv_period.setText(periodName);
            tv_grade.setText(gradeName);
            tvTime.setText(time);

            // Copies every edit of the exam name into testName, which getTestName returns later.
            etTest_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setTestName(editable.toString());
                }
            });
        } else {
            // The score watcher below captures this bean and writes the typed score back into it.
            final Subject bean = list.get(position);
            TextView tvSubject = viewHolder.itemView.findViewById(R.id.tv_subject);
            LinearLayout llAdd = viewHolder.itemView.findViewById(R.id.ll_add);
            ImageView ivImg = viewHolder.itemView.findViewById(R.id.iv_img);
            EditText etMark = viewHolder.itemView.findViewById(R.id.et_mark);
            tvSubject.setText(bean.getSubjectName());
            if (viewHolder.markWatcher != null) {
                etMark.removeTextChangedListener(viewHolder.markWatcher);
            }

            // The score text is set before this bind's watcher is added, so it does not go through
            // that watcher. The watcher from an earlier bind of this view is removed first, so it
            // does not write to the bean it captured.
            if (TextUtils.isEmpty(bean.getScore())) {
                etMark.setText("");
            } else {
                etMark.setText(bean.getScore());
            }

            // A hidden row only has its view set to GONE. The bean stays in the list and still
            // appears in getInfo output.
            if (bean.isShow()) {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setVisibility(View.GONE);
            }
            String add = "添加学科";
            // The entry with this name is the add row. It shows the add icon and hides the score
            // box while keeping its space (INVISIBLE).
            if (bean.getSubjectName().equals(add)) {
                ivImg.setImageResource(R.mipmap.ic_cj_add);
                ivImg.setPadding(2 * dip, 0, 2 * dip, 0);
                etMark.setVisibility(View.INVISIBLE);
            } else {
                ivImg.setImageResource(R.mipmap.ic_cj_jian);
                ivImg.setPadding(3 * dip, 0, 2 * dip, 0);
                etMark.setVisibility(View.VISIBLE);
            }
            // The add icon and the remove icon both report through the same onClick with this
            // row's position.
            llAdd.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onItemClickListener.onClick(v, position);
                }
            });
            viewHolder.markWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes the raw text, including an empty string, into the bean captured at
                    // this bind.
                    bean.setScore(editable.toString());
                }
            };
            etMark.addTextChangedListener(viewHolder.markWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns true when any subject with a non-empty id equals id. Subjects without an id are
     * skipped.
     */
    public boolean isAdd(String id) {
        for (Subject subject : list) {
            if (TextUtils.isEmpty(subject.getSubjectId())) {
                continue;
            }
            if (subject.getSubjectId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void refresh(List<Subject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so refresh must have set one first.
     */
    public void add(List<Subject> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Skips subjects with an empty id and sends "0" for a null score, but sends an empty-string
     * score as it is. For example, subject A with "90", B with null and C with "" give A:"90",
     * B:"0" and C:"".
     */
    public JSONArray getInfo() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        for (Subject subject : list) {
            if (TextUtils.isEmpty(subject.getSubjectId())) {
                continue;
            }
            jsonObject = new JSONObject();
            try {
                jsonObject.put("subjectId", subject.getSubjectId());
                jsonObject.put("score", subject.getScore() == null ? "0" : subject.getScore());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even when put threw, so it can be missing the score field.
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 根据 position 获取 viewType
     */
    @Override
    public int getItemViewType(int position) {
        // 1 marks the header row and 2 marks every subject row.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 根据 viewType 返回对应的布局文件
     */
    public int getLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.activity_achievement_input;
        } else {
            return R.layout.adapter_achievenment_input;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The score watcher from this holder's last bind, kept so the next bind can remove it
         * before setting new text.
         */
        TextWatcher markWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
