/*
 * Shows a balance and a paged, date-filtered payment history, both fetched over TcpManager as
 * separator-joined requests whose JSON replies are handled on the UI thread. On creation the
 * fragment fills the two date views with a range sliced from DateUtils.getDateOffset(-7) and
 * requests the balance; history loads only when the search button is pressed. Later pages are
 * requested from the scroll listener through loadMore, keyed by the last row's log number. Two
 * flags gate requests: the loading field blocks new searches and the EndlessScrollHelper's loading
 * state blocks page requests, and every response or failure path clears both.
 */
package com.callatra.fragment.pay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.MessageHelper;
import com.callatra.activity.pay.MannaPayPaymentActivity;
import com.callatra.adapter.EndlessScrollHelper;
import com.callatra.dto.ItemRecord;
import com.callatra.dialog.BankAccountDialog;
import com.callatra.entity.packet.ResHdBankAccount;
import com.callatra.entity.packet.ResPay;
import com.callatra.entity.packet.ResSuperBankAccount;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

public class MannaPayFragment extends BaseFragment {

    private SessionStore userSession;
    private TextView balanceView;
    private TextView beforeDateView;
    private TextView afterDateView;
    private RecyclerView historyList;
    private LinearLayoutManager layoutManager;
    private TextView emptyView;
    /**
     * Last successful history reply; loadMore reads its row count to decide whether another page
     * can exist, and it stays null until the first search succeeds.
     */
    private ResPay lastResponse;
    /**
     * Fallback sequence sent when requestHistory gets a blank sequence; clearItems resets it to
     * "0" before each fresh result set.
     */
    private String lastSeq = "0";
    /**
     * Its loading state doubles as the page-request lock: loadMore returns while it is set.
     */
    private EndlessScrollHelper loadingHelper;
    private PayRequester requester = new PayRequester();
    private PayHistoryAdapter historyAdapter;
    /**
     * Search bounds as digit strings with dashes stripped, refreshed by updateDateRange on every
     * setDateText call; startDate follows beforeDateView and endDate follows afterDateView.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * True from requestHistory until the reply or failure is handled; validateSearch refuses while
     * it is set, so a search cannot overlap a running request.
     */
    private boolean loading = false;
    /**
     * One listener serves the charge and payment buttons, both date views and the search button,
     * dispatching on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoadingPopups.disableTemporarily(v);
            int id = v.getId();
            if (id == R.id.btn_pay_charge) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                BankAccountDialog dialog = BankAccountDialog.newInstance();
                dialog.show(fragmentManager, "mannaPayCharge");
            } else if (id == R.id.btn_pay_payment) {
                Intent intent = new Intent(MannaApp.getAppContext(), MannaPayPaymentActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.show_from_right, R.anim.none);
            } else if (id == R.id.tv_before_search_date) {
                // Reads the shown date back into digits to seed the picker; the picker opens only
                // if exactly 8 digits remain, read as 4 year, 2 month and 2 day digits.
                String searchDate = MannaPayFragment.this.beforeDateView.getText().toString().replaceAll("-", "");
                if (StringUtils.hasText(searchDate) && searchDate.length() == 8) {
                    int year = Integer.parseInt(searchDate.substring(0, 4));
                    // DatePickerDialog months are zero-based, so 1 is subtracted here and
                    // setDateText adds it back when it formats the choice.
                    int month = Integer.parseInt(searchDate.substring(4, 6)) - 1;
                    int day = Integer.parseInt(searchDate.substring(6, searchDate.length()));
                    new DatePickerDialog(MannaPayFragment.this.getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                            // Picking a date rewrites the view and, through setDateText, refreshes
                            // startDate and endDate.
                            MannaPayFragment.this.setDateText(MannaPayFragment.this.beforeDateView, selectedYear, selectedMonth, selectedDay);
                        }
                    }, year, month, day).show();
                }
            } else if (id == R.id.tv_after_search_date) {
                String searchDate = MannaPayFragment.this.afterDateView.getText().toString().replaceAll("-", "");
                if (StringUtils.hasText(searchDate) && searchDate.length() == 8) {
                    int year = Integer.parseInt(searchDate.substring(0, 4));
                    int month = Integer.parseInt(searchDate.substring(4, 6)) - 1;
                    int day = Integer.parseInt(searchDate.substring(6, searchDate.length()));
                    new DatePickerDialog(MannaPayFragment.this.getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                            MannaPayFragment.this.setDateText(MannaPayFragment.this.afterDateView, selectedYear, selectedMonth, selectedDay);
                        }
                    }, year, month, day).show();
                }
            } else if (id == R.id.btn_search &&
                    MannaPayFragment.this.validateSearch()) {
                // The helper is put into its loading state before the request so scroll events
                // during the search cannot start a page request.
                MannaPayFragment.this.loadingHelper.showLoading();
                // Scrolls to the top because the reply to a blank sequence clears and refills the
                // list.
                MannaPayFragment.this.historyList.getLayoutManager().scrollToPosition(0);
                // Sends a blank sequence, which handlePayResponse treats as a fresh search.
                MannaPayFragment.this.loadHistory();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manna_pay, container, false);
        this.balanceView = (TextView) view.findViewById(R.id.tv_pay);
        view.findViewById(R.id.btn_pay_charge).setOnClickListener(this.clickListener);
        Button btnPay = (Button) view.findViewById(R.id.btn_pay_payment);
        btnPay.setOnClickListener(this.clickListener);
        // The button id is also checked by AppFlavor.setVisibleByLevel with level 0 below, which
        // may hide it.
        btnPay.setSelected(true);
        AppFlavor.setVisibleByLevel(view.findViewById(R.id.btn_pay_payment), 0);
        AppFlavor.setVisibleByLevel(view.findViewById(R.id.tv_remain), 2);
        this.beforeDateView = (TextView) view.findViewById(R.id.tv_before_search_date);
        this.beforeDateView.setOnClickListener(this.clickListener);
        this.afterDateView = (TextView) view.findViewById(R.id.tv_after_search_date);
        this.afterDateView.setOnClickListener(this.clickListener);
        view.findViewById(R.id.btn_search).setOnClickListener(this.clickListener);
        SwipeRefreshLayout swipeView = (SwipeRefreshLayout) view.findViewById(R.id.srl_pay);
        // Pull-to-refresh is switched off; new data comes only from the search button and scroll
        // paging.
        swipeView.setRefreshing(false);
        swipeView.setEnabled(false);
        this.historyList = (RecyclerView) view.findViewById(R.id.rv_pay);
        this.emptyView = (TextView) view.findViewById(R.id.tv_no_items);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and layout manager are attached here rather than in onCreateView, after the
        // activity exists.
        this.historyAdapter = new PayHistoryAdapter();
        this.layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        this.historyList.setLayoutManager(this.layoutManager);
        this.historyList.setAdapter(this.historyAdapter);
        this.historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Attached child count plus first visible position reaching the item count means
                // the last row is on screen; a first position of -1, with no rows laid out, is
                // excluded.
                int firstVisiblePosition = MannaPayFragment.this.layoutManager.getChildCount();
                int totalItems = MannaPayFragment.this.layoutManager.getItemCount();
                int lastVisiblePosition = MannaPayFragment.this.layoutManager.findFirstVisibleItemPosition();

                // 목록 끝에 닿으면 다음 페이지를 요청한다.
                if (firstVisiblePosition + lastVisiblePosition >= totalItems && lastVisiblePosition >= 0)
                    loadMore();
            }
        });
        this.loadingHelper = new EndlessScrollHelper(this.historyList, 0.0F, 0.0F);
        // The returned string is sliced as two 8-digit dates, characters 0 to 8 and 8 to the end,
        // with months made zero-based for setDateText.
        String dates = DateUtils.getDateOffset(-7);
        int startYear = StringUtils.parseIntSafe(dates.substring(0, 4));
        int startMonth = StringUtils.parseIntSafe(dates.substring(4, 6)) - 1;
        int startDate = StringUtils.parseIntSafe(dates.substring(6, 8));
        int endYear = StringUtils.parseIntSafe(dates.substring(8, 12));
        int endMonth = StringUtils.parseIntSafe(dates.substring(12, 14)) - 1;
        int endDate = StringUtils.parseIntSafe(dates.substring(14, dates.length()));
        // The second slice goes to beforeDateView and the first to afterDateView; the two calls
        // must both run before startDate and endDate both hold a date.
        setDateText(this.beforeDateView, endYear, endMonth, endDate);
        setDateText(this.afterDateView, startYear, startMonth, startDate);

        this.userSession = SessionStore.getInstance();
        // The account type decides both which balance request is sent here and which code and
        // request name requestHistory uses.
        if (AppFlavor.isAccountTypeSeven()) {
            this.requester.loadHdBankAccount();
        } else {
            this.requester.loadSuperBankAccount();
        }
    }

    /**
     * Wraps the helper's show and hide calls; handlers and loadMore use it to take or release the
     * page-request lock.
     */
    private void setLoading(boolean visible) {
        if (visible) {
            this.loadingHelper.showLoading();
        } else {
            this.loadingHelper.hideLoading();
        }
    }

