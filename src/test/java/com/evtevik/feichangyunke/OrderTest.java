/*
 * Exercises the my-orders area against the seeded orders. It goes from the me tab to the order
 * list, cancels an unpaid order, opens logistics and the detail screen, checks that row buttons
 * follow each row's status after a refresh shifts every row, and checks that a failed note save
 * still ends its request. Rows are found by course title and judged by their status label. The
 * backend's order state then confirms each change, such as pay_status after a cancel.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.OrderFlow.in;
import static com.evtevik.feichangyunke.OrderFlow.next;
import static com.evtevik.feichangyunke.OrderFlow.order;
import static com.evtevik.feichangyunke.StudyHelp.row;
import static com.evtevik.feichangyunke.OrderFlow.waitRow;
import static com.evtevik.feichangyunke.PayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.CreateOrModifyActivity;
import com.evtevik.feichangyunke.ui.activity.LogisticsActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.MyOrderActivity;
import com.evtevik.feichangyunke.ui.activity.MyOrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** My orders: the me tab's 我的订单 host, cancel, logistics, order detail; the rows' buttons; onFinish handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderTest {
    /**
     * The seeded unpaid order, 11601; recycledRowsShowTheirOwnButtons copies it to make a new
     * order.
     */
    static final String WAITING = "物理实验系列课（含教材）";
    static final String SHIPPED = "语文阅读系列课（含讲义）";

    @Before
    public void setUp() {
        // Only the state is reset here; meTab logs in for the first test and the others call
        // loggedIn themselves.
        Backend.fresh();
    }

    static String label(View row, int id) {
        return ((TextView) in(row, id)).getText().toString();
    }

    /** Me tab → 我的订单 → cancel the 待付款 one → 已取消; 查看物流 on 待收货 → the tracking rows; a row → its detail, whose bar offers only what its status allows. */
    @Test
    public void meTabOrdersCancelLogisticsDetail() {
        MainActivity main = OrderFlow.meTab();
        tap(main.findViewById(R.id.ll_order));
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rvMyOrder);
        View waiting = waitRow(rv, WAITING);
        assertEquals("待付款", label(waiting, R.id.tvMyOrderStatus));
        // 取消订单 is the unpaid row's action; the row is looked up again inside until because the
        // list rebinds after the cancel.
        tap(Backend.find(waiting, "取消订单"));
        until(() -> row(rv, WAITING) != null && "已取消".equals(label(row(rv, WAITING), R.id.tvMyOrderStatus)));
        // The cancelled order's pay_status becomes 2, the same value PayTest expects after the
        // countdown cancels an order.
        assertEquals("2", order("11601").get("pay_status").getAsString());

        View shipped = waitRow(rv, SHIPPED);
        assertEquals("待收货", label(shipped, R.id.tvMyOrderStatus));
        tap(Backend.find(shipped, "查看物流"));
        LogisticsActivity track = next(orders, LogisticsActivity.class);
        waitRow(track.findViewById(R.id.rvLogisitcsList), "商家已发货");
        assertTrue(OrderFlow.texts(track.findViewById(R.id.rvLogisitcsList)).contains("快件已到达杭州西湖区营业点"));
        assertEquals("快递单号：773000011602", text(track, R.id.tvLogisticsNum));
        assertEquals("申通快递", text(track, R.id.tvLogisticsName));

        // The order list stayed alive behind the logistics screen, so its rows can still be
        // tapped.
        tap(row(rv, SHIPPED));
        MyOrderDetailActivity info = next(orders, MyOrderDetailActivity.class);
        until(() -> "待收货".equals(text(info, R.id.tvOrderStatus)));
        assertEquals("文三路100号", text(info, R.id.tvUserAddress));
        assertEquals("￥65.00", text(info, R.id.tvPayable));
        // isShown also checks ancestors. A shipped order's detail bar offers tvCancelOrLogistics
        // but not pay; a completed order offers neither.
        assertTrue(info.findViewById(R.id.tvCancelOrLogistics).isShown());
        assertFalse(info.findViewById(R.id.tvToPayAct).isShown());

        tap(row(rv, "初中数学压轴题精讲"));
        MyOrderDetailActivity done = next(orders, MyOrderDetailActivity.class);
        until(() -> "已完成".equals(text(done, R.id.tvOrderStatus)));
        assertFalse(done.findViewById(R.id.tvCancelOrLogistics).isShown());
        assertFalse(done.findViewById(R.id.tvToPayAct).isShown());
    }

    /** A new order on top moves every row: each bound row shows its own status's buttons. */
    @Test
    public void recycledRowsShowTheirOwnButtons() {
        Backend.loggedIn();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rvMyOrder);
        waitRow(rv, SHIPPED);
        // Remembers how many rows are laid out now, so the refresh can be shown to add exactly
        // one.
        int shown = rv.getChildCount();
        JsonArray all = OrderFlow.state("orders");
        // Copies the unpaid order with a new id and a create_time far in the future, so after a
        // refresh it comes on top and every other row moves down one.
        JsonObject fresh = order("11601").deepCopy();
        fresh.addProperty("order_id", "11699");
        fresh.addProperty("create_time", "9999-01-01");
        all.add(fresh);
        Backend.put("orders", all.toString());
        // A downward drag from y 100 to 700 on srlMyOrder pulls to refresh, which makes the list
        // load the changed orders.
        OrderFlow.drag(orders.findViewById(R.id.srlMyOrder), 100, 700);
        until(() -> rv.getChildCount() == shown + 1);
        // Every laid-out row is judged by its own status label, so a reused row still showing
        // another status's buttons fails. 待付款 needs cancel and pay, 待收货 needs 查看物流 on the cancel
        // view and no pay, and any other status hides both.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            View cancel = in(r, R.id.tvCancel);
            View pay = in(r, R.id.tvToPay);
            switch (label(r, R.id.tvMyOrderStatus)) {
                case "待付款":
                    assertEquals("取消订单", label(r, R.id.tvCancel));
                    assertTrue(cancel.getVisibility() == View.VISIBLE && pay.getVisibility() == View.VISIBLE);
                    break;
                case "待收货":
                    assertEquals("查看物流", label(r, R.id.tvCancel));
                    assertTrue(cancel.getVisibility() == View.VISIBLE && pay.getVisibility() == View.GONE);
                    break;
                default:
                    assertTrue(cancel.getVisibility() == View.GONE && pay.getVisibility() == View.GONE);
            }
        }
    }

    /** A save that fails on the way still ends the request: onFinish reaches the screen, the save button works again. */
    @Test
    public void failedSaveLeavesSaveButtonLive() {
        Backend.loggedIn();
        // Opens the editor in create mode with content already typed.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CreateOrModifyActivity.class).putExtra("notedetailstatus", "create");
        CreateOrModifyActivity note = Robolectric.buildActivity(CreateOrModifyActivity.class, in).setup().get();
        ((EditText) note.findViewById(R.id.edtNoteContent)).setText("今天学习了订单");
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        // From here on, every OkGo request throws an IOException in the interceptor before
        // reaching the network.
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("offline");
        }).build());
        try {
            View save = note.findViewById(R.id.tvSaveNote);
            tap(save);
            // Save becomes clickable again only once the failed request's onFinish reaches the
            // screen, and the editor must stay open.
            until(save::isClickable);
            assertFalse(note.isFinishing());
        } finally {
            // Restored in finally, even when an assertion fails, so later tests sharing the OkGo
            // singleton don't run with a failing client.
            OkGo.getInstance().setOkHttpClient(online);
        }
    }
}
