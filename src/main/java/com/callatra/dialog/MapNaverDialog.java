/*
 * Shows a map popup with an order's store and customer pins joined by a line, a delivery worker's
 * live pin, or both. onCreate reads the worker code and order detail from the intent and starts
 * the map. Once the map is ready, it either draws once from the order or starts polling when a
 * worker code was given. Polling loops through RefreshTimer's handler, WorkerInfoLoader's CMM6 TCP
 * request and drawMarkers, which share wkInfo, orderDetail, boundsBuilder and markersAdded.
 * Loading events from the event bus update two check marks in the loading view.
 */
package com.callatra.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResWkInfo;
import com.callatra.network.TcpManager;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.ActivityUtils;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import com.squareup.otto.Subscribe;

import map.view.core.MapController;
import map.view.core.listener.MapReadyCallback;
import map.view.core.model.MapHandle;
import map.view.core.model.MapPadding;
import map.view.core.model.MarkerInfo;
import map.view.core.model.PathInfo;
import map.view.core.model.PointData;

import java.util.Map;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 이 클래스는 네이버 지도를 보여 주기 위한 화면입니다.
 * 이 화면은 배송원 위치와 주문 위치를 볼 수 있습니다.
 */

public class MapNaverDialog extends BaseActivity {
    /**
     * Hidden by drawMarkers when there is no worker or no worker phone; no code here makes it
     * visible again.
     */
    private Button callButton;
    private MapController naverMap;
    /**
     * Null when the screen was opened with only a worker code; the worker-only path in drawMarkers
     * depends on that.
     */
    private ResOrderDetail.OrderDetail orderDetail;
    /**
     * Null until the first successful poll, then replaced by the first worker of each reply.
     */
    private ResWkInfo.WkInfo wkInfo;
    /**
     * Holds the fit padding set in onReady and the points added by drawMarkers; points are
     * appended on every redraw and are not cleared here.
     */
    private MapPadding boundsBuilder;
    private WorkerInfoLoader workerLoader = new WorkerInfoLoader();
    private RefreshTimer refreshTimer = new RefreshTimer();
    private String wkCode;
    /**
     * Makes addResult run only on the first drawMarkers call of this screen, however many polls
     * redraw the pins.
     */
    private boolean markersAdded;
    /**
     * Loading popup view, created only when a worker code is given; onTicket ignores events while
     * it is null.
     */
    private View centerView;
    /**
     * 클릭 리스너
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both close buttons just finish the screen.
            switch (v.getId()) {
                case R.id.btn_close:
                case R.id.btn_poopup_close:
                    finish();
                    break;
                case R.id.btn_call:
                    // The order's worker phone wins over the polled worker phone; with neither
                    // object present, a toast is shown and no call is made.
                    String phoneNo = null;
                    if (!AppUtility.isEmptyValue(orderDetail)) {
                        phoneNo = orderDetail.getCthWkTel();
                    } else if (!AppUtility.isEmptyValue(wkInfo)) {
                        phoneNo = wkInfo.getWkTel();
                    } else {
                        MessageHelper.showToast(R.string.map_err_empty_wk_tel);
                        return;
                    }
                    ActivityUtils.callPhone(context, phoneNo);
                    break;
            }
        }
    };

    public MapNaverDialog() {
        this.boundsBuilder = new MapPadding();
        this.markersAdded = false;
    }

    /**
     * Rebuilds every pin and path from the current wkInfo and orderDetail, so each poll reply
     * redraws the whole map.
     */
    private void drawMarkers() {
        // Checked on every redraw, so a reply without a phone hides the button for the rest of the
        // screen's life.
        if (AppUtility.isEmptyValue(wkInfo) || AppUtility.isEmptyString(wkInfo.getWkTel())) {
            callButton.setVisibility(View.GONE);
        }

        // Clearing first makes a redraw replace the previous pins instead of stacking duplicates.
        naverMap.clearMarkers();
        naverMap.clearPaths();

        String code;
        String lng, lat;
        if (!AppUtility.isEmptyValue(wkInfo) && StringUtils.hasText(wkInfo.getWkLatY()) && StringUtils.hasText(wkInfo.getWkLngX())) {
            // Icon by GPS flag: empty gives the plain pin, "Y" the GPS-on pin, and any other value
            // the GPS-off pin; the resource id goes through a string and is parsed back below.
            if (AppUtility.isEmptyString(wkInfo.getGpsUseYn())) code = String.valueOf(R.drawable.img_pin_wk_location);
            else if (wkInfo.getGpsUseYn().equals("Y")) code = String.valueOf(R.drawable.img_pin_wk_location_gps_on);
            else code = String.valueOf(R.drawable.img_pin_wk_location_gps_off);

            lat = wkInfo.getWkLatY();
            lng = wkInfo.getWkLngX();

            PointData pd1 = new PointData();
            pd1.setLatitude(StringUtils.parseDoubleSafe(lat));
            pd1.setLongitude(StringUtils.parseDoubleSafe(lng));
            boundsBuilder.getItems().add(pd1);

            MarkerInfo workerItem = new MarkerInfo();
            // Worker code plus a type suffix, e.g. code "A12" gives "A12WK"; store and customer
            // pins use the order's today number with "ST" and "EA".
            workerItem.setId(wkCode + "WK");
            workerItem.setLng(lng);
            workerItem.setLat(lat);
            workerItem.setIconRes(Integer.parseInt(code));
            workerItem.setExtra( wkInfo.getGpsAccuracy() );
            workerItem.setType("WK");
            workerItem.setText(wkInfo.getWkName());
            workerItem.setInfoWindowVisible(true);
            workerItem.setSelectedYn("Y");

            naverMap.addMarker(workerItem);
        }

        // Worker-only mode stops after the worker pin, still fitting the camera the first time.
        if (AppUtility.isEmptyValue(orderDetail)) {
            if (!markersAdded) {
                naverMap.addResult(boundsBuilder);
                markersAdded = true;
            }
            return;
        }

        String customerAddress, storeName;
        // Absolute minutes returned by DateUtils for the order date, so a negative difference
        // counts the same as a positive one.
        int diffMinute = (int) Math.abs(DateUtils.parseOrDefault("", orderDetail.getOrdDate(), "0"));
        customerAddress = orderDetail.getEaAddrStr();
        storeName = orderDetail.getOrdStName();

        // The customer point is added to the bounds before the store point.
        lat = orderDetail.getEaLatY();
        lng = orderDetail.getEaLngX();
        PointData pd1 = new PointData();
        pd1.setLatitude(StringUtils.parseDoubleSafe(lat));
        pd1.setLongitude(StringUtils.parseDoubleSafe(lng));
        boundsBuilder.getItems().add(pd1);

        MarkerInfo customerItem = new MarkerInfo();
        customerItem.setId(orderDetail.getOrdTodayNo() + "EA");
        customerItem.setLng(lng);
        customerItem.setLat(lat);
        customerItem.setMinutes(diffMinute);
        customerItem.setType("EA");
        customerItem.setText(customerAddress);
        customerItem.setInfoWindowVisible(true);

        lat = orderDetail.getSaLatY();
        lng = orderDetail.getSaLngX();
        PointData pd2 = new PointData();
        pd2.setLatitude(StringUtils.parseDoubleSafe(lat));
        pd2.setLongitude(StringUtils.parseDoubleSafe(lng));
        boundsBuilder.getItems().add(pd2);

        MarkerInfo storeItem = new MarkerInfo();
        storeItem.setId(orderDetail.getOrdTodayNo() + "ST");
        storeItem.setIconRes(R.drawable.img_pin_store_bg);
        storeItem.setLng(lng);
        storeItem.setLat(lat);
        storeItem.setType("ST");
        storeItem.setText(storeName);
        storeItem.setInfoWindowVisible(true);

        // The line runs from the store to the customer.
        PathInfo lineInfo = new PathInfo();
        // The path id is the bare today number, without the suffix the pins carry.
        lineInfo.setId(orderDetail.getOrdTodayNo());
        lineInfo.setStartLng(orderDetail.getSaLngX());
        lineInfo.setStartLat(orderDetail.getSaLatY());
        lineInfo.setEndLng(orderDetail.getEaLngX());
        lineInfo.setEndLat(orderDetail.getEaLatY());

        // When worker info is present, the worker point also goes on the line as a via point
        // (the map helper skips it when the worker has no coordinates).
        if (!AppUtility.isEmptyValue(wkInfo)) {
            lineInfo.setViaLat(wkInfo.getWkLatY());
            lineInfo.setViaLng(wkInfo.getWkLngX());
        }

        // The status code must not be null for these first comparisons. 3001 and 3003 pick the
        // action and start styles, ready codes come from OrderStatusUtil, 1002 is waiting, and
        // anything else gets the plain customer pin.
        if (orderDetail.getOrdStatusCd().equals("3001")) {
            customerItem.setIconRes(R.drawable.img_pin_action);
            lineInfo.setColorRes(R.color.map_line_action);
        } else if (orderDetail.getOrdStatusCd().equals("3003")) {
            customerItem.setIconRes(R.drawable.img_pin_start);
            lineInfo.setColorRes(R.color.map_line_start);
        } else if (OrderStatusUtil.isReady(orderDetail.getOrdStatusCd())) {
            customerItem.setIconRes(R.drawable.img_pin_ready);
            lineInfo.setColorRes(R.color.map_line_ready);
        } else if ("1002".equals(orderDetail.getOrdStatusCd())) {
            customerItem.setIconRes(R.drawable.img_pin_wait);
            lineInfo.setColorRes(R.color.map_line_wait);
        } else {
            customerItem.setIconRes(R.drawable.img_pin_customer);
            // Replaces the elapsed minutes set above, so only the four handled statuses carry the
            // order-date minutes.
            customerItem.setMinutes(-1);
            lineInfo.setColorRes(R.color.map_line_action);
        }

        // Both pins and the path are added together after styling, so the path color always
        // matches the customer pin's status.
        naverMap.addMarker(customerItem);
        naverMap.addMarker(storeItem);
        naverMap.addPath(lineInfo);

        // The first draw with an order hands the bounds over with all three points, or two when
        // the worker has no coordinates.
        if (!markersAdded) {
            naverMap.addResult(boundsBuilder);
            markersAdded = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Either extra may be absent; a null order switches the screen to worker-only mode.
            this.wkCode = getIntent().getStringExtra("WK_CODE");
            this.orderDetail = (ResOrderDetail.OrderDetail) getIntent().getSerializableExtra("ORDER_DETAIL");
        } catch (Exception ex) {
            AppLogger.logError(tag, "create", ex);
            MessageHelper.showToast(R.string.error_param_empty_data);
            finish();
            return;
        }

        // The screen closes only when both the order and the worker code are missing; in that case
        // the toast names the order.
        if (AppUtility.isEmptyValue(orderDetail) && AppUtility.isEmptyString(wkCode)) {
            if (AppUtility.isEmptyValue(orderDetail)) {
                MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data,
                        R.string.order));
            } else {
                MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data,
                        R.string.worker));
            }
            finish();
            return;
        }

        setContentView(R.layout.dialog_map_naver);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        callButton = findViewById(R.id.btn_call);
        callButton.setOnClickListener(clickListener);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_poopup_close).setOnClickListener(clickListener);

        TextView titleView = findViewById(R.id.tv_title);
        ViewGroup addrGroup = findViewById(R.id.vg_addr);

        // When both are given, the order title and address row win and the worker is still polled.
        if (!AppUtility.isEmptyValue(orderDetail)) {
            titleView.setText("주문 위치");
            addrGroup.setVisibility(View.VISIBLE);
            TextView stName = (TextView) findViewById(R.id.tv_st_name);
            TextView addr = (TextView) findViewById(R.id.tv_addr);
            stName.setText(orderDetail.getOrdStName());
            addr.setText(orderDetail.getEaAddrStr());
        } else if (StringUtils.hasText(wkCode)) {
            titleView.setText("배송원 위치");
            addrGroup.setVisibility(View.GONE);
        }

        // The bus is registered before the loading events are posted, so onTicket can update the
        // indicators: socket shown as done, worker list as pending.
        if (!AppUtility.isEmptyString(wkCode)) {
            Events.getBus().register(this);
            centerView = LoadingPopups.showLoadingPopupInto(
                    activity, R.id.fg_center);
            AppUtility.postLoadingEvent("SOCKET", "Y");
            AppUtility.postLoadingEvent("WK_LIST", "N");
        }

        naverMap = new MapController(this, 0);
        naverMap.init(R.id.fg_map, new MapReadyCallback() {
            @Override
            public void onMessage(String message) {
                AppLogger.logErrorMessage(tag, message);
            }

            @Override
            public void onReady(MapHandle sink) {
                // Map lightness comes from the saved preference, 0 when unset.
                naverMap.setLightness(PrefsStore.getInstance().getInt("NAVER_MAP_LIGHTNESS", 0));
                naverMap.setZoomControl(R.id.zoom);

                // One horizontal padding value is used for both the left and right sides.
                int paddingHoriolnto = getResources().getDimensionPixelSize(R.dimen.fit_bounds_padding);
                int paddingTop = getResources().getDimensionPixelSize(R.dimen.fit_bounds_padding_top);
                int paddingBottom = getResources().getDimensionPixelSize(R.dimen.fit_bounds_padding_bottom);

                boundsBuilder.setLeft(paddingHoriolnto);
                boundsBuilder.setTop(paddingTop);
                boundsBuilder.setRight(paddingHoriolnto);
                boundsBuilder.setBottom(paddingBottom);

                // Drawing waits until here because drawMarkers needs the ready map and the padding
                // above. With a worker code, the first poll is sent at once and pins come from its
                // reply.
                if (!AppUtility.isEmptyString(wkCode)) {
                    refreshTimer.scheduleRefresh(true);
                } else {
                    drawMarkers();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped because Otto throws for an object that was never registered,
        // which is the case without a worker code.
        super.onDestroy();
        try {
            Events.getBus().unregister(this);
        } catch (Exception ex) {
        }
        // Drops any queued poll; scheduleRefresh also refuses to queue once the screen is
        // finishing or destroyed.
        refreshTimer.cancelRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressWarnings("unchecked")
    @Subscribe
    public void onTicket(Events.Event ev) {
        // Only Loading events are handled; others are ignored.
        switch (ev.type) {
            case Loading:
                if (centerView == null) break;
                // The payload is a map with TYPE and VALUE keys. TYPE must be present, and VALUE
                // "Y" shows the check as on, any other value as off.
                Map<String, String> tags = (Map) ev.data;
                String value = tags.get("VALUE"), type = tags.get("TYPE");
                TextView view = null;
                // SOCKET drives the first indicator and WK_LIST the second; other types change
                // nothing.
                switch (type) {
                    case "SOCKET":
                        view = centerView.findViewById(R.id.tv_1);
                        view.setVisibility(View.VISIBLE);
                        view.setText("S");
                        view.setBackgroundResource(value.equals("Y") ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                    case "WK_LIST":
                        view = centerView.findViewById(R.id.tv_2);
                        view.setVisibility(View.VISIBLE);
                        view.setText("배");
                        view.setBackgroundResource(value.equals("Y") ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                }
                break;
        }
    }

    /**
     * 배송원 정보 로더 클래스
     */
    private class WorkerInfoLoader {
        /**
         * 이 메소드는 배송원 정보를 코드를 통해 요청하는 메소드입니다.
         */
        private void requestWorkerInfo() {
            // The worker-list indicator is on while a request is outstanding and is set back to
            // off on both success and failure.
            AppUtility.postLoadingEvent("WK_LIST", "Y");
            // The only argument is the worker code followed by the U+2502 separator character.
            String args = wkCode + "\u2502";
            // The same count value goes into the query and to sendTcp.
            String count = MessageHelper.nextTcpCount();
            String query = JsonParser.getInstance().buildRequest(
                    "CMM6", "", args, count);
            TcpManager.getInstance().sendTcp(count, query, new TcpManager.ResponseCallback() {

                private void handleWkInfo(String data) {
                    try {
                        ResWkInfo response = JsonParser.getInstance().fromJson(data, ResWkInfo.class);
                        // Any out code other than "1" shows the server message and draws nothing,
                        // but the finally block still queues the next poll.
                        if (!"1".equals(response.getOutCode())) {
                            Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!AppUtility.isEmptyList(response.getWkInfoList())) {
                            // Only the first worker in the reply is used.
                            wkInfo = response.getWkInfoList().get(0);
                            drawMarkers();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), "배송원 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        AppLogger.logError(tag, "getWkInfo", ex);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        // The next poll is scheduled 5 s after handling, whether the reply
                        // succeeded, was empty or failed to parse, while the screen lives.
                        refreshTimer.scheduleRefresh(false);
                    }
                }

                @Override
                public void onSuccess(String data) {
                    AppUtility.postLoadingEvent("WK_LIST", "N");
                    // Parsing, drawing and toasts run through runOnUiThread, so views are only
                    // touched on the main thread.
                    runOnUiThread(() -> handleWkInfo(data));
                }

                @Override
                public void onFailure(String error) {
                    // A failed request toasts the error and retries after 5 s, so errors do not
                    // stop polling.
                    AppUtility.postLoadingEvent("WK_LIST", "N");
                    hideProgress();
                    new MessageHelper.ToastTask().execute(error);
                    refreshTimer.scheduleRefresh(false);
                }
            });
        }
    }

    /**
     * 새로 고침 타이머 클래스
     */
    private class RefreshTimer {
        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 2 is the only one sent, and each one triggers a single worker request.
                switch (msg.what) {
                    case 2: // 배송원 정보 요청
                        workerLoader.requestWorkerInfo();
                        break;
                }
            }
        };

        private void scheduleRefresh(boolean first) {
            // Removing any pending message first keeps at most one poll queued, even if a first
            // schedule and a reply schedule overlap.
            handler.removeMessages(2);
            // A reply that arrives after the screen is gone does not start polling again.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The first poll goes out immediately; each later one is 5000 ms after the previous
            // reply was handled.
            handler.sendEmptyMessageDelayed(2, first ? 0 : 5000);
        }

        private void cancelRefresh() {
            // Drops a queued poll, but a request already sent can still reply; scheduleRefresh's
            // finishing check stops it from queuing another.
            handler.removeMessages(2);
        }
    }

}