    /**
     * A blank sequence makes the request fall back to lastSeq and marks the reply as a fresh
     * search.
     */
    private void loadHistory() {
        this.requester.requestHistory("");
    }

    private boolean validateSearch() {
        try {
            // Checks in order: a request in flight, a start after the end by plain integer
            // comparison of the 8-digit strings, then a span over 31 days via
            // DateUtils.daysBetween.
            if (this.loading) {
                Toast.makeText(MannaApp.getAppContext(), "데이터 로딩중...", Toast.LENGTH_LONG).show();
                return false;
            } else if (Integer.parseInt(this.startDate) > Integer.parseInt(this.endDate)) {
                Toast.makeText(MannaApp.getAppContext(), R.string.manna_pay_error_search_date, Toast.LENGTH_LONG).show();
                return false;
            } else if (DateUtils.daysBetween(this.startDate, this.endDate) > 31) {
                Toast.makeText(MannaApp.getAppContext(), "검색기간을 31일 이상 검색할 수 없습니다.", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any parse failure, such as an empty or non-numeric date string, lands here and
            // refuses the search with a generic message.
            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    private void loadMore() {
        // The load-more helper stays in the loading state from a search or page request until
        // the response handler or the failure path stops it, so repeated scroll events send only
        // one request.
        if (this.loadingHelper.isLoading()) {
            return;
        }
        // 직전 응답이 한 페이지(50건)를 채웠을 때만 다음 페이지를 요청한다.
        if (this.lastResponse != null) {
            if (this.lastResponse.getPayList() == null ||
                    (this.lastResponse.getPayList().size() % 50 != 0)) {
                return;
            }
        }
        // An empty adapter returns null here, so no page is requested before the first search
        // fills the list.
        ItemRecord lastItem = this.historyAdapter.getLastItem();
        if (!AppUtility.isEmptyValue(lastItem)) {
            if (!validateSearch()) {
                return;
            }
            // Set only when a request goes out, so a refused page never leaves paging blocked.
            setLoading(true);
            this.requester.requestHistory(lastItem.getLogNo());
        }
    }

    /**
     * Hides the empty view when rows exist and shows it again when a search found none.
     */
    private void updateEmptyView() {
        if (this.historyAdapter.getItemCount() > 0) {
            if (this.emptyView.getVisibility() == View.VISIBLE) {
                this.emptyView.setVisibility(View.GONE);
            }
        } else {
            // Shown when the adapter has no rows, including after a search whose reply cleared the
            // list and added none.
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 잔액을 금액 형식으로 화면에 표시한다.
     */
    private void showBalance(String dataString) {
        // The balance replies carry the amount as a string; MoneyFormatter.format turns it into
        // the displayed text.
        this.balanceView.setText(MoneyFormatter.format(dataString));
    }

    /**
     * 지정된 {@link TextView}에 년,월,일 형식으로 포맷된 날짜를 출력한다.
     *
     * @param dateView 텍스트를 출력할 TextView
     * @param year     년
     * @param month    월
     * @param day      일
     */
    private void setDateText(TextView dateView, int year, int month, int day) {
        // The month is passed zero-based and padded after adding 1, so month 0 and day 5 give "01"
        // and "05" as the month and day arguments to R.string.date_format.
        String dateText = getString(R.string.date_format,
                year + "", StringUtils.pad(month + 1, 2, '0'), StringUtils.pad(day, 2, '0'));
        dateView.setText(dateText);
        // Keeps startDate and endDate in step with whatever the views now show.
        updateDateRange();
    }

    /**
     * 만나페이 목록을 어댑터에 반영한다.
     */
    private void showPayList(List<ItemRecord> items) {
        // Appends rather than replaces; a fresh search relies on handlePayResponse clearing the
        // adapter first.
        this.historyAdapter.addItems(items);
        updateEmptyView();
        // Releases the page-request lock once the rows are in, letting the next scroll to the end
        // ask for more.
        setLoading(false);
    }

    private void updateDateRange() {
        // Dashes are stripped so validateSearch and the request receive plain digit strings.
        this.startDate =
                this.beforeDateView.getText().toString().replaceAll("-", "");
        this.endDate =
                this.afterDateView.getText().toString().replaceAll("-", "");
    }

    /**
     * 만나페이를 조회하는 {@link TcpManager}요청이 실제로 발생하는 클래스이다.
     * <p>전송 결과는 UI 스레드에서 화면에 반영한다.</p>
     */
    private class PayRequester {
        private PayRequester() {
        }

        /**
         * A blank sequence starts from lastSeq; a non-blank one is the last row's log number and
         * asks for the rows that follow it.
         */
        private void requestHistory(String currentSeq) {
            MannaPayFragment.this.loading = true;
            MannaPayFragment.this.showProgress();
            if (MannaPayFragment.this.emptyView.getVisibility() == View.VISIBLE) {
                // Hidden while the request runs; updateEmptyView shows it again if the reply
                // leaves no rows.
                MannaPayFragment.this.emptyView.setVisibility(View.GONE);
            }

            // Request fields are joined with the "│" character, each field followed by one, in the
            // order code, sequence, count of 50, start date, end date.
            StringBuilder data = new StringBuilder();
            if (AppFlavor.isAccountTypeSeven()) {
                data.append(MannaPayFragment.this.userSession.getHdCode() + "│"); // HD Code
            } else {
                data.append(MannaPayFragment.this.userSession.getBrCode() + "│"); // BR Code
            }

            data.append(StringUtils.defaultIfBlank(currentSeq, MannaPayFragment.this.lastSeq) + "│"); // Current Seq
            // 50 matches the page size loadMore tests with its remainder check.
            data.append("50" + "│");                    // Request Count
            data.append(MannaPayFragment.this.startDate + "│");    // Start Date
            data.append(MannaPayFragment.this.endDate + "│");    // End Date

            // The same id is given to buildRequest and sendTcp.
            String currentBid = MessageHelper.nextTcpCount();
            String packet;
            if (AppFlavor.isAccountTypeSeven()) {
                packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_15_V01", data.toString(), currentBid);
            } else {
                packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_07_V01", data.toString(), currentBid);
            }
            TcpManager.getInstance().sendTcp(currentBid, packet, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String tcpData) {
                    // The reply is handled only while the fragment is attached to an activity, and
                    // it runs on that activity's UI thread.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> handlePayResponse(tcpData, currentSeq));
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Unlike success, this path does not switch to the UI thread except for the
                    // helper call, which is posted through the list view so it runs there.
                    MannaPayFragment.this.hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{error});
                    MannaPayFragment.this.loading = false;
                    MannaPayFragment.this.historyList.post(() -> MannaPayFragment.this.setLoading(false));
                }
            });
        }

        /**
         * 만나페이 조회 응답을 처리한다.
         */
        private void handlePayResponse(String tcpData, String currentSeq) {
            try {
                // JSON 파싱
                ResPay response = JsonParser.getInstance().fromJson(tcpData, ResPay.class);

                // Only outCode "1" updates lastResponse, the balance and the list; other codes
                // show outMsg and leave earlier rows and paging state as they were.
                if ("1".equals(response.getOutCode())) {
                    // 성공시에만 분기하여 후처리
                    MannaPayFragment.this.lastResponse = response;
                    // The balance is refreshed from outVal on every successful history page,
                    // parsed with parseIntSafe before formatting.
                    MannaPayFragment.this.balanceView.setText(MoneyFormatter.formatAmountFloat(StringUtils.parseIntSafe(response.getOutVal())));
                    // 페이지 초기화
                    if (!StringUtils.hasText(currentSeq) && MannaPayFragment.this.historyAdapter != null) {
                        // A blank sequence marks a fresh search, so older rows and lastSeq are
                        // cleared before the new page is added.
                        MannaPayFragment.this.historyAdapter.clearItems();
                    }
                    // 데이터 바인딩 (공용 메서드)
                    MannaPayFragment.this.showPayList(response.getPayList());
                } else {
                    // 실패응답 처리
                    Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // 처리 오류 시 예외처리
                AppLogger.logError(MannaPayFragment.this.tag, "getCashHistory", e);
                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
            } finally {
                // 로딩 상태 해제
                MannaPayFragment.this.hideProgress();
                // The finally block releases both locks whether parsing succeeded, the server
                // refused or an exception was thrown.
                MannaPayFragment.this.loading = false;
                MannaPayFragment.this.setLoading(false);
            }
        }

        /**
         * 제휴본사 계좌 정보를 서버로부터 로드한다.
         *
         * <p><b>결과: </b>{@link ResHdBankAccount} 클래스의 오브젝트를 리턴받아서
         * {@link MannaPayFragment#showBalance(String)} 메서드를 이용하여 현재 잔액을 출력한다.</p>
         */
        private void loadHdBankAccount() {
            // Sends only the code from SessionStore followed by the field separator.
            String currentBid = MessageHelper.nextTcpCount();
            String packet = JsonParser.getInstance().buildRequest("AAD1",
                    "ST06_11_V01", SessionStore.getInstance().getHdCode() + "│", currentBid);

            TcpManager.getInstance().sendTcp(currentBid, packet, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> handleHdResponse(data));
                    }
                }

                @Override
                public void onFailure(String error) {
                    MannaPayFragment.this.hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{error});
                }
            });
        }

