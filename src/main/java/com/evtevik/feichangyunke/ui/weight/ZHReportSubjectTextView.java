/*
 * Text view that fetches and shows one subject's accuracy rate for a year on its own. Each call
 * clears the text, tags the view with subject and year, and posts the request. The response is
 * applied only if the tag still matches, so a recycled list row never shows an older request's
 * result.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.TjReportEntry;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 综合报告里一门学科的正确率：自己按学科和年份请求，data.rate 为小数（0.856 显示 85.60%）。
 */
public class ZHReportSubjectTextView extends AppCompatTextView {

    public ZHReportSubjectTextView(Context context) {
        super(context);
    }

    public ZHReportSubjectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 请求并显示该学科在 year 年的正确率。列表复用本控件时，只显示最后一次请求的结果。
     */
    public void getSubRight(FamousSubjectEntry entry, String year) {
        final String key = entry.subjectId + "_" + year;
        setTag(key);
        setText("");
        HttpParams params = new HttpParams();
        params.put("sid", entry.subjectId);
        params.put("year", year);
        OkGoUtils.post("getSubRight", ApiConstants.URL_GETSUBJECTRIGHT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A stale tag or any non-200 code leaves the text blank, as it was cleared above.
                if (!key.equals(getTag()) || JSonUtil.pramCommJson(response.body()).code != 200) {
                    return;
                }
                TjReportEntry right = JSonUtil.pramTjSubrpt(response.body());
                // A NaN rate is treated as missing data: the body is logged and the text stays
                // empty.
                if (Double.isNaN(right.rate)) {
                    MLog.e("getSubRight: " + response.body());
                    return;
                }
                // The minimum width of 3 never pads, because two decimals already give four
                // characters; a rate of 1 prints 100.00%.
                setText(String.format("%3.2f%%", right.rate * 100));
            }
        });
    }
}
