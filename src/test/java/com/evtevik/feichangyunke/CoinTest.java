/*
 * Robolectric tests of course coins against the in-process Backend. Buying a fixed tier goes from
 * the coin screen through the pay screen and a queued pay answer to a paid order, a higher balance
 * and a bill. A typed amount creates an unpaid order only when it is not blank, and the bill lists
 * page by ten and refresh. The tall screen qualifier lets a list lay out every row a test looks
 * for, since RecyclerView only creates the children that fit.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.OrderFlow.count;
import static com.evtevik.feichangyunke.OrderFlow.next;
import static com.evtevik.feichangyunke.OrderFlow.order;
import static com.evtevik.feichangyunke.OrderFlow.waitRow;
import static com.evtevik.feichangyunke.PayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.ClassCoinActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.MyClassCoinDetailActivity;
import com.evtevik.feichangyunke.ui.activity.PayActivity;
import com.evtevik.feichangyunke.ui.activity.PaySuccessActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Course coins: balance, buying a tier through the pay screen, the bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CoinTest {
    @Before
    public void setUp() {
        Backend.fresh();
        // PayTask.setNextResult is static, so any answer queued by an earlier test is cleared
        // before each one.
        com.alipay.sdk.app.PayTask.setNextResult(null);
    }

    /** Me tab → 我的课程币 → tier 10/12 → paid by the test's own Alipay answer → balance +12, bill "充值 ￥10 +12". */
    @Test
    public void paidTierAddsCoinsAndBill() {
        MainActivity main = OrderFlow.meTab();
        tap(main.findViewById(R.id.ll_coin));
        ActivityController<ClassCoinActivity> coins = OrderFlow.follow(main, ClassCoinActivity.class);
        ClassCoinActivity coin = coins.get();
        until(() -> "20".equals(text(coin, R.id.tvCoinNum)));
        tap(waitRow(coin.findViewById(R.id.rcClassCoin), "12个课程币"));
        Intent toPay = Backend.started(coin);
        // type "2" marks a coin order, the same value the stored order carries in
        // typedAmountOnlyWhenNotBlank.
        assertEquals("2", toPay.getStringExtra("type"));
        String orderId = toPay.getStringExtra("order_id");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        until(() -> "10.00".equals(text(pay, R.id.tvOrderPrice)));
        // Queues the paid answer for this order id and amount before pay is tapped.
        OrderFlow.alipayPaid(orderId, "10.00");
        tap(pay.findViewById(R.id.cbAliPay));
        tap(pay.findViewById(R.id.tvPay));
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        assertEquals("1", order(orderId).get("pay_status").getAsString());
        tap(success.findViewById(R.id.tvCheckClssDetail));
        // A coin order has no course, so the course button only toasts and the success screen
        // stays open.
        assertEquals("暂未获取到课程数据", Backend.toast());
        assertFalse(success.isFinishing());

        // Pausing and resuming the coin screen makes it show the balance again: the 20 from before
        // plus the 12 bought gives 32.
        coins.pause().resume();
        until(() -> "32".equals(text(coin, R.id.tvCoinNum)));
        tap(coin.findViewById(R.id.tvMyCoin));
        MyClassCoinDetailActivity bills = next(coin, MyClassCoinDetailActivity.class);
        View bill = waitRow(bills.findViewById(R.id.rv1), "充值 ￥10");
        assertEquals("+12", ((android.widget.TextView) bill.findViewById(R.id.tvPrice)).getText().toString());
    }

    /** A blank amount sends nothing; a typed one buys as many coins as it pays. */
    @Test
    public void typedAmountOnlyWhenNotBlank() {
        Backend.loggedIn();
        ClassCoinActivity coin = Robolectric.buildActivity(ClassCoinActivity.class).setup().get();
        int orders = OrderFlow.state("orders").size();
        ((EditText) coin.findViewById(R.id.edt)).setText("  ");
        // Spaces only count as blank: nothing is started and no order is added.
        tap(coin.findViewById(R.id.tvNext));
        // A condition that is already true just gives queued work a turn before the checks.
        until(() -> true);
        assertNull(shadowOf(coin).getNextStartedActivity());
        assertEquals(orders, OrderFlow.state("orders").size());

        ((EditText) coin.findViewById(R.id.edt)).setText("15");
        tap(coin.findViewById(R.id.tvNext));
        JsonObject o = order(Backend.started(coin).getStringExtra("order_id"));
        assertEquals("2", o.get("type").getAsString());
        assertEquals("15", o.get("total").getAsString());
        // Unlike the tiers (10 paid for 12 coins), a typed 15 pays 15 and buys 15 coins, and the
        // order starts unpaid with pay_status "0".
        assertEquals("15", o.get("kcb").getAsString());
        assertEquals("0", o.get("pay_status").getAsString());
    }

    /** Load-more asks for the next page (no repeats); a refresh starts both bill lists over. */
    @Test
    public void billPagesLoadNextAndRefreshBoth() {
        Backend.loggedIn();
        JsonArray bills = OrderFlow.state("kcbBills");
        // Adds 11 incoming bills worth 1 to 11. With the incoming bill already stored that makes
        // 12, which at ten a page loads as 10 and then 2.
        for (int i = 0; i < 11; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("studentId", "1");
            b.addProperty("dir", "in");
            b.addProperty("create_time", "2020-01-" + (10 + i));
            b.addProperty("total", String.valueOf(i + 1));
            b.addProperty("kcb", String.valueOf(i + 1));
            b.addProperty("remark", "充值");
            bills.add(b);
        }
        Backend.put("kcbBills", bills.toString());
        MyClassCoinDetailActivity detail = Robolectric.buildActivity(MyClassCoinDetailActivity.class).setup().get();
        RecyclerView in = detail.findViewById(R.id.rv1);
        RecyclerView out = detail.findViewById(R.id.rv2);
        until(() -> count(in) == 10);
        View srl = detail.findViewById(R.id.srlClassCoinList);
        // Dragging up from y 600 to 100 asks for the next page, and 10 + 2 gives 12 rows.
        OrderFlow.drag(srl, 600, 100);
        until(() -> count(in) == 12);
        until(() -> true);
        // Checked again after one more turn, so a repeated page request would show as more than
        // 12.
        assertEquals(12, count(in));
        assertEquals(1, count(out));
        // Dragging down refreshes: the incoming list drops back to its first 10 rows and the
        // outgoing one still holds its single bill.
        OrderFlow.drag(srl, 100, 700);
        until(() -> count(in) == 10);
        assertEquals(1, count(out));
    }
}
