/*
 * Renders a tree of chapter groups as nested RecyclerViews. Each row shows a group name and two
 * lists: a child list built from a new ClassListAdapter over its children, and a chapter list from
 * ClassChapterListAdapter over its chapters. Rows start collapsed on every bind, and a tap flips
 * both lists together and swaps the arrow between down and up. The arrows are green only on the
 * top level. The type and isBuy values pass unchanged to every nested level. getOneClassDetail
 * fetches one chapter's detail and opens NewClassDetailActivity with an id picked by the row's
 * layout position.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.OneClassChapterEntity;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;
import com.evtevik.feichangyunke.utils.GlideUtils;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<SeriesClassEntity.DataInfo.ChapterInfo, BaseViewHolder> {

    /**
     * Arrow resource last chosen for any row; it is shared by all rows of this adapter and
     * reassigned right before each image load, so it holds no per-row state.
     */
    int defaultImage;
    /**
     * Only passed on to the nested adapters created in convert.
     */
    int type = 0;
    /**
     * When 0, only the row at layout position 0 can expand; any other value lets every row expand.
     */
    int isBuy = 0;
    /**
     * True only for the outermost adapter, because convert always builds nested adapters with
     * false.
     */
    boolean isFirstFloor = false;

    public ClassListAdapter(int layoutResId, List<SeriesClassEntity.DataInfo.ChapterInfo> data,int type,int isBuy,boolean isFirstFloor) {
        super(layoutResId, data);
        this.type = type;
        this.isBuy = isBuy;
        this.isFirstFloor = isFirstFloor;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesClassEntity.DataInfo.ChapterInfo item) {
        helper.setText(R.id.tvCLasstName, item.getDept_name());
        RecyclerView rvChildList = helper.getView(R.id.rvChildList);
        RecyclerView rvChapterList = helper.getView(R.id.rvChapterList);

        // Collapse both lists on every bind so that a recycled holder never keeps the expanded
        // state of the item it showed before.
        rvChildList.setVisibility(View.GONE);
        rvChapterList.setVisibility(View.GONE);
        ImageView iv_arrow = helper.getView(R.id.ivArrow);
        // A nested ClassListAdapter makes the tree recursive: it inherits type and isBuy but is
        // never first floor, so deeper levels get grey arrows.
        if (item.getChildren() != null && item.getChildren().size() > 0){
            ClassListAdapter classListAdapter = new ClassListAdapter(R.layout.item_class_list,item.getChildren(),type,isBuy,false);
            rvChildList.setAdapter(classListAdapter);
        } else {
            // Clearing the adapter keeps a recycled holder from showing the previous item's
            // children.
            rvChildList.setAdapter(null);
        }

        // Chapters are listed separately from child groups, so a row can show both at once when
        // expanded.
        if (item.getChapter_list() != null && item.getChapter_list().size() > 0){
            ClassChapterListAdapter classChapterTypeAdapter = new ClassChapterListAdapter(R.layout.item_class_chapter_list,item.getChapter_list());
            rvChapterList.setAdapter(classChapterTypeAdapter);
        } else {
            rvChapterList.setAdapter(null);
        }

        // grayLine1's visibility follows isFirstFloor; nested rows also set iv1 gone and use the
        // plain arrows instead of the green ones.
        helper.setGone(R.id.grayLine1,isFirstFloor);
        if (isFirstFloor){
            defaultImage = R.mipmap.icon_arrow_down_green;
        }else {
            defaultImage = R.mipmap.icon_arrow_down;
            helper.setGone(R.id.iv1,false);
        }
        // The arrow starts pointing down because both lists were just collapsed above.
        GlideUtils.loadImage(mContext, "", iv_arrow, defaultImage);

        // The listener captures this bind's holder and lists, so it toggles the row exactly as it
        // is currently bound.
        helper.itemView.setOnClickListener(v -> {
            // With isBuy 0, a tap on any row other than layout position 0 returns early; for
            // example the row at position 2 never expands.
            if (isBuy == 0) {
                if (helper.getLayoutPosition() != 0) {
                    return;
                }
            }
            // The visibility of rvChildList alone decides the state; both lists are always
            // switched together, so they stay in step.
            if (rvChildList.getVisibility() == View.VISIBLE) {
                rvChildList.setVisibility(View.GONE);
                rvChapterList.setVisibility(View.GONE);
                if (isFirstFloor){
                    defaultImage = R.mipmap.icon_arrow_down_green;
                }else {
                    defaultImage = R.mipmap.icon_arrow_down;
                }
                GlideUtils.loadImage(mContext, "", iv_arrow, defaultImage);
            } else {
                rvChildList.setVisibility(View.VISIBLE);
                rvChapterList.setVisibility(View.VISIBLE);
                if (isFirstFloor){
                    defaultImage = R.mipmap.icon_arrow_up_green;
                }else {
                    defaultImage = R.mipmap.icon_arrow_up;
                }
                GlideUtils.loadImage(mContext, "", iv_arrow, defaultImage);
            }

        });
    }

    /**
     * Requests detail for the chapter identified by the item's rank_dept_id, then reads the entry
     * at this row's layout position from the returned list for the id sent to the next screen.
     */
    private void getOneClassDetail(SeriesClassEntity.DataInfo.ChapterInfo data, final BaseViewHolder helper) {
        HttpParams params = new HttpParams();
        params.put("chapter_id", data.getRank_dept_id());
        OkGoUtils.get("getOneClassDetail", ApiConstants.URL_GETONELASSDETAIL, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OneClassChapterEntity oneClassChapterEntity = GsonUtils.fromJson(response.body(), OneClassChapterEntity.class);
                // Nothing happens when the returned list is null or empty.
                if (oneClassChapterEntity.getData().getList() != null && oneClassChapterEntity.getData().getList().size() > 0) {
                    Intent intent = new Intent(mContext, NewClassDetailActivity.class);
                    try {
                        // The row position is also passed on, and a NumberFormatException here
                        // ends in a short toast instead of opening the screen.
                        intent.putExtra("cc_id", oneClassChapterEntity.getData().getList().get(helper.getLayoutPosition()).getId());
                        intent.putExtra("position", helper.getLayoutPosition());
                        mContext.startActivity(intent);
                    } catch (java.lang.NumberFormatException e) {
                        ToastUtils.showShort("该章节暂无法预览");
                    }
                }
            }
        });
    }
}
