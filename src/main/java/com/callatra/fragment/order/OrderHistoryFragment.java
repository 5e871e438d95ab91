/*
 * Shows a searchable history of orders for a chosen date range. The user picks start and end dates
 * with DatePickerDialogs opened from two text views, and every date change re-derives the compact
 * startDate and endDate strings. The search button runs OrderHistoryLoader, which checks the
 * range, locks the button, shows progress and sends one of two TCP requests, chosen by the A1/A3
 * radio. Replies are parsed into OrderDeliveryDB rows and handed to the OrderListAdapter, whose
 * four text filters narrow the loaded rows locally as the user types. Views are bound in
 * onCreateView, before onActivityCreated builds the adapter and fills in the dates.
 */
package com.callatra.fragment.order;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.activity.order.OrderDetailActivity;
import com.callatra.adapter.OrderListAdapter;
import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResText;
import com.callatra.listener.OrderItemListener;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

public class OrderHistoryFragment extends BaseFragment {

    /**
     * Sent unchanged with both history requests. In dev builds onActivityCreated replaces whatever setUserId
     * stored with the session's user id.
     */
    private String userId;
    /**
     * Holds the search and response logic; as an inner class it reads the fragment's dates,
     * userId, views and adapter directly.
     */
    private final OrderHistoryLoader loader = new OrderHistoryLoader();

    /**
     * Digit-only forms of the two date views, rebuilt by updateDateRange after every setDate; they
     * start empty and are filled when onActivityCreated sets both dates.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Built in onActivityCreated, yet the text watchers and clear buttons bound in onCreateView
     * call it; they only fire on user input, after both methods have run.
     */
    private OrderListAdapter adapter;

    private RecyclerView recyclerView; // 내역
    private TextView noItemsView;

    private TextView beforeDateView; // 조회 시작일
    private TextView afterDateView; // 조회 종료일

    private Button searchButton; // 조회 버튼

    /**
     * Only A1 is kept as a field because search sends the A1 request when it is checked and the A3
     * request otherwise.
     */
    private RadioButton typeA1Radio;

    // UI component
    private EditText telSearchInput;
    private EditText addressSearchInput;
    private EditText workerNameSearchInput;
    private EditText storeNameSearchInput;

