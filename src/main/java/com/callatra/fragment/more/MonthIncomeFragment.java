/*
 * Shows one courier's income for a month. loadIncome sends the branch code from SessionStore, the
 * courier name from the arguments and the yyyyMM month as a TCP request. It splits each returned
 * row on the │ separator and hands the rows to showIncome, which fills IncomeAdapter and the total
 * line. The month field is shared state: setMonth sets it in onCreateView before onViewCreated
 * makes the first load, and the picker changes it before reloading. A server error code clears the
 * list and totals, while a transport failure or a parse exception only shows a toast and keeps the
 * previous rows.
 */
package com.callatra.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.dialog.YearMonthPickerDialog;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;
import lib.common.util.CommonUtil;

/**
 * 배송원 월별 수입 fragment.
 * For the courier named by WK_NAME in the selected branch and one month (this month until another
 * is picked with YearMonthPickerDialog), the days with completed orders: count and income
 * (ST05_62_V01, rows "yyyyMMdd│count│income│"), with the month's totals.
 */
public class MonthIncomeFragment extends BaseFragment {

    /**
     * Argument key for the courier name; newInstance writes it and getWkName reads it back.
     */
    private static final String ARG_WK_NAME = "WK_NAME";

    private Button monthButton;
    private TextView totalView;
    private TextView emptyView;
    private IncomeAdapter adapter;

    // 조회월 yyyyMM
    private String month;

