/*
 * Drives the courier chart screen against a stub server, opening it from the main screen's drawer.
 * It reads each courier's three bars and the grade average for today, then picks yesterday in the
 * date dialog and checks that the bars redraw. Every test starts its own server, and every screen
 * is closed before that server stops, so stub data never carries over between tests.
 */
package com.callatra.activity.more;

import static com.callatra.CourierSteps.day;
import static com.callatra.CourierSteps.next;
import static com.callatra.CourierSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.CourierSteps;
import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WkChartActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        // Screens are closed before the server stops, so none outlives the server it loads from.
        CourierSteps.closeAll();
        server.stop();
    }

    /** A courier's bar: "count of max" as the bar's weight in its track, and the count shown. */
    private static String bar(View row, int trackId, int countId) {
        LinearLayout track = row.findViewById(trackId);
        // Only the track's first child is the filled part; its weight is read against the track's
        // weightSum.
        float weight = ((LinearLayout.LayoutParams) track.getChildAt(0).getLayoutParams()).weight;
        // Both floats are cut to int, so a weight of 2.0 in a sum of 3.0 with count 2 reads "2/3
        // 2".
        return (int) weight + "/" + (int) track.getWeightSum() + " " + ((TextView) row.findViewById(countId)).getText();
    }

    /** 완료, 배차, 운행 bars of the courier's row. */
    private static String bars(RecyclerView chart, String name) {
        View row = row(chart, name);
        // The bars are joined in a fixed order (done, assigned, running), matching the order of
        // the expected strings.
        return bar(row, R.id.ll_bar_end, R.id.tv_end_cnt) + ", " + bar(row, R.id.ll_bar_cth, R.id.tv_cth_cnt)
                + ", " + bar(row, R.id.ll_bar_work, R.id.tv_work_cnt);
    }

    @Test
    public void drawerOpensTodaysChartAndAnotherDayOnPick() {
        MainActivity main = CourierSteps.openMain();
        main.getSupportFragmentManager().findFragmentById(R.id.nv_left).getView().findViewById(R.id.vg_wk_chart).performClick();
        WkChartActivity chartScreen = next(main, WkChartActivity.class);
        RecyclerView chart = chartScreen.findViewById(R.id.rv_wk_chart);
        TextView grade = chartScreen.findViewById(R.id.tv_grade_avg);
        TextView date = chartScreen.findViewById(R.id.tv_chart_date);

        // today, the branch's delivery type D01: 최배송 1 done + 1 running, 정배달 1 done + 2 running
        assertTrue(Robo.waitFor(() -> chart.getAdapter().getItemCount() == 2 && grade.getText().length() > 0));
        String today = day(0);
        // day gives yyyyMMdd, and the screen shows the same date as yyyy-MM-dd.
        assertEquals(today.substring(0, 4) + "-" + today.substring(4, 6) + "-" + today.substring(6), date.getText().toString());
        // Each sum is the larger count of the two couriers for that bar: done 1 and 1 give sum 1,
        // assigned 2 and 3 give 3, running 1 and 2 give 2.
        assertEquals("1/1 1, 2/3 2, 1/2 1", bars(chart, "최배송"));
        assertEquals("1/1 1, 3/3 3, 2/2 2", bars(chart, "정배달"));
        // (184 + 110) / (40 + 25)
        assertEquals("평균 평점 4.5", grade.getText().toString());
        assertEquals(View.GONE, chartScreen.findViewById(R.id.tv_empty).getVisibility());

        // yesterday: everything delivered
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String yesterday = day(-1);
        // DatePickerDialog months are zero-based, hence the minus one.
        picker.updateDate(Integer.parseInt(yesterday.substring(0, 4)), Integer.parseInt(yesterday.substring(4, 6)) - 1,
                Integer.parseInt(yesterday.substring(6)));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A first bar of 2/2 only appears with the new day's reply, so this wait does not pass on
        // the old rows.
        assertTrue(Robo.waitFor(() -> row(chart, "최배송") != null && bars(chart, "최배송").startsWith("2/2")));
        assertEquals(yesterday.substring(0, 4) + "-" + yesterday.substring(4, 6) + "-" + yesterday.substring(6),
                date.getText().toString());
        assertEquals("2/2 2, 2/2 2, 0/1 0", bars(chart, "최배송"));
        // With no running orders on either side, the running bars still read a sum of 1, shown as
        // 0/1 with count 0.
        assertEquals("1/2 1, 1/2 1, 0/1 0", bars(chart, "정배달"));
    }
}
