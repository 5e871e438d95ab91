/*
 * Draws per-courier bar charts of order counts for one delivery type code and one day, plus a line
 * with the couriers' grade average. The code comes from setMerchantCode or, if none was given by
 * onViewCreated, from the session. The day starts as today in onCreateView and changes through the
 * date picker. loadChart sends the code and day, draws the chart, and only after a successful
 * chart reply sends the same payload for the grade average. ChartAdapter keeps the largest count
 * of each kind, and every row's bars are scaled against it.
 */
package com.callatra.fragment.more;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResWkChart;
import com.callatra.entity.packet.ResWkGradeAvg;
import com.callatra.network.TcpManager;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;
import lib.common.util.CommonUtil;

/**
 * 배송원 차트 fragment.
 * For one delivery type (the merchant code: the picked branch's, else the session's) and one day
 * (today unless picked), the couriers' completed, dispatched and running order counts
 * (ST05_60_V01, ResWkChart) as bars scaled to the largest count of each kind, and the couriers'
 * grade average (ST05_61_V01, ResWkGradeAvg).
 */
public class WkChartFragment extends BaseFragment {

    private TextView dateView;
    private TextView gradeAvgView;
    private TextView emptyView;
    /**
     * Null outside the view's lifetime; setMerchantCode and showChart depend on it.
     */
    private ChartAdapter adapter;

    // 배송 타입 코드 (총판 선택 전에는 null)
    private String merchantCode;
    // 조회일 yyyyMMdd
    private String chartDate;

    /**
     * setMerchantCode can come before the view exists (the host calls it from onCreate); the load
     * then runs once the view is there.
     */
    private boolean loadPending = false;

    public static WkChartFragment newInstance() {
        return new WkChartFragment();
    }

    /**
     * 차트 새로고침 (선택된 총판의 배송 타입 코드)
     */
    public void setMerchantCode(String merchantCode) {
        // Stored before the view check, so a deferred load in onViewCreated uses this code and
        // does not fall back to the session.
        this.merchantCode = merchantCode;
        // Without a view, only the flag is set; onViewCreated runs the load.
        if (adapter == null) {
            loadPending = true;
            return;
        }
        loadChart();
    }