    /**
     * Outside dev builds this is the only source of userId, so it must be called before a search
     * is run.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static OrderHistoryFragment newInstance() {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        return fragment;
    }

    /**
     * Runs after onCreateView, so recyclerView and both date views are already bound when the
     * adapter and the dates are set up here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tapping a row opens OrderDetailActivity with the order number, the service type and a
        // fixed SEARCH_GUBUN of "2"; onCountChanged keeps the empty-list notice in step with the
        // adapter's count.
        adapter = new OrderListAdapter((BaseActivity)getActivity(), 3, new OrderItemListener() {
            @Override
            public void onItemSelected(OrderDeliveryDB item) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailActivity.class);
                intent.putExtra("ORDER_NO", item.getOrdNo());
                intent.putExtra("ORD_SERVICE_TYPE", item.getOrdServiceType());
                intent.putExtra("SEARCH_GUBUN", "2");
                ActivityUtils.startActivity(getActivity(), intent);
            }

            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    noItemsView.setVisibility(View.GONE);
                }
                else {
                    noItemsView.setVisibility(View.VISIBLE);
                }
            }
        });
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // 시작일, 종료일 모두 어제 날짜로 초기화
        GregorianCalendar now = new GregorianCalendar();
        GregorianCalendar before = new GregorianCalendar();
        before.add(Calendar.DATE, -1);
        now.add(Calendar.DATE, -1);
        // The first setDate reads afterDateView before it has been set, so startDate and endDate
        // are both correct only after the second call.
        setDate(beforeDateView, before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DATE));
        setDate(afterDateView, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));

        if (AppFlavor.isDev()) {
            userId = SessionStore.getInstance().getUserId();
        }
    }

    @Override
    public void onCreate(Bundle outState) { super.onCreate(outState); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_history, container, false);

        beforeDateView = (TextView) view.findViewById(R.id.tvBeforeSearchDate);
        beforeDateView.setOnClickListener(dateClickListener);

        afterDateView = (TextView) view.findViewById(R.id.tvAfterSearchDate);
        afterDateView.setOnClickListener(dateClickListener);

        searchButton = (Button) view.findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(dateClickListener);

        SwipeRefreshLayout srlOrderDelivery = (SwipeRefreshLayout) view.findViewById(R.id.srl_order_delivery);
        srlOrderDelivery.setRefreshing(false);
        srlOrderDelivery.setEnabled(false); // SwipeRefreshLayout 내장 리프레시 감추기.

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_order_delivery);

        typeA1Radio = (RadioButton) view.findViewById(R.id.rb_order_type_a1);
        RadioButton typeA3Radio = (RadioButton) view.findViewById(R.id.rb_order_type_a3);

        // A3 is preselected when the login branch type code contains "1002" or "1003"; otherwise
        // A1 is preselected.
        if (SessionStore.getInstance().getLoginBrTypeCd().contains("1002") || SessionStore.getInstance().getLoginBrTypeCd().contains("1003")) {
            typeA3Radio.setChecked(true);
        } else {
            typeA1Radio.setChecked(true);
        }

        noItemsView = (TextView) view.findViewById(R.id.tvNoItems);

        telSearchInput = (EditText) view.findViewById(R.id.et_cu_tel_search);
        // Each keystroke refilters the rows already loaded in the adapter by customer phone, and
        // no new request is sent; the other three boxes work the same way for their own fields.
        telSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filterCustomerTel(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // All four clear buttons share dateClickListener, which empties the matching box and
        // resets that filter to "".
        View btnTelDelete = view.findViewById(R.id.btn_cu_tel_delete);
        btnTelDelete.setOnClickListener(dateClickListener);

        addressSearchInput = (EditText) view.findViewById(R.id.et_ea_addr_search);
        addressSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filterAddress(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        View btnAddressDelete = view.findViewById(R.id.btn_ea_addr_delete);
        btnAddressDelete.setOnClickListener(dateClickListener);

        workerNameSearchInput = (EditText) view.findViewById(R.id.et_wk_name_search);
        workerNameSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filterWorkerName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        View btnWkNameDelete = view.findViewById(R.id.btn_wk_name_delete);
        btnWkNameDelete.setOnClickListener(dateClickListener);

        storeNameSearchInput = (EditText) view.findViewById(R.id.et_store_name_search);
        storeNameSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filterStoreName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        View btnStoreNameDelete = view.findViewById(R.id.btn_store_name_delete);
        btnStoreNameDelete.setOnClickListener(dateClickListener);

        return view;
    }

    // 날짜설정 클릭 이벤트
    private final View.OnClickListener dateClickListener = new View.OnClickListener() {

        // The picker argument is ignored; only the chosen year, month and day are written to the
        // view.
        private void setBeforeDate(DatePicker view, int year, int month, int dayOfMonth) {
            setDate(beforeDateView, year, month, dayOfMonth);
        }

        private void setAfterDate(DatePicker view, int year, int month, int dayOfMonth) {
            setDate(afterDateView, year, month, dayOfMonth);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            if (viewId == R.id.tvBeforeSearchDate) { // 조회 시작일
                // The shown date, with dashes stripped, must be exactly 8 characters to seed the
                // picker; otherwise the tap does nothing.
                String date = beforeDateView.getText().toString().replaceAll("-", "");

                if (StringUtils.hasText(date) && date.length() == 8) {
                    int y = Integer.parseInt(date.substring(0, 4));
                    // DatePickerDialog counts months from 0 to 11, so month digits "03" become 2;
                    // setDate adds the 1 back.
                    int m = Integer.parseInt(date.substring(4, 6)) - 1;
                    int d = Integer.parseInt(date.substring(6));

                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            setBeforeDate(view, year, month, dayOfMonth);
                        }
                    }, y, m, d);

                    dialog.show();
                }
            } else if (viewId == R.id.tvAfterSearchDate) { // 조회 종료일
                String date = afterDateView.getText().toString().replaceAll("-", "");

                if (StringUtils.hasText(date) && date.length() == 8) {
                    int y = Integer.parseInt(date.substring(0, 4));
                    int m = Integer.parseInt(date.substring(4, 6)) - 1;
                    int d = Integer.parseInt(date.substring(6));

                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            setAfterDate(view, year, month, dayOfMonth);
                        }
                    }, y, m, d);

                    dialog.show();
                }
            } else if (viewId == R.id.btnSearch) {
                // Range checks and the request itself are handled in the loader.
                loader.search();
            } else if (viewId == R.id.btn_cu_tel_delete) {
                // Empties the phone box and resets its adapter filter together.
                telSearchInput.setText("");
                adapter.filterCustomerTel("");
            } else if (viewId == R.id.btn_ea_addr_delete) {
                addressSearchInput.setText("");
                adapter.filterAddress("");
            } else if (viewId == R.id.btn_wk_name_delete) {
                workerNameSearchInput.setText("");
                adapter.filterWorkerName("");
            } else if (viewId == R.id.btn_store_name_delete) {
                storeNameSearchInput.setText("");
                adapter.filterStoreName("");
            }
        }
    };

    /**
     * Formats the date with R.string.date_format, using month+1 and the day padded to two digits
     * (month 0 and day 5 give "01" and "05"), then re-derives both range fields, so they always
     * match what is shown.
     */
    private void setDate(TextView view, int year, int month, int day) {
        view.setText(getString(R.string.date_format, "" + year, StringUtils.pad(month + 1, 2, '0'), StringUtils.pad(day, 2, '0')));
        updateDateRange();
    }