    /**
     * The courier name must be passed here; without it getWkName returns null, and loadIncome
     * clears the list and shows a warning instead of sending a query.
     */
    public static MonthIncomeFragment newInstance(String wkName) {
        MonthIncomeFragment fragment = new MonthIncomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WK_NAME, wkName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when the fragment has no arguments or no WK_NAME entry.
     */
    private String getWkName() {
        return getArguments() == null ? null : getArguments().getString(ARG_WK_NAME);
    }

    private void loadIncome() {
        String wkName = getWkName();
        // A null or empty name clears the list and totals and shows a warning, so no request is
        // sent without a courier.
        if (AppUtility.isEmptyString(wkName)) {
            showIncome(new ArrayList<>());
            MessageHelper.showToast(R.string.wk_income_no_worker);
            return;
        }
        showProgress();

        // 총판코드, 배송원명, 조회월
        StringBuilder sb = new StringBuilder();
        // The fields go in the order branch code, courier name, month, and month must already have
        // been set by setMonth.
        CommonUtil.append(sb, SessionStore.getInstance().getBrCode());
        CommonUtil.append(sb, wkName);
        CommonUtil.append(sb, month);

        String tcpCount = MessageHelper.nextTcpCount();
        String message = JsonParser.getInstance().buildRequestWithMode("AAD1", "ST05_62_V01", sb.toString(), tcpCount, "1");
        TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // When isBlocked() is true the reply is dropped before hideProgress runs or any
                // view is touched.
                if (isBlocked()) {
                    return;
                }
                hideProgress();
                try {
                    ResText resText = JsonParser.getInstance().fromJson(response, ResText.class);
                    // Any out code other than "1" empties the list and totals and shows the
                    // server's message.
                    if (!"1".equals(resText.getOutCode())) {
                        showIncome(new ArrayList<>());
                        MessageHelper.showToast(resText.getOutMsg());
                        return;
                    }
                    List<String[]> days = new ArrayList<>();
                    if (resText.getRow1() != null) {
                        for (String row : resText.getRow1()) {
                            // Limit -1 keeps trailing empty fields. A row "yyyyMMdd│3│45000│"
                            // gives four parts, the last one empty, so day[1] is the count and
                            // day[2] the income.
                            days.add(row.split("\u2502", -1));
                        }
                    }
                    showIncome(days);
                } catch (Exception e) {
                    // Reached on a parse failure or a null resText; the rows already on screen
                    // stay.
                    AppLogger.logError(tag, "getWkMonthIncome", e);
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
     * Replaces the rows, shows the empty label when there are none, and sums columns 1 and 2 for
     * the total line. A row too short for a column passes an empty string to the safe parser.
     * Example: rows with counts 3 and 2 and incomes 45000 and 30000 give a total of 5 and 75000.
     */
    private void showIncome(List<String[]> days) {
        adapter.setDays(days);
        emptyView.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        int count = 0;
        // Income is summed in a long, so many large daily amounts cannot overflow an int.
        long income = 0;
        for (String[] day : days) {
            count += StringUtils.parseIntSafe(day.length > 1 ? day[1] : "");
            income += StringUtils.parseLongSafe(day.length > 2 ? day[2] : "");
        }
        totalView.setText(getString(R.string.wk_income_total, count, MoneyFormatter.formatAmount(income)));
    }

    /**
     * Takes a 0-based month. With monthOfYear 8, the value 9 is padded to "09", so month becomes
     * the year digits followed by 09, and the button shows 9.
     */
    private void setMonth(int year, int monthOfYear) {
        month = year + StringUtils.pad(monthOfYear + 1, 2, '0');
        monthButton.setText(getString(R.string.wk_income_month, year, monthOfYear + 1));
    }

    private void openMonthPicker(View v) {
        YearMonthPickerDialog dialog = new YearMonthPickerDialog();
        // month arrives 0-based, like Calendar.MONTH
        dialog.setOnDateSetListener((view, year, monthOfYear, dayOfMonth) -> {
            // Set the month before loadIncome runs, because loadIncome reads the field when it
            // builds the request.
            setMonth(year, monthOfYear);
            loadIncome();
        });
        dialog.show(getChildFragmentManager(), "YearMonthPickerDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_month_income, container, false);

        monthButton = root.findViewById(R.id.btn_month);
        monthButton.setOnClickListener(this::openMonthPicker);
        totalView = root.findViewById(R.id.tv_month_total);
        emptyView = root.findViewById(R.id.tv_empty);

        TextView nameView = root.findViewById(R.id.tv_wk_name);
        nameView.setText(StringUtils.nullToEmpty(getWkName()));

        RecyclerView recyclerView = root.findViewById(R.id.rv_month_income);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IncomeAdapter();
        recyclerView.setAdapter(adapter);

        // Defaults to the current month; this runs before onViewCreated, so month is already set
        // for the first loadIncome.
        Calendar now = Calendar.getInstance();
        setMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load happens here, after onCreateView has created the adapter and set the
        // month.
        loadIncome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter along with the view; onCreateView makes a new one if the view is
        // created again.
        adapter = null;
    }

    private class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.IncomeViewHolder> {

        private final List<String[]> days = new ArrayList<>();

        /**
         * Copies the given rows into the adapter's own list, so later changes to the caller's list
         * do not reach it.
         */
        private void setDays(List<String[]> items) {
            days.clear();
            days.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        @Override
        public IncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_income, parent, false);
            return new IncomeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(IncomeViewHolder holder, int position) {
            holder.bind(days.get(position));
        }

        private class IncomeViewHolder extends RecyclerView.ViewHolder {
            private final TextView dateView;
            private final TextView countView;
            private final TextView amountView;

            IncomeViewHolder(View view) {
                super(view);
                dateView = view.findViewById(R.id.tv_income_date);
                countView = view.findViewById(R.id.tv_income_count);
                amountView = view.findViewById(R.id.tv_income_amount);
            }

            void bind(String[] day) {
                String date = day[0];
                // An 8-character value is read as yyyyMMdd and split at positions 4 and 6 into
                // year, month and day for R.string.date_format; a value of any other length is
                // shown unchanged.
                dateView.setText(date.length() == 8
                        ? getString(R.string.date_format, date.substring(0, 4), date.substring(4, 6), date.substring(6))
                        : date);
                // Count and amount use the same length guards as showIncome, so a short row still
                // binds.
                countView.setText(getString(R.string.wk_income_count, StringUtils.parseIntSafe(day.length > 1 ? day[1] : "")));
                amountView.setText(MoneyFormatter.formatAmount(StringUtils.parseLongSafe(day.length > 2 ? day[2] : "")));
            }
        }
    }
}