    private void loadChart() {
        // An empty code clears the chart and the average and shows a toast, with no request. This
        // happens when the session's delivery type is also empty.
        if (AppUtility.isEmptyString(merchantCode)) {
            showChart(new ArrayList<>());
            gradeAvgView.setText("");
            MessageHelper.showToast(R.string.wk_chart_no_code);
            return;
        }
        showProgress();

        // 배송타입코드, 조회일
        StringBuilder sb = new StringBuilder();
        // chartDate is always set by onCreateView before any load, so it is an eight-digit
        // yyyyMMdd string here.
        CommonUtil.append(sb, merchantCode);
        CommonUtil.append(sb, chartDate);

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST05_60_V01", sb.toString(), tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Unlike the restriction screens, progress is hidden only after the isBlocked
                // check.
                if (isBlocked()) {
                    return;
                }
                hideProgress();
                try {
                    ResWkChart resWkChart = JsonParser.getInstance().fromJson(response, ResWkChart.class);
                    if (!"1".equals(resWkChart.getOutCode())) {
                        MessageHelper.showToast(resWkChart.getOutMsg());
                        return;
                    }
                    // A null chart list is drawn as empty, which shows the empty view.
                    showChart(resWkChart.getChartList() == null ? new ArrayList<>() : resWkChart.getChartList());
                    // The grade request reuses the chart payload (code and day). It is sent only
                    // after the chart succeeds, so on any chart failure the previous average text
                    // stays.
                    loadGradeAvg(sb.toString());
                } catch (Exception e) {
                    AppLogger.logError(tag, "getWkChart", e);
                    MessageHelper.showToast(R.string.error_message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isBlocked()) {
                    return;
                }
                hideProgress();
                MessageHelper.showToast(message);
            }
        });
    }

    /**
     * No progress indicator and no toast here; every failure just blanks the average line.
     */
    private void loadGradeAvg(String payload) {
        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequest("AAD1", "ST05_61_V01", payload, tcpCount);
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (isBlocked()) {
                    return;
                }
                try {
                    ResWkGradeAvg resGradeAvg = JsonParser.getInstance().fromJson(response, ResWkGradeAvg.class);
                    // Only the first grade row is used. A non-"1" code or an empty list blanks the
                    // text.
                    if ("1".equals(resGradeAvg.getOutCode()) && !AppUtility.isEmptyList(resGradeAvg.getGradeList())) {
                        gradeAvgView.setText(getString(R.string.wk_chart_grade_avg,
                                StringUtils.nullToEmpty(resGradeAvg.getGradeList().get(0).getCalcGradeAvg())));
                    } else {
                        gradeAvgView.setText("");
                    }
                } catch (Exception e) {
                    AppLogger.logError(tag, "getWkGradeAvg", e);
                    gradeAvgView.setText("");
                }
            }

            @Override
            public void onFailure(String message) {
                if (isBlocked()) {
                    return;
                }
                gradeAvgView.setText("");
            }
        });
    }

    private void showChart(List<ResWkChart.Chart> charts) {
        // Needs a live adapter; callers reach this only after the adapter check or the isBlocked
        // check.
        adapter.setCharts(charts);
        emptyView.setVisibility(charts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setChartDate(int year, int month, int day) {
        // Calendar and DatePickerDialog give 0-based months, hence the +1. For example, month
        // index 0 and day 7 append "01" and "07" after the year.
        chartDate = year + StringUtils.pad(month + 1, 2, '0') + StringUtils.pad(day, 2, '0');
        dateView.setText(getString(R.string.date_format, "" + year, StringUtils.pad(month + 1, 2, '0'), StringUtils.pad(day, 2, '0')));
    }

    private void openDatePicker(View v) {
        // Reverses setChartDate: characters 4–5 minus 1 give the picker's 0-based month, and
        // substring(6) is the day.
        int year = Integer.parseInt(chartDate.substring(0, 4));
        int month = Integer.parseInt(chartDate.substring(4, 6)) - 1;
        int day = Integer.parseInt(chartDate.substring(6));
        new DatePickerDialog(getActivity(), (view, y, m, d) -> {
            // The new day is stored and loaded with the current merchantCode.
            setChartDate(y, m, d);
            loadChart();
        }, year, month, day).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wk_chart, container, false);

        dateView = root.findViewById(R.id.tv_chart_date);
        dateView.setOnClickListener(this::openDatePicker);
        gradeAvgView = root.findViewById(R.id.tv_grade_avg);
        emptyView = root.findViewById(R.id.tv_empty);

        RecyclerView recyclerView = root.findViewById(R.id.rv_wk_chart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChartAdapter();
        recyclerView.setAdapter(adapter);

        // Resets to today every time the view is created, so a picked day does not survive view
        // recreation.
        Calendar today = Calendar.getInstance();
        setChartDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 총판 선택이 없는 계정은 로그인한 배송 타입으로 조회
        if (merchantCode == null) {
            merchantCode = SessionStore.getInstance().getDvryTypeCd();
            // Forces a load even when the host never called setMerchantCode.
            loadPending = true;
        }
        if (loadPending) {
            loadPending = false;
            loadChart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, setMerchantCode defers again until a new view exists.
        adapter = null;
    }

    private class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ChartViewHolder> {

        private final List<ResWkChart.Chart> charts = new ArrayList<>();
        // 항목별 최대값 (막대 길이 기준): 완료, 배차, 운행
        private int maxEnd;
        private int maxCth;
        private int maxWork;

        private void setCharts(List<ResWkChart.Chart> items) {
            charts.clear();
            charts.addAll(items);
            // Maxima are reset so a shorter or smaller new list is not scaled against the old one.
            maxEnd = 0;
            maxCth = 0;
            maxWork = 0;
            for (ResWkChart.Chart chart : charts) {
                // For example, completed counts 3, 6 and 0 give maxEnd 6, so their bars fill one
                // half, the whole and none of the track.
                maxEnd = Math.max(maxEnd, StringUtils.parseIntSafe(chart.getEndCnt()));
                maxCth = Math.max(maxCth, StringUtils.parseIntSafe(chart.getCthCnt()));
                maxWork = Math.max(maxWork, StringUtils.parseIntSafe(chart.getWorkCnt()));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return charts.size();
        }

        @Override
        public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wk_chart, parent, false);
            return new ChartViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChartViewHolder holder, int position) {
            // All rows share the adapter's maxima, so the bars compare across couriers within each
            // kind.
            holder.bind(charts.get(position));
        }

        private class ChartViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final LinearLayout endBar;
            private final LinearLayout cthBar;
            private final LinearLayout workBar;
            private final TextView endCountView;
            private final TextView cthCountView;
            private final TextView workCountView;

            ChartViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_wk_name);
                endBar = view.findViewById(R.id.ll_bar_end);
                cthBar = view.findViewById(R.id.ll_bar_cth);
                workBar = view.findViewById(R.id.ll_bar_work);
                endCountView = view.findViewById(R.id.tv_end_cnt);
                cthCountView = view.findViewById(R.id.tv_cth_cnt);
                workCountView = view.findViewById(R.id.tv_work_cnt);
            }

            void bind(ResWkChart.Chart chart) {
                nameView.setText(StringUtils.nullToEmpty(chart.getWkName()));
                bindBar(endBar, endCountView, StringUtils.parseIntSafe(chart.getEndCnt()), maxEnd);
                bindBar(cthBar, cthCountView, StringUtils.parseIntSafe(chart.getCthCnt()), maxCth);
                bindBar(workBar, workCountView, StringUtils.parseIntSafe(chart.getWorkCnt()), maxWork);
            }

            /**
             * The bar (the track's first child) fills count/max of the track; 0 of 0 is empty.
             */
            private void bindBar(LinearLayout track, TextView countView, int count, int max) {
                // With count 3 and max 6, the bar takes weight 3 of a weight sum of 6, half the
                // track. Clamping to 1 keeps the sum positive when every count is 0.
                track.setWeightSum(Math.max(max, 1));
                // The layout must keep the bar as the track's first child with LinearLayout
                // params; otherwise the cast fails.
                View bar = track.getChildAt(0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
                params.weight = count;
                // The params are set back so the new weight takes effect on this recycled holder.
                bar.setLayoutParams(params);
                countView.setText(String.valueOf(count));
            }
        }
    }
}
