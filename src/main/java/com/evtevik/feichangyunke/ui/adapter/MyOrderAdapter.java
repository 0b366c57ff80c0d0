/*
 * Binds one order record into a list row. The trade status picks the status label, its colour and
 * which action buttons show; then the order number, amounts and goods details are filled in. The
 * buttons open the pay screen or the logistics screen, or send a cancel request, and tapping the
 * row opens the order detail screen for a result. A cancel request answered with code 200 shows
 * the server message and posts event 108 carrying the order id on the default EventBus. The
 * adapter never changes its own data after a cancel.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.OrderEntity;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.LogisticsActivity;
import com.evtevik.feichangyunke.ui.activity.MyOrderDetailActivity;
import com.evtevik.feichangyunke.ui.activity.PayActivity;
import com.evtevik.feichangyunke.utils.GlideUtils;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderAdapter extends BaseQuickAdapter<OrderEntity.OrderInfo, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId, List<OrderEntity.OrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity.OrderInfo item) {
        // Maps the server's trade_status string to a local case index; "4" becomes 3. Any other
        // value, "3" included, leaves i at -1, so no status branch below runs and this call sets
        // neither the label nor the buttons. trade_status must be non-null, because a switch on a
        // null String throws NullPointerException.
        int i = -1;
        switch (item.getTrade_status()) {
            case "0":
                i = 0;
                break;
            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
        }

        switch (i) {
            case 0:
                // Awaiting payment: the only state that shows and wires both the cancel and pay
                // buttons.
                helper.setText(R.id.tvMyOrderStatus, "待付款");
                helper.setTextColor(R.id.tvMyOrderStatus, mContext.getResources().getColor(R.color.color_light_red));
                helper.setText(R.id.tvCancel, "取消订单");
                // Cancelling from this row always sends type "1" with the order id.
                helper.getView(R.id.tvCancel).setOnClickListener(view -> canselOrder(item.getId(), "1"));
                helper.getView(R.id.tvToPay).setOnClickListener(view -> {
                    //去支付
                    Intent intent = new Intent(mContext, PayActivity.class);
                    Bundle bundle = new Bundle();
                    // goods_info is read when the button is tapped, not when the row binds.
                    // PayActivity gets the course id, the order id and type "1" in one bundle.
                    bundle.putString("ec_id", item.getGoods_info().getEc_id().toString());
                    bundle.putString("order_id", item.getId());
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
                // setVisible(true) sets VISIBLE, so it also brings back buttons that another
                // branch set to GONE on this recycled row.
                helper.setVisible(R.id.tvCancel, true);
                helper.setVisible(R.id.tvToPay, true);
                break;
            case 1:
                // Completed: setGone(id, false) sets the view to GONE, so both buttons stop taking
                // space.
                helper.setText(R.id.tvMyOrderStatus, "已完成");
                helper.setTextColor(R.id.tvMyOrderStatus, mContext.getResources().getColor(R.color.app_theme_color_green));
                helper.setGone(R.id.tvToPay, false);
                helper.setGone(R.id.tvCancel, false);
                break;
            case 2:
                // Cancelled: the same button layout as completed, with a grey label.
                helper.setText(R.id.tvMyOrderStatus, "已取消");
                helper.setTextColor(R.id.tvMyOrderStatus, mContext.getResources().getColor(R.color.color_99));
                helper.setGone(R.id.tvToPay, false);
                helper.setGone(R.id.tvCancel, false);
                break;
            case 3:
                // Awaiting receipt: only the cancel view stays, relabelled as the logistics
                // button.
                helper.setText(R.id.tvMyOrderStatus, "待收货");
                helper.setTextColor(R.id.tvMyOrderStatus, mContext.getResources().getColor(R.color.color_orange));
                helper.setGone(R.id.tvToPay, false);
                // Reuses the cancel button as the logistics button; 待付款 sets its own text back.
                helper.setGone(R.id.tvCancel, true);
                helper.setText(R.id.tvCancel, "查看物流");
                // A view holds one click listener, so this replaces any cancel listener the view
                // had from an earlier bind.
                helper.getView(R.id.tvCancel).setOnClickListener(view -> {
                    //查看物流
                    LogisticsActivity.Companion.start(mContext, item);
                });
                break;
        }
        // Set before the goods_info check so these show even when goods_info is null.
        helper.setText(R.id.tvMyOrderNo, "编号：" + item.getOrder_number());
        // pay_amount is shown as given; order_amount below gets a yuan sign, and the item count in
        // that text is fixed at one.
        helper.setText(R.id.tvTotalPay, item.getPay_amount());
        helper.setText(R.id.tvOrderDescribe, "共计1件商品" + "￥" + item.getOrder_amount());

        // The row listener is set before the goods_info check, so rows without goods details still
        // open the detail screen.
        helper.itemView.setOnClickListener(v -> {
            //查看订单详情
            Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
            // The cast requires the list's context to be an Activity; the result goes back to that
            // Activity with request code 23.
            intent.putExtra("order_id", item.getId());
            ((Activity) mContext).startActivityForResult(intent, 23);
        });

        // Without goods_info the goods fields a recycled view last had are cleared.
        if (item.getGoods_info() == null) {
            GlideUtils.loadImage(mContext, "", ((ImageView) helper.getView(R.id.ivOrderPic)));
            helper.setText(R.id.tvOrderAuthor, "");
            helper.setText(R.id.tvOrderTitle, "");
            helper.setText(R.id.tvOrderNum, "");
            ((LabelsView) helper.getView(R.id.tvOrderLabels)).setLabels(new ArrayList<String>());
            // Returning here skips the goods fields and the labels below, which all read
            // goods_info.
            return;
        }

        // A null cover path is replaced by an empty string before it reaches GlideUtils.
        GlideUtils.loadImage(mContext, item.getGoods_info().getEc_cover() == null ? "" : item.getGoods_info().getEc_cover(), ((ImageView) helper.getView(R.id.ivOrderPic)));
        //老师
        if (item.getGoods_info().getTeacher_name() != null) {
            // A missing teacher gives an empty author, so a recycled row does not keep the
            // previous teacher.
            helper.setText(R.id.tvOrderAuthor, item.getGoods_info().getTeacher_name().getNick_name());
        } else {
            helper.setText(R.id.tvOrderAuthor, "");
        }
        helper.setText(R.id.tvOrderTitle, item.getGoods_info().getEc_title() != null ? item.getGoods_info().getEc_title() : "");
        // chapters_count is joined into the text, e.g. 12 gives "共12个章节".
        helper.setText(R.id.tvOrderNum, "共" + item.getGoods_info().getChapters_count() + "个章节");


        // The labels are always two, subject name then category; unlike teacher_name, subject_name
        // is not null-checked before use.
        List<String> list = new ArrayList<>();
        list.add(item.getGoods_info().getSubject_name().getS_name());
        list.add(item.getGoods_info().getCatetroy());
        ((LabelsView) helper.getView(R.id.tvOrderLabels)).setLabels(list);
    }

    /**
     * 取消订单
     */
    private void canselOrder(String orderId, String type) {
        // Sends a GET request tagged "canselOrder" with order_id and type. Only onSuccess is
        // overridden here, so the adapter reacts only to a successful response with code 200.
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("type", type);
        OkGoUtils.get("canselOrder", ApiConstants.URL_CANCELORDER, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response body is parsed into CommEntry, and the code and message fields
                // decide what follows.
                CommEntry entry = GsonUtils.fromJson(response.body(), CommEntry.class);
                if (200 == entry.code) {
                    //取消成功
                    ToastUtils.showShort(entry.message);
                    // Event 108 carries only the order id; the adapter does not update or remove
                    // the row itself.
                    EventBus.getDefault().post(new EventCenter<>(108, orderId));
                }
            }
        });
    }
}
