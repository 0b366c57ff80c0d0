/*
 * Walks a student through buying series courses: the course detail's buy button, the confirm
 * screen, order creation, the pay screen with its channels, the success and fail screens, the
 * payment countdown and the address picker for printed courses. Payment answers come from
 * PayTask.setNextResult. Results are checked in the backend's order state, read with
 * OrderFlow.order for pay_status, address_id and goods_id. Each step is usually reached by tapping
 * and then building the intent the previous screen started, so extras such as order_id and ec_id
 * pass along exactly as the app sets them.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.OrderFlow.next;
import static com.evtevik.feichangyunke.OrderFlow.order;
import static com.evtevik.feichangyunke.OrderFlow.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.ConfirmOrderActivity;
import com.evtevik.feichangyunke.ui.activity.MyOrderDetailActivity;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.PayActivity;
import com.evtevik.feichangyunke.ui.activity.PayFailActivity;
import com.evtevik.feichangyunke.ui.activity.PaySuccessActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Buying a series course: confirm, create, pay (Alipay and WeChat stand-ins), countdown, addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
        // Clears any answer an earlier test queued, so an unpaid test can't be paid by leftover
        // state.
        com.alipay.sdk.app.PayTask.setNextResult(null);
    }

    /**
     * Also used by OrderTest, which imports it statically.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the pay screen directly for an existing order and returns once tvOrderPrice is filled,
     * meaning the order has loaded.
     */
    static PayActivity payScreen(String orderId, String type, String ecId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("order_id", orderId).putExtra("type", type).putExtra("ec_id", ecId);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        until(() -> text(pay, R.id.tvOrderPrice).length() > 0);
        return pay;
    }

    /** The course's detail screen, loaded, after a tap on its buy button. */
    static SeriesClassDetailActivity detail(int ecId, String title) {
        // Loads course ecId as type 1 and taps buy, so callers only follow the next screen: the
        // confirm screen for 11902, or the address picker for the printed 11901.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SeriesClassDetailActivity.class).putExtra("type", 1).putExtra("ec_id", ecId);
        SeriesClassDetailActivity detail = Robolectric.buildActivity(SeriesClassDetailActivity.class, in).setup().get();
        until(() -> title.equals(text(detail, R.id.tvClassDetailTitle)));
        tap(detail.findViewById(R.id.tvConfirmOrder));
        return detail;
    }

    /** Detail's buy button → confirm → create → Alipay (the test's own call says paid) → success, 已完成, bought. */
    @Test
    public void buyWithAlipayPaidEndsCompletedAndBought() {
        ConfirmOrderActivity confirm = next(detail(11902, "初中数学思维课"), ConfirmOrderActivity.class);
        until(() -> "￥49.00".equals(text(confirm, R.id.tvPayable)));
        assertEquals("初中数学思维课", text(confirm, R.id.tvClassName));
        // Course 11902 needs no delivery, so the address block stays hidden.
        assertEquals(View.GONE, confirm.findViewById(R.id.clUserAddress).getVisibility());

        tap(confirm.findViewById(R.id.tvToPayAct));
        Intent toPay = Backend.started(confirm);
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        // Tapping tvToPayAct created the order; its id is taken from the pay intent, and it sits
        // at pay_status 0 until paid.
        String orderId = toPay.getStringExtra("order_id");
        assertEquals("11902", toPay.getStringExtra("ec_id"));
        assertEquals("0", order(orderId).get("pay_status").getAsString());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        until(() -> text(pay, R.id.tvShouldPay).contains("49.00"));
        assertTrue(text(pay, R.id.tvFinishTime).startsWith("1"));

        // Queued before the tap, so the Alipay call receives a paid answer carrying this order's
        // own id and amount.
        OrderFlow.alipayPaid(orderId, "49.00");
        tap(pay.findViewById(R.id.cbAliPay));
        tap(pay.findViewById(R.id.tvPay));
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        assertEquals("使用支付宝付款", text(success, R.id.tvPayChannel));
        // After the paid answer the backend holds pay_status 1 for the order.
        assertEquals("1", order(orderId).get("pay_status").getAsString());

        tap(success.findViewById(R.id.tvCheckOrder));
        MyOrderDetailActivity info = next(success, MyOrderDetailActivity.class);
        until(() -> "已完成".equals(text(info, R.id.tvOrderStatus)));
        assertEquals("初中数学思维课", text(info, R.id.tvClassName));

        // Built directly, to check that the course now appears among purchased ones.
        MyPurchasedActivity bought = Robolectric.buildActivity(MyPurchasedActivity.class).setup().get();
        waitRow(bought.findViewById(R.id.rvMyPurchasedList), "初中数学思维课");
    }

    /** No box ticked sends nothing; WeChat hands the request to an absent app; Alipay's stand-in answers unpaid. */
    @Test
    public void unpaidChannelsLeaveOrderWaiting() {
        // Seeded unpaid order 11601 for course 11901, priced 107.00.
        PayActivity pay = payScreen("11601", "1", "11901");
        assertEquals("107.00", text(pay, R.id.tvOrderPrice));
        tap(pay.findViewById(R.id.tvPay));
        // The condition is true at once; the call only lets the tap's work run before checking
        // that nothing started and no Alipay request reached the backend.
        Backend.until(() -> true);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(order("11601").has("alipay_issued"));

        // WX_PAY_ID gets a known value first; the wait below ends only after the WeChat path
        // overwrites it, which shows that branch ran even though no app takes the request.
        Configs.WX_PAY_ID = "YOUR_WECHAT_APP_ID";
        tap(pay.findViewById(R.id.cbWeChat));
        tap(pay.findViewById(R.id.tvPay));
        until(() -> "wxstub0000000000".equals(Configs.WX_PAY_ID));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", order("11601").get("pay_status").getAsString());

        // Ticking Alipay unticks WeChat, so only one channel is ever chosen.
        tap(pay.findViewById(R.id.cbAliPay));
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.cbWeChat)).isChecked());
        // No answer is queued (setUp cleared it), so the Alipay call ends unpaid: PayFailActivity
        // opens, the order stays at 0, and its detail still shows 待付款.
        tap(pay.findViewById(R.id.tvPay));
        next(pay, PayFailActivity.class);
        assertEquals("0", order("11601").get("pay_status").getAsString());
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("order_id", "11601");
        MyOrderDetailActivity info = Robolectric.buildActivity(MyOrderDetailActivity.class, in).setup().get();
        until(() -> "待付款".equals(text(info, R.id.tvOrderStatus)));
    }

    /** The stand-in says 2 s are left: at 0 the screen cancels the order and closes. */
    @Test
    public void countdownAtZeroCancelsOrder() {
        JsonArray orders = OrderFlow.state("orders");
        // Moves the order's create_ms 898,000 ms into the past, which the backend turns into 2 s
        // left, so the countdown reaches 0 well within the wait.
        for (int i = 0; i < orders.size(); i++) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (o.get("order_id").getAsString().equals("11601")) o.addProperty("create_ms", System.currentTimeMillis() - 898_000);
        }
        Backend.put("orders", orders.toString());
        PayActivity pay = payScreen("11601", "1", "11901");
        until(pay::isFinishing);
        // At zero the screen cancels the order: pay_status and trade_status both become 2.
        assertEquals("2", order("11601").get("pay_status").getAsString());
        assertEquals("2", order("11601").get("trade_status").getAsString());
    }

    /** A printed course: the buy button picks an address first; no row chosen → toast; a tapped row goes on with its address, and the confirm screen's own picker keeps the course. */
    @Test
    public void printedCourseGoesThroughChosenAddress() {
        UserAddressActivity pick = next(detail(11901, "物理实验系列课（含教材）"), UserAddressActivity.class);
        RecyclerView rv = pick.findViewById(R.id.rcAddressList);
        // 李爸爸 is the default address, its box already ticked when the picker opens.
        View first = waitRow(rv, "李爸爸");
        assertTrue(((android.widget.CheckBox) first.findViewById(R.id.cbAddressDefault)).isChecked());
        // Tapping the row body alone doesn't choose an address: next only toasts and starts
        // nothing.
        tap(first.findViewById(R.id.llAddressItem));
        tap(pick.findViewById(R.id.tvNext));
        assertEquals("您还未选择收货地址", Backend.toast());
        assertNull(shadowOf(pick).getNextStartedActivity());

        // Ticking 李妈妈's box is what chooses the address that next passes on.
        tap(waitRow(rv, "李妈妈").findViewById(R.id.cbAddressDefault));
        tap(pick.findViewById(R.id.tvNext));
        ConfirmOrderActivity confirm = next(pick, ConfirmOrderActivity.class);
        until(() -> "￥107.00".equals(text(confirm, R.id.tvPayable)));
        assertEquals("李妈妈", text(confirm, R.id.tvUserName));
        assertEquals("公司", text(confirm, R.id.tvUserAddressLabel));
        // The printed course adds 8.00 freight, and the payable total is 107.00.
        assertEquals("￥8.00", text(confirm, R.id.tvFreightPrice));

        // Changing the address from the confirm screen must keep the course: the picker's intent
        // carries goodId 11901.
        tap(confirm.findViewById(R.id.clUserAddress));
        UserAddressActivity again = next(confirm, UserAddressActivity.class);
        tap(waitRow(again.findViewById(R.id.rcAddressList), "李妈妈").findViewById(R.id.llAddressItem));
        tap(again.findViewById(R.id.tvNext));
        Intent second = Backend.started(again);
        assertEquals("11901", second.getStringExtra("goodId"));
        ConfirmOrderActivity confirm2 = Robolectric.buildActivity(ConfirmOrderActivity.class, second).setup().get();
        until(() -> "￥107.00".equals(text(confirm2, R.id.tvPayable)));
        tap(confirm2.findViewById(R.id.tvToPayAct));
        String orderId = Backend.started(confirm2).getStringExtra("order_id");
        // The created order records address 11502, the address chosen through the pickers, and
        // goods 11901.
        assertEquals("11502", order(orderId).get("address_id").getAsString());
        assertEquals(11901, order(orderId).get("goods_id").getAsInt());
    }

    /** A course that costs nothing is paid at create: straight to the success screen, no channel row. */
    @Test
    public void freeCourseIsPaidAtCreate() {
        // Course 11903 costs 0.00; the confirm screen is opened directly by goodId.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("goodId", "11903");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, in).setup().get();
        until(() -> "￥0.00".equals(text(confirm, R.id.tvPayable)));
        tap(confirm.findViewById(R.id.tvToPayAct));
        // A free order is paid when it is created and goes straight to the success screen,
        // skipping PayActivity; the channel row and the amount are hidden.
        PaySuccessActivity success = next(confirm, PaySuccessActivity.class);
        assertEquals(View.GONE, success.findViewById(R.id.rlChannel).getVisibility());
        assertEquals(View.GONE, success.findViewById(R.id.tvShouldPay).getVisibility());
        String orderId = success.getIntent().getStringExtra("order_id");
        assertEquals("1", order(orderId).get("pay_status").getAsString());
        tap(success.findViewById(R.id.tvCheckClssDetail));
        Intent course = Backend.started(success);
        assertEquals(SeriesClassDetailActivity.class.getName(), course.getComponent().getClassName());
        // The success screen's course button opens the detail with ec_id 11903 and type 3, not the
        // type 1 that detail() uses.
        assertEquals(11903, course.getIntExtra("ec_id", 0));
        assertEquals(3, course.getIntExtra("type", 0));
    }
}
