package com.callatra.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.callatra.Robo;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.fragment.order.OrderListFragment2;
import com.callatra.service.ForeGroundService;
import com.google.android.material.tabs.TabLayout;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainBoardTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String counts(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tl_menu);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            b.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_count)).getText()).append(' ');
        }
        return b.toString();
    }

    @Test
    public void explore() {
        for (int round = 0; round < 2; round++) {
            Intent intent = Robo.login("manager", "1234");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            System.out.println("SERVICE " + svc);
            Robolectric.buildService(ForeGroundService.class, svc).create().startCommand(0, 1);
            Robo.waitFor(() -> false && main.orderFragment == null);
            System.out.println("COUNTS " + counts(main));
            for (OrderDeliveryDB o : com.callatra.entity.database.macro.OrderRepository.getInstance().getOrderList()) {
                System.out.println("ORDER " + o.getOrdNo() + " " + o.getOrdServiceType() + " " + o.getOrdStatusCd() + " show=" + o.isDvryOrderShow());
            }
        }
    }
}