        private void handleHdResponse(String data) {
            try {
                ResHdBankAccount response = JsonParser.getInstance().fromJson(data, ResHdBankAccount.class);

                // Only outCode "1" is acted on; other codes end here with just the progress
                // hidden.
                if ("1".equals(response.getOutCode())) {
                    if (!AppUtility.isEmptyList(response.getHdBankAccountList())) {
                        // The balance shown is the cash value of the first account in the list.
                        showBalance(response.getHdBankAccountList().get(0).getCashHd());
                    } else {
                        Toast.makeText(MannaApp.getAppContext(), "제휴본사 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                AppLogger.logError(MannaPayFragment.this.tag, "getHdData", e);
                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
            } finally {
                MannaPayFragment.this.hideProgress();
            }
        }

        private void loadSuperBankAccount() {
            // Progress shown here is hidden by handleSuperResponse's finally block or by
            // onFailure.
            MannaPayFragment.this.showProgress();

            String currentBid = MessageHelper.nextTcpCount();
            String packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_04_V01", MannaPayFragment.this.userSession.getBrCode() + "│", currentBid);

            TcpManager.getInstance().sendTcp(currentBid, packet, new TcpManager.ResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> handleSuperResponse(data));
                    }
                }

                @Override
                public void onFailure(String error) {
                    MannaPayFragment.this.hideProgress();
                    new MessageHelper.ToastTask().execute(new String[]{error});
                }
            });
        }

        private void handleSuperResponse(String data) {
            try {
                ResSuperBankAccount response = JsonParser.getInstance().fromJson(data, ResSuperBankAccount.class);
                // Unlike handleHdResponse, a code other than "1" shows the server's outMsg.
                if ("1".equals(response.getOutCode())) {
                    if (!AppUtility.isEmptyList(response.getSuperBankAccountList())) {
                        // Shows the first list entry's cash value as the balance.
                        showBalance(response.getSuperBankAccountList().get(0).getCashBr());
                    } else {
                        Toast.makeText(MannaApp.getAppContext(), "총판 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                AppLogger.logError(MannaPayFragment.this.tag, "getSuperData", e);
                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
            } finally {
                MannaPayFragment.this.hideProgress();
            }
        }
    }

    /**
     * 만나페이 목록 항목을 출력하는 {@link RecyclerView.Adapter}이다.
     */
    private class PayHistoryAdapter extends RecyclerView.Adapter<PayHistoryAdapter.PayHistoryViewHolder> {
        /**
         * 만나페이 내역 항목을 출력하기 위한 데이터를 저장하는 {@link List}이다.
         */
        private List<ItemRecord> items = Collections.synchronizedList(new ArrayList<>());

        /**
         * 마지막 항목을 반환한다.
         *
         * @return 아이템
         */
        private ItemRecord getLastItem() {
            // Returns null for an empty list; loadMore checks that with AppUtility.isEmptyValue
            // before requesting a page.
            return this.items.size() == 0 ? null : this.items.get(this.items.size() - 1);
        }

        public void addItems(List<ItemRecord> items) {
            // Null or empty pages change nothing and fire no redraw, which is why clearItems
            // notifies on its own.
            if (!AppUtility.isEmptyList(items)) {
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        /**
         * 아이템을 삭제한다.
         */
        public void clearItems() {
            if (this.items != null) {
                // Resetting lastSeq here means the next blank-sequence request falls back to "0".
                MannaPayFragment.this.lastSeq = "0";
                this.items.clear();
                // addItems notifies only for a page with rows, so an empty new search must redraw here
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(MannaPayFragment.PayHistoryAdapter.PayHistoryViewHolder holder, int position) {
            // Returns without binding if the holder is empty per AppUtility.isEmptyValue.
            if (AppUtility.isEmptyValue(holder)) {
                return;
            }

            try {
                // getAdapterPosition is read on each bind, and a failure is logged so one bad row
                // does not stop the list from drawing.
                holder.bind(this.items.get(holder.getAdapterPosition()));
            } catch (Exception e) {
                AppLogger.logError(MannaPayFragment.this.tag, "PayAdapter onBindViewHolder", e);
            }
        }

        @Override
        public MannaPayFragment.PayHistoryAdapter.PayHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_manna_pay_history; the holder looks up its five text views
            // once in its constructor.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manna_pay_history, parent, false);

            return new PayHistoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * 만나페이 내역 항목 하나를 출력하기 위한 레이아웃 요소를 저장하는 {@link PayHistoryViewHolder} 클래스이다.
         */
        class PayHistoryViewHolder extends RecyclerView.ViewHolder {
            private final TextView dateText;
            private final TextView memoText;
            private final TextView addText;
            private final TextView remainText;
            private final TextView typeText;

            /**
             * Date, memo, amount, remaining balance and type each go to their own view.
             */
            public void bind(ItemRecord item) {
                // Takes the row's values as stored; only the memo is changed before display.
                this.dateText.setText(item.getDate());

                // 010으로 시작하는 휴대폰 번호는 가운데 4자리를 가린다.
                if (!AppUtility.isEmptyString(item.getMemo()) && (item.getMemo().length() >= 11) && item.getMemo().substring(0, 3).equals("010")) {
                    // Masks only values of 11 or more characters that start with "010". For
                    // example, "01012345678" has the 4-character segment "1234" at positions 3 to
                    // 7, so it becomes "010****5678". replace() swaps every occurrence of that
                    // segment, not just the one at position 3.
                    String replaceText = item.getMemo().substring(3, 7);
                    // setMemo writes the masked text back into the list item, so later binds see
                    // "010****5678", whose characters 3 to 7 are already "****" and stay
                    // unchanged.
                    item.setMemo(item.getMemo().replace(replaceText, "****"));
                }

                // An empty memo, before or after masking, hides the memo view instead of showing
                // blank text.
                if (AppUtility.isEmptyString(item.getMemo())) {
                    this.memoText.setVisibility(View.GONE);
                } else {
                    this.memoText.setVisibility(View.VISIBLE);
                    this.memoText.setText(item.getMemo());
                }
                this.addText.setText(MoneyFormatter.format(item.getAddCash()));
                // The remaining-balance column follows AppFlavor.isLevelAllowed(2); visibility is
                // set in both branches because holders are reused between rows.
                if (!AppFlavor.isLevelAllowed(2)) {
                    this.remainText.setVisibility(View.GONE);
                } else {
                    this.remainText.setVisibility(View.VISIBLE);
                    this.remainText.setText(MoneyFormatter.format(item.getRemainCash()));
                }
                this.typeText.setText(item.getType());
            }

            /**
             * Private, so holders are made only by onCreateViewHolder, which supplies the inflated
             * row view.
             */
            private PayHistoryViewHolder(View view) {
                super(view);
                this.dateText = (TextView) view.findViewById(R.id.tv_date);
                this.memoText = (TextView) view.findViewById(R.id.tv_memo);
                this.addText = (TextView) view.findViewById(R.id.tv_add_cash);
                this.remainText = (TextView) view.findViewById(R.id.tv_remain_cash);
                this.typeText = (TextView) view.findViewById(R.id.tv_type);
            }
        }
    }
}