    private void updateDateRange() {
        startDate = beforeDateView.getText().toString().replaceAll("-", "");
        endDate = afterDateView.getText().toString().replaceAll("-", "");
    }

    /**
     * Compares the two strings as integers; with fixed-width year, month and day digits, numeric
     * order is date order. A start after the end shows an error toast. An empty or non-numeric
     * value is only logged, and the method still returns false but shows no toast.
     */
    private boolean isValidDateRange() {
        try {
            if (Integer.parseInt(startDate) > Integer.parseInt(endDate)) {
                Toast.makeText(MannaApp.getAppContext(), "날짜검색 조건 에러", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        } catch (Exception e) {
            AppLogger.logError(tag, "isValidate", e);
            return false;
        }
    }

    /**
     * Replaces the adapter's rows and sets the empty notice from the adapter's count; the response
     * handlers pass null when the server returns no rows.
     */
    private void showOrders(final ArrayList<OrderDeliveryDB> items) {

        adapter.setItems(items);
        noItemsView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private class OrderHistoryLoader {
        private void search() {
            // All checks run before any UI change, so a rejected range leaves the button enabled
            // and shows no progress.
            if (!isValidDateRange()) return;

            try {
                long term = DateUtils.daysBetween(startDate, endDate);

                // Only a span over 31 is refused, so 31 itself passes; any exception from
                // daysBetween is reported as a bad date format.
                if (term > 31) {
                    Toast.makeText(MannaApp.getAppContext(), "검색기간을 31일 이상 검색할 수 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(MannaApp.getAppContext(), "날짜 형식이 잘못되었습니다.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The button stays disabled until onFailure or the handler's finally block re-enables
            // it, which prevents overlapping requests.
            searchButton.setEnabled(false);
            showProgress();

            if (typeA1Radio.isChecked()) {
                requestA1History();
            } else {
                requestA3History();
            }
        }

        // A1 조회하기
        private void requestA1History() {
            // A success reply is posted to the UI thread through runOnUi before parsing. A failure
            // re-enables the button, hides progress and shows the error text through
            // MessageHelper.ToastTask.
            OrderApi.requestA1OrderHistory(userId, startDate, endDate, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String resultString) {
                    runOnUi(() -> handleA1Response(resultString));
                }

                @Override
                public void onFailure(String errorMessage) {
                    searchButton.setEnabled(true);
                    hideProgress();
                    new MessageHelper.ToastTask().execute(errorMessage);
                }

                private void handleA1Response(String resultString) {
                    try {
                        ResText res = JsonParser.getInstance().fromJson(resultString, ResText.class);

                        // An outCode of "1" means success: with rows, each row is parsed and
                        // shown; with no rows, an empty-data toast appears and the list is
                        // cleared. Any other code shows the server's outMsg and leaves the current
                        // list unchanged.
                        if ("1".equals(res.getOutCode())) {
                            if (!AppUtility.isEmptyValue(res.getRow1())) {

                                // Each row is one order; the rows are shown in the server's order,
                                // not stored. A1 rows get search flag "2"; A3 rows are not stamped.
                                ArrayList<OrderDeliveryDB> items = new ArrayList<>();
                                for (String row : res.getRow1()) {
                                    OrderDeliveryDB item = OrderRepository.getInstance().parseA1Order(row);
                                    item.setOrdTodayNo2("2");
                                    items.add(item);
                                }

                                showOrders(items);
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message_empty_data, Toast.LENGTH_SHORT).show();
                                showOrders(null);
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getA1OrdHistoryList", e);
                    } finally {
                        searchButton.setEnabled(true);
                        hideProgress();
                    }
                }
            });
        }

        // A3 조회하기 - 주문 내역조회
        private void requestA3History() {
            // Same flow as requestA1History, except that rows go through parseA3Order and no extra
            // field is set on them.
            OrderApi.requestA3OrderHistory(userId, startDate, endDate, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String resultString) {
                    runOnUi(() -> handleA3Response(resultString));
                }

                @Override
                public void onFailure(String errorMessage) {
                    searchButton.setEnabled(true);
                    hideProgress();
                    new MessageHelper.ToastTask().execute(errorMessage);
                }

                private void handleA3Response(String resultString) {
                    try {
                        ResText res = JsonParser.getInstance().fromJson(resultString, ResText.class);

                        if ("1".equals(res.getOutCode())) {
                            if (!AppUtility.isEmptyValue(res.getRow1())) {
                                ArrayList<OrderDeliveryDB> items = new ArrayList<>();
                                for (String row : res.getRow1()) {
                                    OrderDeliveryDB order = OrderRepository.getInstance().parseA3Order(row);
                                    items.add(order);
                                }

                                showOrders(items);
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message_empty_data, Toast.LENGTH_SHORT).show();
                                showOrders(null);
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getA3OrdHistoryList", e);
                    } finally {
                        searchButton.setEnabled(true);
                        hideProgress();
                    }
                }
            });
        }
    }
}
