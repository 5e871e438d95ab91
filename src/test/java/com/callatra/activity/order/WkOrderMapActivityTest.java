/*
 * Tests the courier control map and supplies the helpers that WkAllocationTest uses to reach it.
 * openMap opens the map from the main screen and waits until the courier W002's marker is drawn.
 * mapOf reaches the fragment's map helper, which holds several kinds of drawing: markers keyed by
 * courier code plus "WK", markers keyed by order number plus "EA" or "ST", and paths keyed by
 * order number. grid and tapCourier act on the courier cards. The tests cover how picking a
 * courier and showing pending calls change the drawing, the name filter on the cards, and the
 * settings screen's round trip through PrefsStore and an activity result.
 */
package com.callatra.activity.order;

import static com.callatra.CourierSteps.next;
import static com.callatra.CourierSteps.ordNo;
import static com.callatra.CourierSteps.rows;
import static com.callatra.CourierSteps.started;
import static com.callatra.CourierSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.CourierSteps;
import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.activity.more.WkOrderMapSettingActivity;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.dialog.WkMenuDialog;
import com.callatra.dialog.WkOrderDialog;
import com.callatra.fragment.order.WkOrderMapFragment;
import com.callatra.session.PrefsStore;
import com.naver.maps.map.overlay.Marker;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import map.view.core.MapController;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WkOrderMapActivityTest {

    /**
     * Replaced in every start call and stopped in stop.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        // Open screens are closed before the server stops.
        CourierSteps.closeAll();
        server.stop();
    }

    static WkOrderMapFragment fragment(WkOrderMapActivity map) {
        // The fragment is looked up by its container id fg_control; the cast fails if a different
        // fragment sits there.
        return (WkOrderMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.fg_control);
    }

    /** The fragment's map helper, which keeps what the map shows. */
    static MapController mapOf(WkOrderMapActivity map) {
        // Reads the private field naverMap by reflection, so a rename of that field breaks every
        // helper here at run time. The value is null until the fragment has built its map, which
        // openMap waits for.
        return ReflectionHelpers.getField(fragment(map), "naverMap");
    }

    /** The control map as the main screen's map button opens it, once the map shows the couriers. */
    static WkOrderMapActivity openMap(MainActivity main) {
        main.findViewById(R.id.btn_wk_map).performClick();
        WkOrderMapActivity map = next(main, WkOrderMapActivity.class);
        // The marker of W002 serves as proof that the couriers have been loaded and drawn, not
        // just that the map exists.
        assertTrue(Robo.waitFor(() -> mapOf(map) != null && mapOf(map).getMarker("W002WK") != null));
        return map;
    }

    static RecyclerView grid(WkOrderMapActivity map) {
        // Only the grid layout's list; after the settings switch to the list layout, cards are in
        // rv_wk_list_type_list instead.
        return map.findViewById(R.id.rv_wk_list_type_grid);
    }

    /** Taps a courier's name on its card, as the user picks a courier. */
    static void tapCourier(WkOrderMapActivity map, RecyclerView cards, String name) {
        // Only the rows that rows returns are searched, and the name view itself is clicked rather
        // than the card. A miss fails with every text the cards show.
        for (View card : rows(cards)) {
            TextView nameView = card.findViewById(R.id.tv_name);
            if (name.equals(nameView.getText().toString())) {
                nameView.performClick();
                return;
            }
        }
        throw new AssertionError("no card " + name + " in " + texts(cards));
    }

    private static int color(Activity activity, int colorRes) {
        // Resolves the colour resource to its int value, the form a path's getColor returns, so
        // the two can be compared with equals.
        return ContextCompat.getColor(activity, colorRes);
    }

    @Test
    public void mapShowsCouriersAndTheSelectedCouriersOrders() {
        MainActivity main = CourierSteps.openMain();
        WkOrderMapActivity map = openMap(main);
        MapController markers = mapOf(map);

        // every courier at its position, no order before a courier is picked
        Marker w001 = markers.getMarker("W001WK");
        assertNotNull(w001);
        // A tolerance of 1e-9 means the marker must sit exactly at the coordinates the server
        // sent.
        assertEquals(37.4985, w001.getPosition().latitude, 1e-9);
        assertEquals(127.0281, w001.getPosition().longitude, 1e-9);
        // Order markers are drawn only after a courier is picked.
        assertNull(markers.getMarker(ordNo("0004") + "EA"));
        assertEquals("전체 (0/2)", ((TextView) map.findViewById(R.id.btn_map_all)).getText().toString());
        // 3 calls waiting (2001, 1002, 2002), 2 running (3001, 3003)
        assertEquals("배달요청:3  운행:2", ((TextView) map.findViewById(R.id.tv_ord_status)).getText().toString());
        // texts flattens the cards in order, four texts per card: name, order count, "0" and
        // address.
        assertEquals(Arrays.asList("정배달", "배달 1건", "0", "서울특별시 강남구 역삼동 825-7 테헤란오피스텔 1507호",
                "최배송", "배달 1건", "0", "서울특별시 서초구 서초동 1330-5 서초래미안아파트 105동 802호"), texts(grid(map)));

        // picking 정배달 draws it alone with its running order (3003 출발) and opens its menu
        tapCourier(map, grid(map), "정배달");
        // Picking a courier starts its menu with its code as WK_CODE.
        Intent menu = started(map, WkMenuDialog.class);
        assertEquals("W002", menu.getStringExtra("WK_CODE"));
        // Once a courier is picked, only that courier's marker is left on the map.
        assertNull(markers.getMarker("W001WK"));
        assertNotNull(markers.getMarker("W002WK"));
        assertNull(markers.getMarker(ordNo("0004") + "EA"));
        Marker customer = markers.getMarker(ordNo("0003") + "EA");
        assertEquals(37.4980, customer.getPosition().latitude, 1e-9);
        // Each running order gets a customer marker ("EA") and a store marker ("ST"), and a path
        // whose colour depends on the order's status.
        Marker store = markers.getMarker(ordNo("0003") + "ST");
        assertEquals(37.4995, store.getPosition().latitude, 1e-9);
        assertEquals(color(map, R.color.map_line_start), markers.getPath(ordNo("0003")).getColor());

        // a tap on a customer marker opens the order's menu, one on the courier its running orders
        markers.getMarker(ordNo("0003") + "EA").performClick();
        assertEquals(ordNo("0003"), started(map, OrderMenuDialog.class).getStringExtra("ORDER_NO"));
        markers.getMarker("W002WK").performClick();
        // A tap on the courier's own marker opens its order list with MAP_YN set to "Y".
        Intent orders = started(map, WkOrderDialog.class);
        assertEquals("W002", orders.getStringExtra("WK_CODE"));
        assertEquals("Y", orders.getStringExtra("MAP_YN"));

        // with pending calls shown, the calls waiting for a courier are drawn too
        assertNull(markers.getMarker(ordNo("0005") + "EA"));
        CheckBox ready = map.findViewById(R.id.cb_toolbar_ready_view_yn);
        ready.performClick();
        assertTrue(ready.isChecked());
        assertNotNull(markers.getMarker(ordNo("0005") + "EA"));
        // Waiting calls are coloured by status: 0005 gets map_line_ready and 0006 gets
        // map_line_wait.
        assertEquals(color(map, R.color.map_line_ready), markers.getPath(ordNo("0005")).getColor());
        assertEquals(color(map, R.color.map_line_wait), markers.getPath(ordNo("0006")).getColor());
        // Unchecking removes only the pending calls; the picked courier's order 0003 stays drawn.
        ready.performClick();
        assertNull(markers.getMarker(ordNo("0005") + "EA"));
        assertNotNull(markers.getMarker(ordNo("0003") + "EA"));

        // picking 최배송 swaps in its order (3001 배차)
        tapCourier(map, grid(map), "최배송");
        // Picking the other courier replaces the first courier's marker and orders rather than
        // adding to them.
        assertEquals(color(map, R.color.map_line_action), markers.getPath(ordNo("0004")).getColor());
        assertNull(markers.getMarker(ordNo("0003") + "EA"));
        assertNull(markers.getMarker("W002WK"));

        // 전체 shows every courier again
        map.findViewById(R.id.btn_map_all).performClick();
        assertNotNull(markers.getMarker("W002WK"));
        assertNull(markers.getMarker(ordNo("0004") + "EA"));
    }

    @Test
    public void nameFilterNarrowsTheCourierCards() {
        MainActivity main = CourierSteps.openMain();
        WkOrderMapActivity map = openMap(main);
        EditText search = map.findViewById(R.id.et_wk_name_search);
        assertTrue(Robo.waitFor(() -> grid(map).getAdapter().getItemCount() == 2));

        // A partial name is enough to match a card.
        search.setText("정배");
        assertTrue(Robo.waitFor(() -> grid(map).getAdapter().getItemCount() == 1));
        assertTrue(texts(grid(map)).contains("정배달"));
        // the map keeps every courier
        assertNotNull(mapOf(map).getMarker("W001WK"));

        // None of this card's shown texts contains "5555", so the filter also matches on a field
        // the card does not show.
        search.setText("5555");
        assertTrue(Robo.waitFor(() -> texts(grid(map)).contains("최배송")));
        assertEquals(1, grid(map).getAdapter().getItemCount());

        search.setText("없는이름");
        assertTrue(Robo.waitFor(() -> grid(map).getAdapter().getItemCount() == 0));
        // With no match, the grid's empty view is shown.
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_wk_list_type_grid_empty).getVisibility());

        // The delete button clears the text, restores both cards and hides the empty view.
        map.findViewById(R.id.btn_wk_name_delete).performClick();
        assertEquals("", search.getText().toString());
        assertTrue(Robo.waitFor(() -> grid(map).getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, map.findViewById(R.id.tv_wk_list_type_grid_empty).getVisibility());
    }

    @Test
    public void settingsRoundTripChangesTheCourierList() {
        MainActivity main = CourierSteps.openMain();
        WkOrderMapActivity map = openMap(main);
        assertEquals(View.VISIBLE, map.findViewById(R.id.lv_wk_list_type_grid).getVisibility());
        // The span count equals the saved count of 3 that the settings screen shows below.
        assertEquals(3, ((GridLayoutManager) grid(map).getLayoutManager()).getSpanCount());

        map.findViewById(R.id.btn_toolbar_setting).performClick();
        // Settings are started for a result, so the map applies them only in its result handling.
        Intent request = shadowOf(map).getNextStartedActivityForResult().intent;
        WkOrderMapSettingActivity settings = CourierSteps.open(WkOrderMapSettingActivity.class, request);
        assertEquals("3", ((EditText) settings.findViewById(R.id.et_with_cnt)).getText().toString());
        ((RadioGroup) settings.findViewById(R.id.rg_list_type)).check(R.id.rb_list_type_list);
        ((EditText) settings.findViewById(R.id.et_with_cnt)).setText("9");
        ((EditText) settings.findViewById(R.id.et_font_size)).setText("");
        ((CheckBox) settings.findViewById(R.id.cb_sa_addr_view)).setChecked(true);
        // Saving writes list type 1, a count of 9, an empty font size and the address option.
        settings.findViewById(R.id.btn_save).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // out-of-range numbers are kept to their limits
        PrefsStore prefs = PrefsStore.getInstance();
        assertEquals(1, prefs.getInt("WK_CONTROL_LIST_TYPE", 0));
        // The count of 9 is stored as 6 and the empty font size also as 6, so out-of-range or
        // missing numbers never reach the map as entered.
        assertEquals(6, prefs.getInt("WK_CONTROL_WITH_CNT", 0));
        assertEquals(6, prefs.getInt("WK_CONTROL_FONT_SIZE", 0));
        assertTrue(prefs.getBoolean("WK_CONTROL_SA_ADDR_VIEW", false));

        // The result is handed back by hand; the map then hides the grid and shows the list
        // layout.
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertEquals(View.GONE, map.findViewById(R.id.lv_wk_list_type_grid).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.lv_wk_list_type_list).getVisibility());
        RecyclerView list = map.findViewById(R.id.rv_wk_list_type_list);
        assertTrue(Robo.waitFor(() -> texts(list).size() == 4));
        // In the list layout each courier has two texts, its name and a pair of counts, so two
        // couriers give four.
        assertEquals(Arrays.asList("정배달", "0/1", "최배송", "1/0"), texts(list));

        // the settings screen opens with what was saved
        WkOrderMapSettingActivity again = CourierSteps.open(WkOrderMapSettingActivity.class, request);
        assertEquals(R.id.rb_list_type_list, ((RadioGroup) again.findViewById(R.id.rg_list_type)).getCheckedRadioButtonId());
        assertEquals("6", ((EditText) again.findViewById(R.id.et_with_cnt)).getText().toString());
        assertFalse(again.isFinishing());
    }
}
