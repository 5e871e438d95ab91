/*
 * Hosts the main order screen. On create it sends the user to the intro screen when no user id is
 * stored; otherwise it wires the toolbar and floating buttons, attaches the order list and left
 * info fragments, starts the foreground service and text-to-speech, and clears the saved order
 * filter. Button clicks open other screens or choice dialogs, and dialog results return through
 * onActivityResult under request code 0x00af, while events on the shared Otto bus arrive in
 * onTicket. The inner OrderListManager writes the chosen store into SessionStore and posts Orders
 * and OrderAllInit events so listeners reload. Floating buttons can be long-pressed and dragged,
 * and their positions are saved in PrefsStore and restored at the first window focus.
 */
package com.callatra.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.callatra.MessageHelper;
import com.callatra.Notifier;
import com.callatra.activity.more.QrcodeScanActivity;
import com.callatra.activity.more.StoreListActivity;
import com.callatra.activity.more.WkListActivity;
import com.callatra.activity.order.OrderCompleteListActivity;
import com.callatra.activity.order.OrderDetailActivity;
import com.callatra.activity.order.WkOrderMapActivity;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.dialog.OrderFilterDialog;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.ProductRecord;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.database.cache.StManager;
import com.callatra.fragment.LeftInfoFragment;
import com.callatra.fragment.order.OrderListFragment2;
import com.callatra.network.TcpManager;
import com.callatra.request.AppVersionCheck;
import com.callatra.service.DvryShareSync;
import com.callatra.service.ForeGroundService;
import com.callatra.service.HubOrderSyncService;
import com.callatra.service.OrderSync;
import com.callatra.service.OrderSyncService;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.DateUtils;
import com.callatra.util.ActivityUtils;
import com.callatra.util.LoadingPopups;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import com.squareup.otto.Subscribe;

import lib.common.res.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fenriRa.hermes.commonActivity.BaseActivity;

public class MainActivity extends BaseActivity {

