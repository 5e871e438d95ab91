package com.callatra.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.macro.OrderRepository;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void dump(View v, String indent) {
        if (v instanceof TextView) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " shown=" + v.isShown() + " '" + ((TextView) v).getText() + "'");
        } else if (v instanceof RecyclerView) {
            System.out.println(indent + "RV " + v.getResources().getResourceEntryName(v.getId()) + " children=" + ((ViewGroup) v).getChildCount() + " items=" + ((RecyclerView) v).getAdapter().getItemCount());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    @Test
    public void explore() {
        Intent mainIntent = Robo.login("manager", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        String ordNo = today + "0005";
        Robo.waitFor(() -> OrderRepository.getInstance().getOrderInfo(ordNo) != null);
        Robo.waitFor(() -> false == true);
        System.out.println("== MAIN");
        dump(main.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Intent menu = new Intent(main, OrderMenuDialog.class);
        menu.putExtra("ORDER_NO", ordNo);
        menu.putExtra("ORD_SERVICE_TYPE", 1);
        OrderMenuDialog dlg = Robolectric.buildActivity(OrderMenuDialog.class, menu).setup().get();
        Robo.waitFor(() -> false);
        System.out.println("== MENU");
        dump(dlg.getWindow().getDecorView(), "");
        Intent detail = new Intent(main, OrderDetailActivity.class);
        detail.putExtra("ORDER_NO", ordNo);
        detail.putExtra("ORD_SERVICE_TYPE", 1);
        detail.putExtra("SEARCH_GUBUN", "1");
        OrderDetailActivity act = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Robo.waitFor(() -> false);
        System.out.println("== DETAIL");
        dump(act.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Intent req = new Intent(main, OrderDetailActivity.class);
        req.putExtra("SEARCH_GUBUN", "0");
        OrderDetailActivity ract = Robolectric.buildActivity(OrderDetailActivity.class, req).setup().get();
        Robo.waitFor(() -> false);
        System.out.println("== REQUEST");
        dump(ract.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
