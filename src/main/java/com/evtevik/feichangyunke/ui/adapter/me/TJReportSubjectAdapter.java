/*
 * Shows subjects as a list with one highlighted row. Each bound row gets the subject name, and the
 * row whose position equals sel_pos also gets the selected text state and a visible indicator
 * view. Callers replace the data with refresh and move the highlight with setSel_pos, and both
 * rebind every row.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

import java.util.List;

public class TJReportSubjectAdapter extends BaseRecyclerAdapter<FamousSubjectEntry> {

    public TJReportSubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FamousSubjectEntry bean = list.get(position);
        TextView tv_1 = holder.getView(R.id.tv_1);
        View v_1 = holder.getView(R.id.v_1);

        tv_1.setText(bean.subjectName);
        // Both branches set the state explicitly because a recycled holder keeps the selected
        // state and indicator visibility of the row it showed before.
        if (sel_pos == position) {
            tv_1.setSelected(true);
            v_1.setVisibility(View.VISIBLE);
        } else {
            tv_1.setSelected(false);
            v_1.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 0, so the first row is highlighted until setSel_pos is called.
     */
    int sel_pos = 0;
    public void setSel_pos(int sel_pos) {
        this.sel_pos = sel_pos;
        notifyDataSetChanged();
    }

    public void refresh(List<FamousSubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_tj_subject_list;
    }
}