    /**
     * Static text-to-speech engine, created in onCreate with initTts as its init callback and
     * stopped, shut down and nulled in onDestroy; the av_tts click also stops it.
     */
    public static TextToSpeech ttsEngine;
    /**
     * Built in onCreate and started with startForegroundService from Android O on, or startService
     * on older versions.
     */
    public static Intent foregroundServiceIntent;
    public OrderListFragment2 orderFragment;
    private View vgMenu;
    private AppCompatButton btnSortingLabel;
    private AppCompatButton btnBrSelect;
    private AppCompatButton btnStSelect;
    private ImageButton requestButton;
    private ImageButton qrCodeButton;
    private LottieAnimationView ttsAnimationView;
    private DrawerLayout drawerLayout;
    /**
     * Index into stNameList of the chosen store entry. Indices 0 to 3 are the four fixed pickers
     * added by buildStNameList, and index 4 and up maps to stList at index minus 4.
     */
    private int selectedStPosition;
    /**
     * Parallel lists filled by loadSortOptions from the order_sort_key and order_sort_value
     * arrays; both stay null unless level 4 is allowed in onCreate.
     */
    private ArrayList<String> sortKeyLabels;
    private ArrayList<String> sortKeyValues;
    /**
     * Final, so it is cleared and refilled in place rather than replaced.
     */
    private final ArrayList<String> stNameList = new ArrayList<>();
    /**
     * Store records lining up with stNameList from index 4 on; set to null each time names are
     * rebuilt, and left null while a branch selection is active.
     */
    private List<AddressRecord> stList = new ArrayList<>();
    private TextView dvryGroupInfoView;
    private TextView dvryGroupNoticeView;
    private Button filterButton;
    private View statusBadgeView;
    private PrefsStore prefs;
    private SessionStore session;
    /**
     * Set by a long press and cleared when the finger lifts; while it is false, onWidgetTouch
     * returns false so ordinary taps still reach the click listener.
     */
    private boolean widgetDragging = false;
    private String orderNo;
    private String ordTypeCd;
    private String launchAction;
    /**
     * Main-looper handler; the utterance callbacks post view changes through it because
     * TextToSpeech calls them off the UI thread.
     */
    private Handler mainHandler;
    /**
     * One listener shared by every clickable view; it calls LoadingPopups.disableTemporarily on
     * the clicked view, then dispatches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoadingPopups.disableTemporarily(v);
            if (v.getId() == R.id.btn_delivery_request) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailActivity.class);
                // Opens the detail screen with SEARCH_GUBUN "0" and no ORDER_NO, unlike
                // openOrderDetail, which sends "1" together with an order number.
                intent.putExtra("SEARCH_GUBUN", "0");
                startActivity(intent);
                overridePendingTransition(R.anim.show_from_right, R.anim.none);
            } else if (v.getId() == R.id.btn_qr_code) {
                Intent intent = new Intent(MannaApp.getAppContext(), QrcodeScanActivity.class);
                ActivityUtils.startActivity(MainActivity.this.activity, intent);
            } else if (v.getId() == R.id.btn_filter) {
                OrderFilterDialog
                        .newInstance()
                        .show(MainActivity.this.getSupportFragmentManager(), OrderFilterDialog.class.getSimpleName());
            } else if (v.getId() == R.id.btn_left_menu) {
                if (drawerLayout != null) {
                    // The drawer is kept locked closed, so this button is the way it opens; the
                    // listener in onCreate unlocks it while open.
                    if (drawerLayout.isDrawerOpen(Gravity.START))
                        drawerLayout.closeDrawer(Gravity.START);
                    else
                        drawerLayout.openDrawer(Gravity.START);
                }
            } else if (v.getId() == R.id.btn_order_complete) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderCompleteListActivity.class);
                ActivityUtils.startActivity(MainActivity.this.activity, intent);
            } else if (v.getId() == R.id.btn_wk_map) {
                Intent intent = new Intent(MannaApp.getAppContext(), WkOrderMapActivity.class);
                ActivityUtils.startActivity(MainActivity.this.activity, intent);
            } else if (v.getId() == R.id.btn_wk) {
                Intent intent = new Intent(MannaApp.getAppContext(), WkListActivity.class);
                ActivityUtils.startActivity(MainActivity.this.activity, intent);
            } else if (v.getId() == R.id.btn_store) {
                Intent intent = new Intent(MannaApp.getAppContext(), StoreListActivity.class);
                ActivityUtils.startActivity(MainActivity.this.activity, intent);
            } else if (v.getId() == R.id.btn_toolbar_sorting) {
                /**
                 * 정렬키 다이얼로그 호출
                 */
                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                // ACTION tells onActivityResult which case to handle; the store dialog below
                // shares request code 0x00af and is told apart only by this value.
                intent.putExtra("DATA", sortKeyLabels);
                intent.putExtra("ACTION", "OrderSortType");
                intent.putExtra("WITH_COUNT", 4);
                ActivityUtils.launchActivityForResult(MainActivity.this.activity, intent, 0x00af);
            } else if (v.getId() == R.id.btn_toolbar_br) {
                /**
                 * 지점선택
                 */
                AppUtility.showBranchChoiceDialog(MainActivity.this.activity);
            } else if (v.getId() == R.id.btn_toolbar_st) {
                /**
                 * 가맹점선택
                 */
                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                intent.putExtra("DATA", stNameList);
                intent.putExtra("ACTION", "StType");
                intent.putExtra("WITH_COUNT", 4);
                // Started directly on the activity rather than through ActivityUtils, but the
                // result still arrives in onActivityResult under 0x00af with ACTION StType.
                MainActivity.this.startActivityForResult(intent, 0x00af);
            } else if (v.getId() == R.id.av_tts) {
                // Tapping the speaking animation stops speech and hides the animation at once.
                ttsEngine.stop();
                ttsAnimationView.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * This and the touch listener below together implement dragging: the long press arms
     * widgetDragging, and touch events then move the view.
     */
    private final View.OnLongClickListener longClickListener = this::onWidgetLongClick;

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = this::onWidgetTouch;

    /**
     * Created with the activity instance, so it already exists when onCreate and resetOrderFilter
     * use it.
     */
    public OrderListManager orderManager = new OrderListManager();

    @Override
    public void onBackPressed() {
        ActivityUtils.handleBackPressed(this, drawerLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug(tag, "==========================================");
        AppLogger.logDebug(tag, "MainActivity onCreate().......");

        Notifier.messageCount = PrefsStore.getInstance().getInt("SERVER_APP_VERSION", 0);

        // Launch extras are read before the login check; openOrderDetail uses them to jump
        // straight to an order when ORDER_NO has text.
        orderNo = getIntent().getStringExtra("ORDER_NO");
        ordTypeCd = getIntent().getStringExtra("ORD_TYPE_CD");
        launchAction = getIntent().getStringExtra("ACTION");
        setContentView(R.layout.activity_main);
        ResourceUtil.setAppContext(context);
        session = SessionStore.getInstance();

        //로그인 안되어있으면 인트로로 이동
        if (!StringUtils.hasText(session.getUserId())) {
            ActivityUtils.startActivity(this, new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        prefs = PrefsStore.getInstance();
        mainHandler = new Handler(getMainLooper());
        // Registration must precede the loading posts below so that onTicket receives them.
        Events.getBus().register(MainActivity.this);
        DvryShareSync.scheduler.start();
        //로딩팝업
        statusBadgeView = LoadingPopups.showLoadingPopup(this.activity);
        AppUtility.postLoadingEvent("SOCKET", "Y");

        AppUtility.postLoadingEvent("ORDER_LIST", "N");
        findViewById(R.id.btn_left_menu).setOnClickListener(clickListener);
        btnSortingLabel = findViewById(R.id.btn_toolbar_sorting);
        btnSortingLabel.setOnClickListener(clickListener);
        btnBrSelect = findViewById(R.id.btn_toolbar_br);
        btnBrSelect.setOnClickListener(clickListener);
        btnStSelect = findViewById(R.id.btn_toolbar_st);
        btnStSelect.setOnClickListener(clickListener);
        vgMenu = findViewById(R.id.vg_menu);

        View btnDeliveryView = findViewById(R.id.btn_delivery);
        // Marks the delivery tab as the current one on this screen.
        btnDeliveryView.setSelected(true);
        findViewById(R.id.btn_order_complete).setOnClickListener(clickListener);
        findViewById(R.id.btn_wk).setOnClickListener(clickListener);
        findViewById(R.id.btn_wk_map).setOnClickListener(clickListener);
        findViewById(R.id.btn_store).setOnClickListener(clickListener);
        filterButton = findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(clickListener);
        filterButton.setOnLongClickListener(longClickListener);
        filterButton.setOnTouchListener(touchListener);

        requestButton = findViewById(R.id.btn_delivery_request);
        requestButton.setOnClickListener(clickListener);
        requestButton.setOnLongClickListener(longClickListener);
        requestButton.setOnTouchListener(touchListener);

        qrCodeButton = findViewById(R.id.btn_qr_code);
        qrCodeButton.setOnClickListener(clickListener);
        qrCodeButton.setOnLongClickListener(longClickListener);
        qrCodeButton.setOnTouchListener(touchListener);

        dvryGroupInfoView = findViewById(R.id.tv_dvry_group_info);
        dvryGroupNoticeView = findViewById(R.id.tv_dvry_group_notice);

        drawerLayout = (DrawerLayout) findViewById(R.id.dl);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });
        // Starts locked closed so a swipe cannot open the drawer and only the menu button does.
        // The listener unlocks it in onDrawerOpened and locks it again in onDrawerClosed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setupFragments();

        // Type-seven accounts get the branch button and lose the store button here; refreshOrders
        // may show the store button again when no branch selection is active.
        if (AppFlavor.isAccountTypeSeven()) {
            btnBrSelect.setVisibility(View.VISIBLE);
            btnStSelect.setVisibility(View.GONE);
        } else {
            btnBrSelect.setVisibility(View.GONE);
        }
        //처음 한번 기존 데이터 세팅
        orderManager.refreshOrders();

        // Each sync service is given its own stored last-sync date, an empty string when none is
        // stored.
        String lastSyncDate = PrefsStore.getInstance().getString("ORDER_SYNC_DATE", "");
        OrderSync.isSyncDue(lastSyncDate);
        lastSyncDate = PrefsStore.getInstance().getString("ORDER_A3_SYNC_DATE", "");
        OrderSyncService.isSyncDue(lastSyncDate);
        lastSyncDate = PrefsStore.getInstance().getString("ORDER_A3_HUB_SYNC_DATE", "");
        HubOrderSyncService.isSyncDue(lastSyncDate);

        //Security Setting
        AppFlavor.setEnabledByLevel(findViewById(R.id.btn_delivery), 4);
        AppFlavor.setEnabledByLevel(findViewById(R.id.btn_order_complete), 3);
        AppFlavor.setEnabledByLevel(findViewById(R.id.btn_wk), 3);
        AppFlavor.setEnabledByLevel(findViewById(R.id.btn_store), 3);
        AppFlavor.setVisibleByLevel(findViewById(R.id.btn_toolbar_sorting), 4);
        AppFlavor.setVisibleByLevel(findViewById(R.id.btn_toolbar_br), 5);
        AppFlavor.setVisibleByLevel(findViewById(R.id.btn_toolbar_st), 4);
        AppFlavor.setHiddenByLevel(findViewById(R.id.btn_delivery_request), 3);
        AppFlavor.setVisibleByLevel(findViewById(R.id.btn_filter), 4);

        // Requires level 4. loadSortOptions must run before updateSortLabel, which indexes
        // sortKeyLabels; openOrderDetail then opens the order passed in the launch intent, if any.
        if (AppFlavor.isLevelAllowed(4)) {
            loadSortOptions();
            orderManager.updateSortLabel();
            orderManager.openOrderDetail();
        }
        // The QR button starts hidden. For type-five accounts, a branch type code containing 1002
        // or 1003 shows it, and a code without 1001 hides the request and store buttons; for
        // example, "1002" alone shows QR and hides both.
        qrCodeButton.setVisibility(View.GONE);
        if (AppFlavor.isAccountTypeFive()) {
            if (session.getLoginBrTypeCd().contains("1002") || session.getLoginBrTypeCd().contains("1003")) {
                qrCodeButton.setVisibility(View.VISIBLE);
            }
            if (!session.getLoginBrTypeCd().contains("1001")) {
                requestButton.setVisibility(View.GONE);
                btnStSelect.setVisibility(View.GONE);
            }
        }

        ttsAnimationView = findViewById(R.id.av_tts);
        ttsAnimationView.setVisibility(View.INVISIBLE);
        ttsAnimationView.setOnClickListener(clickListener);

        // Shifts the animation 30 dp left and 20 dp down from its current position.
        ttsAnimationView.setX(ttsAnimationView.getX() - ActivityUtils.dpToPixel(30.0f, getApplicationContext()));
        ttsAnimationView.setY(ttsAnimationView.getY() + ActivityUtils.dpToPixel(20.0f, getApplicationContext()));

        // The init callback and utterance listener touch ttsAnimationView, so it is assigned above
        // before the engine is created.
        ttsEngine = new TextToSpeech(this, this::initTts);
        foregroundServiceIntent = new Intent(MannaApp.getAppContext(), ForeGroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MannaApp.getAppContext().startForegroundService(foregroundServiceIntent);
        } else {
            MannaApp.getAppContext().startService(foregroundServiceIntent);
        }

        // Each creation starts with an empty saved filter and the filter button in its idle state.
        resetOrderFilter();
        MessageHelper.showToast(R.string.industry_safe_health_law);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is inside the try because this runs even after the early return in
        // onCreate, when the activity was never registered.
        try {
            Events.getBus().unregister(MainActivity.this);
            if (ttsEngine != null) {
                ttsEngine.stop();
                ttsEngine.shutdown();
                ttsEngine = null;
            }
        } catch (Exception e) {
            AppLogger.logError(tag, "onDestroy()", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but checkVersion only contacts the server once per period that
        // starts at 05:00.
        checkVersion();
    }

    @Subscribe
    public void onTicket(Events.Event event) {
        // Both MainNotify and Loading carry a Map<String, String> payload; a payload without TYPE
        // is ignored.
        switch (event.type) {
            case MainNotify: {
                Map<String, String> data = (Map<String, String>) event.data;
                if (!data.containsKey("TYPE")) {
                    return;
                }
                String eventType = data.get("TYPE");
                String eventValue = data.get("VALUE");
                switch (eventType) {
                    case "BTN_FILTER":
                        // An empty or "Y" value turns the filter on and any other value turns it
                        // off; for example, "N" calls setFilterActive(false).
                        orderManager.setFilterActive(AppUtility.isEmptyString(eventValue) || eventValue.equals("Y"));
                        break;
                    case "DVRY_DISPLAY":
                        orderManager.updateDeliveryInfo();
                        break;
                    case "TOP_VG_VIEW":
                        // Uses the same rule as BTN_FILTER: empty or "Y" shows the top menu and
                        // anything else hides it.
                        vgMenu.setVisibility(AppUtility.isEmptyString(eventValue) || eventValue.equals("Y") ? View.VISIBLE : View.GONE);
                        break;
                    case "MAIN_EXIT":
                        finish();
                        break;
                }
                break;
            }
            case BrSelectChange: {
                //지점선택변경된경우 가맹점정보 초기화
                if (AppUtility.hasBranchSelection()) {
                    this.selectedStPosition = 0;
                }
                OrderRepository.getInstance().initOrderDvryShare();
                orderManager.refreshOrders();
                break;
            }
            case Loading: {
                // Loading events posted after the badge is gone, or before it is created, are
                // dropped.
                if (statusBadgeView == null) {
                    return;
                }

                Map<String, String> data = (Map<String, String>) event.data;
                if (!data.containsKey("TYPE")) {
                    return;
                }
                String eventType = data.get("TYPE");
                String eventValue = data.get("VALUE");
                switch (eventType) {
                    case "SOCKET":
                        TextView textView = statusBadgeView.findViewById(R.id.tv_1);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("S");
                        // Only an exact "Y" shows the check-on icon; the "N" posted for ORDER_LIST
                        // in onCreate shows check-off until a "Y" arrives.
                        textView.setBackgroundResource(StringUtils.equalsNonBlank(eventValue, "Y")
                                ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                    case "ORDER_LIST":
                        textView = statusBadgeView.findViewById(R.id.tv_2);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("주");
                        textView.setBackgroundResource(StringUtils.equalsNonBlank(eventValue, "Y")
                                ? R.drawable.icn_check_on : R.drawable.icn_check_off);
                        break;
                }
                break;
            }
            case StList: {
                // Rebuilds the names only; it neither reapplies the selected position nor posts
                // order events.
                orderManager.buildStNameList();    //가맹점정보 리로드
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Positions are restored once, at the first focus change, when the views are laid out;
        // later focus changes leave dragged positions alone.
        if (!widgetRestored) {
            restoreWidgetPositions();
            widgetRestored = true;
        }
    }

    private boolean widgetRestored = false;

    private boolean onWidgetLongClick(View v) {
        widgetDragging = true;
        return true;
    }

    private boolean onWidgetTouch(View v, MotionEvent event) {
        if (!widgetDragging) {
            return false;
        }

        // The parent's size bounds the view when the drag ends.
        int parentWidth = ((ViewGroup) v.getParent()).getWidth();
        int parentHeight = ((ViewGroup) v.getParent()).getHeight();

        if (event.getAction() == MotionEvent.ACTION_MOVE && widgetDragging) {
            // event.getX is relative to the view, so adding it and subtracting half the size
            // centres the view under the finger; a 60 px wide view at x 100 touched at 50 moves to
            // 100 + 50 - 30 = 120.
            v.setX(v.getX() + event.getX() - v.getWidth() / 2);
            v.setY(v.getY() + event.getY() - v.getHeight() / 2);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clamps so the view stays whole inside its parent; with parent width 1080 and view
            // width 150, a drop at x 1000 overflows and is set to 930.
            int x = Math.round(v.getX());
            int y = Math.round(v.getY());

            // keep the view inside its parent.
            if (v.getX() < 0) {
                x = 0;
            } else if (v.getX() + v.getWidth() > parentWidth) {
                x = parentWidth - v.getWidth();
            }
            if (v.getY() < 0) {
                y = 0;
            } else if (v.getY() + v.getHeight() > parentHeight) {
                y = parentHeight - v.getHeight();
            }

            v.setX(x);
            v.setY(y);
            widgetDragging = false;
            // Each button has its own key pair, the same keys restoreWidgetPositions reads.
            if (v.getId() == R.id.btn_delivery_request) {
                prefs.putInt("ORDER_REQUEST_WIDGET_X", x);
                prefs.putInt("ORDER_REQUEST_WIDGET_Y", y);

            } else if (v.getId() == R.id.btn_qr_code) {
                prefs.putInt("QR_CODE_WIDGET_X", x);
                prefs.putInt("QR_CODE_WIDGET_Y", y);
            } else if (v.getId() == R.id.btn_filter) {
                prefs.putInt("ORDER_FILTER_WIDGET_X", x);
                prefs.putInt("ORDER_FILTER_WIDGET_Y", y);
            }
        }

        // Consuming every event while dragging keeps the finger-up that ends a drag from also
        // firing a click.
        return true;
    }

    private void initTts(int status) {
        // Speech rate is the stored TTS_SPEED divided by 2, so the default 2 gives 1.0 and a
        // stored 3 gives 1.5. addSpeech makes speaking that exact text play the raw dingdong sound
        // instead.
        if (status == TextToSpeech.SUCCESS) {
            ttsEngine.setLanguage(Locale.KOREAN);
            ttsEngine.setSpeechRate(prefs.getInt("TTS_SPEED", 2) / 2.0f);
            ttsEngine.addSpeech("딩동알림", MannaApp.getAppContext().getPackageName(), R.raw.dingdong);

            // Callbacks only toggle the animation; each one posts to mainHandler because views
            // must change on the UI thread.
            ttsEngine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                private void hideAnimation() {
                    ttsAnimationView.setVisibility(View.INVISIBLE);
                }

                private void hideAnimationOnError() {
                    ttsAnimationView.setVisibility(View.INVISIBLE);
                }

                private void showAnimation() {
                    ttsAnimationView.setVisibility(View.VISIBLE);
                    ttsAnimationView.playAnimation();
                }

                @Override
                public void onDone(String s) {
                    mainHandler.post(this::hideAnimation);
                }

                @Override
                public void onError(String s) {
                    AppLogger.logDebugMsg("error");
                    mainHandler.post(this::hideAnimationOnError);

                }

                @Override
                public void onStart(String s) {
                    mainHandler.post(this::showAnimation);
                }
            });
        } else {
            AppLogger.logDebug(tag, "tts초기화 실패");
        }
    }

    /**
     * -1 means no saved position, and each axis is restored on its own, so a saved x is applied
     * even when y is missing.
     */
    private void restoreWidgetPositions() {
        int x;
        int y;
        x = prefs.getInt("ORDER_REQUEST_WIDGET_X", -1);
        y = prefs.getInt("ORDER_REQUEST_WIDGET_Y", -1);
        if (x != -1) {
            requestButton.setX(x);
        }
        if (y != -1) {
            requestButton.setY(y);
        }
        x = prefs.getInt("ORDER_FILTER_WIDGET_X", -1);
        y = prefs.getInt("ORDER_FILTER_WIDGET_Y", -1);
        if (x != -1) {
            filterButton.setX(x);
        }
        if (y != -1) {
            filterButton.setY(y);
        }

        x = prefs.getInt("QR_CODE_WIDGET_X", -1);
        y = prefs.getInt("QR_CODE_WIDGET_Y", -1);
        if (x != -1) {
            qrCodeButton.setX(x);
        }
        if (y != -1) {
            qrCodeButton.setY(y);
        }
    }

    /**
     * Replaces the main area with a new order list fragment, kept in orderFragment, and the left
     * drawer with the info fragment, both in one transaction.
     */
    private void setupFragments() {
        orderFragment = OrderListFragment2.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_main, orderFragment);
        fragmentTransaction.replace(R.id.nv_left, LeftInfoFragment.newInstance());
        fragmentTransaction.commit();
    }

    /**
     * flag true means the server check runs. It runs when no sync date is stored, when parsing
     * fails, or when the last sync is earlier than the most recent 05:00.
     */
    private void checkVersion() {
        String lastSyncDate = prefs.getString("VERSION_LAST_SYNC_DATE", "");

        boolean flag = true;
        if (!AppUtility.isEmptyString(lastSyncDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
            try {
                Date lastSyncDateInFormat = sdf.parse(lastSyncDate);
                Calendar now = Calendar.getInstance();
                String hourNow = DateUtils.formatDate(now.getTime(), "HH");
                // Before 05:00 the boundary is the previous day's 05:00; at 03:00 on day D with a
                // last sync at D-1 10:00, the boundary D-1 05:00 is earlier, so no check runs.
                if (StringUtils.parseIntSafe(hourNow) < 5) {
                    now.add(Calendar.DATE, -1);
                }
                now.set(Calendar.HOUR_OF_DAY, 5);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                // Formatting and reparsing drops the milliseconds, so a last sync at exactly
                // 05:00:00 counts as equal and skips the check; at 06:00 on day D, a sync from D-1
                // 10:00 is older than D 05:00, so the check runs.
                if (sdf.parse(sdf.format(now.getTime().getTime())).compareTo(lastSyncDateInFormat) <= 0) {
                    flag = false;
                }
            } catch (Exception e) {
                AppLogger.logError(tag, "initRealMsg", e);
            }
        }
        if (flag) {
            AppLogger.logErrorMessage(tag, "버전체크");

            // Only a failure is shown to the user; success is silent.
            AppVersionCheck.checkAppVersion(MainActivity.this, new TcpManager.ResponseCallback() {
                @Override
                public void onFailure(String message) {
                    MessageHelper.showToast(message);
                }

                @Override
                public void onSuccess(String message) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0x00af: {    //정렬방식변경,방면변경
                // Both the sort and store dialogs use 0x00af; a cancelled dialog changes nothing,
                // and a result without ACTION is ignored.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                String type = ActivityUtils.getStringExtra(data, "ACTION");
                if (AppUtility.isEmptyString(type)) {
                    return;
                }
                int selectedIdx;
                switch (type) {
                    case "OrderSortType":    //정렬기준 변경
                        selectedIdx = ActivityUtils.getIntExtra(data, "POSITION");
                        // The chosen position indexes the values list, and its number is stored;
                        // for example position 2 holding "3" stores 3, which updateSortLabel then
                        // uses as the label index.
                        prefs.putInt("ORDER_SORT_TYPE", StringUtils.parseIntSafe(sortKeyValues.get(selectedIdx)));
                        orderManager.updateSortLabel();
                        Events.getBus().post(new Events.Event(Events.EventType.Orders));
                        break;

                    case "StType":    //방면 변경 성공
                        selectedIdx = ActivityUtils.getIntExtra(data, "POSITION");
                        // The position is applied through applyStSelection, which validates it
                        // against stNameList and writes the store into the session.
                        this.selectedStPosition = selectedIdx;
                        orderManager.applyStSelection(false);
                        break;

                    case "BrType":
                        // A BrType result is passed to AppUtility.handleBranchChoiceResult.
                        AppUtility.handleBranchChoiceResult(data);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Clears the four text filters, turns both A3 options on, and switches the filter off, which
     * also posts OrderTabView.
     */
    private void resetOrderFilter() {
        prefs.putString("ORDER_FILTER_ORD_NO", "");
        prefs.putString("ORDER_FILTER_ADDR", "");
        prefs.putString("ORDER_FILTER_WK_INFO", "");
        prefs.putString("ORDER_FILTER_ST_INFO", "");
        prefs.putBoolean("ORDER_FILTER_SAME_DVRY_A3", true);
        prefs.putBoolean("ORDER_FILTER_DVRY_A3", true);
        orderManager.setFilterActive(false);
    }

    /**
     * Loops over the key array's length, so the value array must be at least as long or the loop
     * throws.
     */
    private void loadSortOptions() {
        String[] sortKeys = MannaApp.getAppContext().getResources().getStringArray(R.array.order_sort_key);
        String[] sortValues = MannaApp.getAppContext().getResources().getStringArray(R.array.order_sort_value);

        sortKeyLabels = new ArrayList<>();
        sortKeyValues = new ArrayList<>();

        for (int i = 0; i < sortKeys.length; i++) {
            sortKeyLabels.add(sortKeys[i]);
            sortKeyValues.add(sortValues[i]);
        }
    }

    /**
     * Inner class that reads and writes the activity's fields directly: the store lists,
     * selectedStPosition, the session and the toolbar buttons.
     */
    public class OrderListManager {

        /**
         * For type-seven accounts it also resets the filter and posts OrderAllInit; with a branch
         * selection active the store button is hidden and the store list is cleared without being
         * rebuilt.
         */
        private void refreshOrders() {
            if (AppFlavor.isAccountTypeSeven()) {
                btnBrSelect.setText(session.getBrName());

                resetOrderFilter();
                Events.getBus().post(new Events.Event(Events.EventType.OrderAllInit));    //배차정보 초기화

                if (AppUtility.hasBranchSelection()) {
                    btnStSelect.setVisibility(View.GONE);
                    reloadStNames(true);
                } else {
                    btnStSelect.setVisibility(View.VISIBLE);
                    reloadStNames(false);
                }
            } else {
                reloadStNames(false);
            }
        }

        /**
         * Does nothing unless the launch intent carried an ORDER_NO with text; ORD_TYPE_CD and
         * ACTION are forwarded even when null.
         */
        private void openOrderDetail() {
            if (StringUtils.hasText(orderNo)) {
                Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailActivity.class);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("ORD_TYPE_CD", ordTypeCd);
                intent.putExtra("SEARCH_GUBUN", "1");
                intent.putExtra("ACTION", launchAction);
                startActivity(intent);
                overridePendingTransition(R.anim.show_from_right, R.anim.none);
            }
        }

        /**
         * Shows either a dispatch-blocked label or a count summary for the session's delivery
         * type; when no cached row matches, both text views are hidden.
         */
        private void updateDeliveryInfo() {
            ProductRecord deliveryTypeRow = DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode(session.getDvryTypeCd());
            if (deliveryTypeRow == null) {
                dvryGroupInfoView.setVisibility(View.GONE);
                dvryGroupNoticeView.setVisibility(View.GONE);
                return;
            }

            String disabledMessage = "";
            // Mode "1" is blocked only when the limit flag is "Y" and now is outside the dispatch
            // window, mode "0" is always blocked, and any other mode is never blocked.
            if ("1".equals(deliveryTypeRow.getDispatchMode())) {
                if ("Y".equals(deliveryTypeRow.getDispatchLimitYn())) {
                    // 배차 가능 시간대가 아니면 배차불가
                    if (!DateUtils.isNowBetween(deliveryTypeRow.getDispatchStartTime(), deliveryTypeRow.getDispatchEndTime())) {
                        disabledMessage = "[배차불가]";
                    }
                }
            } else {
                if ("0".equals(deliveryTypeRow.getDispatchMode())) {
                    disabledMessage = "[배차불가]";
                }
            }
            if (AppUtility.isEmptyString(disabledMessage)) {    //배차불가 아니면 표시
                String info = "";

                int requestCount = StringUtils.parseIntSafe(deliveryTypeRow.getRequestCount());
                int assignCount = StringUtils.parseIntSafe(deliveryTypeRow.getAssignCount());
                int departCount = StringUtils.parseIntSafe(deliveryTypeRow.getDepartCount());
                int workerCount = StringUtils.parseIntSafe(deliveryTypeRow.getWorkerCount());

                // 콜 관리 설정 체크
                String callFlags = deliveryTypeRow.getCallOptionFlags();
                // The fifth character of the call flags being "1" adds the extra counts; for
                // example, flags "00001" with request 3 and extra request 2 give 5. The flags
                // string is assumed non-null.
                if (callFlags.length() >= 5 && "1".equals(callFlags.substring(4, 5))) {
                    requestCount += StringUtils.parseIntSafe(deliveryTypeRow.getExtraRequestCount());
                    assignCount += StringUtils.parseIntSafe(deliveryTypeRow.getExtraAssignCount());
                    departCount += StringUtils.parseIntSafe(deliveryTypeRow.getExtraDepartCount());
                }

                String row1 = "";
                // Every segment is always appended, so row1 is never empty and the summary always
                // starts with four counts, for example "[요청:5 배차:2 출발:1 출근:4]".
                row1 += (AppUtility.isEmptyString(row1) ? "" : " ") + "요청:" + requestCount;
                row1 += (AppUtility.isEmptyString(row1) ? "" : " ") + "배차:" + assignCount;
                row1 += (AppUtility.isEmptyString(row1) ? "" : " ") + "출발:" + departCount;
                row1 += (AppUtility.isEmptyString(row1) ? "" : " ") + "출근:" + workerCount;
                if (!AppUtility.isEmptyString(row1)) {
                    info += "[" + row1 + "]";
                }

                // Only a positive delay is shown, and the raw string is printed rather than the
                // parsed number.
                int count = StringUtils.parseIntSafe(deliveryTypeRow.getDelayMinutes());
                if (count > 0) {
                    info += "[" + "지연:" + deliveryTypeRow.getDelayMinutes() + "분" + "]";
                }

                // The surcharge is shown only when enabled, the current time is inside its window,
                // and the amount parses to more than 0.
                if ("Y".equals(deliveryTypeRow.getSurchargeYn())) {
                    if (DateUtils.isNowBetween(deliveryTypeRow.getSurchargeStartTime(), deliveryTypeRow.getSurchargeEndTime())) {
                        count = StringUtils.parseIntSafe(deliveryTypeRow.getSurchargeAmount());
                        if (count > 0) {
                            info += "[" + "할증:" + deliveryTypeRow.getSurchargeAmount() + "원" + "]";
                        }
                    }
                }
                // The counts take the place of the blocked label, so the info view shows one or
                // the other.
                disabledMessage = info;
            }

            if (!AppUtility.isEmptyString(disabledMessage)) {
                dvryGroupInfoView.setVisibility(View.VISIBLE);
                dvryGroupInfoView.setText(disabledMessage);
            } else {
                dvryGroupInfoView.setVisibility(View.GONE);
            }

            // The notice is shown independently of whether dispatch is blocked.
            if (!AppUtility.isEmptyString(deliveryTypeRow.getNotice())) {    //전송그룹 안내
                dvryGroupNoticeView.setVisibility(View.VISIBLE);
                dvryGroupNoticeView.setText(deliveryTypeRow.getNotice());
            } else {
                dvryGroupNoticeView.setVisibility(View.GONE);
            }
        }

        /**
         * Uses the stored ORDER_SORT_TYPE (default 1) directly as the index into sortKeyLabels, so
         * loadSortOptions must have run and the value must be within the list.
         */
        private void updateSortLabel() {
            int sortType = prefs.getInt("ORDER_SORT_TYPE", 1);
            btnSortingLabel.setText(sortKeyLabels.get(sortType));
            Events.getBus().post(new Events.Event(Events.EventType.OrderAllInit));
        }

        /**
         * The first applyStSelection clears the session's store fields. With a branch selection it
         * stops there with empty names and a null stList; otherwise it rebuilds the names and
         * applies selectedStPosition again to set the button text and session store.
         */
        private void reloadStNames(boolean isBrSelected) {
            //가맹점리스트 초기화
            stNameList.clear();
            orderManager.applyStSelection(isBrSelected);
            stList = null;
            if (isBrSelected) {
                return;
            }
            buildStNameList();
            orderManager.applyStSelection(false);
        }

        /**
         * The four fixed picker labels always come first, which is why store records start at
         * index 4; they are the only entries while a branch selection is active.
         */
        private void buildStNameList() {
            MainActivity.this.stList = null;
            MainActivity.this.stNameList.clear();

            //add default pickers list
            stNameList.add("전체콜");
            stNameList.add("내그룹");
            stNameList.add("공유그룹");
            stNameList.add("지정배차가능콜");

            if (AppUtility.hasBranchSelection()) {
                return;
            }
            stList = StManager.getInstance().findList(MainActivity.this.session.getBrCode(), 1);

            // Direct stores get one suffix; for M-type members the store matching the session's
            // master store code gets another; all other stores show the bare name.
            for (AddressRecord store : stList) {
                if ("Y".equals(store.getDirectYn())) {
                    stNameList.add(store.getStName() + " (직영가맹점)");
                } else {
                    if (AppFlavor.isMemberTypeM() && StringUtils.equalsNonBlank(store.getStCode(), MainActivity.this.session.getMasterStCode())) {
                        stNameList.add(store.getStName() + " (마스터가맹점)");
                    } else {
                        stNameList.add(store.getStName());
                    }
                }
            }
        }

        /**
         * Always clears the session's store fields and position first, and true stops right there.
         * An empty list or an out-of-range position also returns, leaving the fields cleared.
         */
        private void applyStSelection(boolean fromStSelect) {
            session.setStName("");
            session.setStTel("");
            session.setStCode("");
            session.setStDvryTypeCd("");
            session.setMainStPosition(0);

            if (fromStSelect) {
                return;
            }

            if (AppUtility.isEmptyList(stNameList)) {
                MainActivity.this.logger.info("[가맹점정보] NameList 없음");
                return;
            }

            if (stNameList.size() <= selectedStPosition) {
                MainActivity.this.logger.info("[가맹점정보] NameList 보다 큰값선택:" + stNameList.size() + ":" + selectedStPosition);
                return;
            }

            try {
                session.setMainStPosition(selectedStPosition);
                btnStSelect.setText(stNameList.get(selectedStPosition));

                //가맹점 정보 갖고 있자
                if (selectedStPosition >= 4) {
                    AddressRecord record = stList.get(selectedStPosition - 4);
                    AppLogger.logDebug(tag, "user.stCode::" + record.getStCode() + " pos:" + selectedStPosition);
                    session.setStCode(record.getStCode());
                    session.setStDvryTypeCd(record.getDvryTypeCd());
                    session.saveString("st_lat_y", record.getLatY());
                    session.saveString("st_lng_x", record.getLngX());
                    session.setStName(record.getStName());
                    session.setStTel(record.getStTel());

                    session.setRequestStCode(session.getStCode());
                }

                MainActivity.this.logger.info("[가맹점정보] CODE:" + session.getStCode() + " NAME:" + session.getStName() + " POSIT:" + selectedStPosition);
                AppLogger.logDebugMsg("[가맹점정보] CODE:" + session.getStCode() + " NAME:" + session.getStName() + " POSIT:" + selectedStPosition);

                //메인가맹점 변경됨 알림
                Events.getBus().post(new Events.Event(Events.EventType.Orders));
                Events.getBus().post(new Events.Event(Events.EventType.OrderAllInit));    //배차정보 초기화

            } catch (Exception e) {
                // On any failure, such as a null or short stList, it retries with position 0,
                // which skips the stList lookup.
                selectedStPosition = 0;
                applyStSelection(false);
                AppLogger.logError(MainActivity.this.tag, "notifyStTypeChanged", e);
            }
        }

        /**
         * Saves ORDER_FILTER_USE and posts OrderTabView so the order views redraw; the button
         * turns red with the searching label when the filter is on.
         */
        public void setFilterActive(boolean active) {
            prefs.putBoolean("ORDER_FILTER_USE", active);
            Events.getBus().post(new Events.Event(Events.EventType.OrderTabView));
            if (active) {
                filterButton.setTextColor(getResources().getColor(R.color.red));
                filterButton.setText("검색중");
            } else {
                filterButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                filterButton.setText("검색");
            }
        }
    }
}
