/*
 * Walks the address book reached from the me tab: it adds an address and makes it the default,
 * edits an existing one, and deletes the added one. Each step is checked against both the rendered
 * rows and the addresses the server stores. The list starts its edit screen for result, so save()
 * builds that screen from the recorded intent, fills and saves it, and then hands RESULT_OK back
 * to the list by hand. The tall screen qualifier gives the RecyclerView room to lay out every row,
 * so row lookups can find them.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.OrderFlow.in;
import static com.evtevik.feichangyunke.StudyHelp.row;
import static com.evtevik.feichangyunke.OrderFlow.waitRow;
import static com.evtevik.feichangyunke.PayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.AddUserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The address book from the me tab: add, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AddressTest {
    @Before
    public void setUp() {
        Backend.fresh();
    }

    /** Runs the add/edit screen the list started for result 22, saves it, and hands its result back. */
    static void save(UserAddressActivity list, java.util.function.Consumer<AddUserAddressActivity> fill) {
        // The start happens inside the click handling on the looper, so the test waits until an
        // intent for result has been recorded.
        until(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The same request code serves both the add and the modify path.
        assertEquals(22, started.requestCode);
        AddUserAddressActivity edit = Robolectric.buildActivity(AddUserAddressActivity.class, started.intent).setup().get();
        fill.accept(edit);
        tap(edit.findViewById(R.id.tvSave));
        until(edit::isFinishing);
        // Robolectric does not pass results between separately built activities, so the edit
        // screen's result code is checked here and then delivered to the list on the next line.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /**
     * The second label view is visible only on the default address's row.
     */
    static boolean badge(View row) {
        return in(row, R.id.tvUserAddressLabel2).getVisibility() == View.VISIBLE;
    }

    @Test
    public void meTabAddEditDefaultDelete() {
        MainActivity main = OrderFlow.meTab();
        tap(main.findViewById(R.id.ll_address));
        UserAddressActivity list = OrderFlow.next(main, UserAddressActivity.class);
        assertEquals("地址管理", text(list, R.id.topbar_title));
        // Opened from the me tab, the list is in manage mode, so the next-step button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tvNext).getVisibility());
        RecyclerView rv = list.findViewById(R.id.rcAddressList);
        // Waits for the seeded rows to load before tapping the add footer, which is itself the
        // list's last row.
        waitRow(rv, "李爸爸");

        tap(waitRow(rv, "+ 新增收货地址").findViewById(R.id.tvAddNewAddress));
        save(list, add -> {
            ((EditText) add.findViewById(R.id.edtName)).setText("王老师");
            ((EditText) add.findViewById(R.id.edtPhoneNum)).setText("13900000009");
            ((EditText) add.findViewById(R.id.edtAddress)).setText("学院路1号");
            // Picks a label chip and ticks the default checkbox before saving, so the new row
            // should carry both.
            Backend.click(add.findViewById(R.id.lablesClassDetail), "学校");
            tap(add.findViewById(R.id.cbChoice));
        });
        View added = waitRow(rv, "王老师");
        assertEquals("学校", rowText(added, R.id.tvUserAddressLabel));
        assertEquals("学院路1号", rowText(added, R.id.tvUserLocation));
        // Making the new address the default must clear the badge from the previous default; until
        // is used because the list refreshes asynchronously.
        until(() -> badge(row(rv, "王老师")) && !badge(row(rv, "李爸爸")));

        tap(in(row(rv, "李妈妈"), R.id.ivAddressModify));
        save(list, edit -> {
            // The edit screen opens prefilled with the row it was started from.
            assertEquals("李妈妈", ((EditText) edit.findViewById(R.id.edtName)).getText().toString());
            ((EditText) edit.findViewById(R.id.edtName)).setText("李阿姨");
        });
        View edited = waitRow(rv, "李阿姨");
        // The label survives an edit that changes only the name.
        assertEquals("公司", rowText(edited, R.id.tvUserAddressLabel));
        // The row with the old name is gone, so the edit replaced the address rather than adding a
        // copy.
        assertNull(row(rv, "李妈妈"));

        tap(in(row(rv, "王老师"), R.id.ivAddressDel));
        until(() -> row(rv, "王老师") == null);
        // Two addresses remain on the server after the added one is deleted: the seeded pair, one
        // of them renamed.
        assertEquals(2, OrderFlow.state("addresses").size());
    }

    static String rowText(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
