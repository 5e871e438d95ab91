/*
 * Builds the side menu panel. It inflates the layout, wires one shared click listener to each
 * tappable row, and shows or hides rows by account level, account type and stored menu
 * preferences. The session and preference singletons are fetched in onCreate, before onCreateView
 * reads them. onActivityCreated fills in the version text, registers on the event bus and posts a
 * balance request that comes back through onTicket. onResume re-applies the per-menu preferences,
 * and handleClick routes each tap by view id to a screen, dialog, external app, web address or
 * cash refresh, with logout and update each behind a confirm dialog.
 */
package com.callatra.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.callatra.activity.more.BarcodeScannerActivity;
import com.callatra.activity.more.DeliveryGroupSettingActivity;
import com.callatra.activity.more.FranchiseeInfoActivity;
import com.callatra.activity.more.MenuSettingActivity;
import com.callatra.activity.more.NoticeListActivity;
import com.callatra.activity.more.OrderRestrictionStoreManageActivity;
import com.callatra.activity.more.PaySendReqActivity;
import com.callatra.activity.more.SettingSystemActivity;
import com.callatra.activity.more.StoreListActivity;
import com.callatra.activity.more.WkChartActivity;
import com.callatra.activity.more.WkListActivity;
import com.callatra.activity.order.OrderHistoryManagerActivity;
import com.callatra.activity.pay.MannaPayActivity;
import com.callatra.activity.pay.MannaPayPaymentActivity;
import com.callatra.activity.pay.MannaPaySearchActivity;
import com.callatra.auth.AuthFlow;
import com.callatra.dialog.BankAccountDialog;
import com.callatra.entity.database.ContactRecord2;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.service.CashSyncManager;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.LoadingPopups;
import com.callatra.util.StoreUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import com.squareup.otto.Subscribe;

import app.update.AppUpdater;
import app.update.UpdateCallback;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * Side menu showing the account info, the Manna Pay balance and the menu shortcuts.
 */

public class LeftInfoFragment extends BaseFragment {
	/**
	 * One listener instance is shared by every clickable view in the layout; it forwards to
	 * handleClick, which tells the views apart by their id.
	 */
	private View.OnClickListener clickListener;

	/**
	 * Singletons set in onCreate. onCreateView reads userSession for the account-type check, so
	 * onCreate must run first.
	 */
	private SessionStore userSession;
	private PrefsStore appConfig;

	private TextView idText;
	private TextView nameText;
	private TextView mannaPayText;
	private TextView versionText;

	/**
	 * Group containers and rows kept as fields because updateMenuVisibility toggles them on each
	 * resume, long after onCreateView returns.
	 */
	private LinearLayoutCompat historyLayout;
	private LinearLayoutCompat wkLayout;
	private RelativeLayout orderHistoryLayout;
	private RelativeLayout wkListLayout;
	private RelativeLayout wkChartLayout;
	private RelativeLayout superDeliveryLayout;
	private RelativeLayout versionUpdateLayout;


	public LeftInfoFragment() {
		// Created in the constructor so the listener already exists when onCreateView wires the
		// views.
		clickListener = v -> handleClick(v);
	}




	/**
	 * Creates a new instance of this fragment.
	 */
	public static LeftInfoFragment newInstance() {
		return new LeftInfoFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userSession = SessionStore.getInstance();
		appConfig = PrefsStore.getInstance();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState) {
		// Inflated without attaching; the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_left_info,
				container, false);
		// Reused for each row that only needs the listener and is not touched again after this
		// method.
		View tempView;

		tempView = rootView.findViewById(R.id.btn_setting);
		tempView.setOnClickListener(clickListener);

		nameText = rootView.findViewById(R.id.tv_name);
		idText = rootView.findViewById(R.id.tv_id);

		tempView = rootView.findViewById(R.id.tv_manna_charge);
		tempView.setOnClickListener(clickListener);
		tempView = rootView.findViewById(R.id.tv_manna_payment);
		tempView.setOnClickListener(clickListener);
		tempView = rootView.findViewById(R.id.tv_manna_history);
		tempView.setOnClickListener(clickListener);
		mannaPayText = rootView.findViewById(R.id.tv_manna_pay);
		tempView = rootView.findViewById(R.id.tv_manna_transfer);
		tempView.setOnClickListener(clickListener);

		tempView = rootView.findViewById(R.id.btn_cash_refresh);
		tempView.setOnClickListener(clickListener);

		orderHistoryLayout = rootView.findViewById(R.id.vg_order_history);
		orderHistoryLayout.setOnClickListener(clickListener);

		wkListLayout = rootView.findViewById(R.id.vg_wk_list);
		wkListLayout.setOnClickListener(clickListener);
		wkChartLayout = rootView.findViewById(R.id.vg_wk_chart);
		wkChartLayout.setOnClickListener(clickListener);

		// system
		tempView = rootView.findViewById(R.id.vg_system_notice);
		tempView.setOnClickListener(clickListener);

		tempView = rootView.findViewById(R.id.vg_system_bluetooth);
		tempView.setOnClickListener(clickListener);
		tempView = rootView.findViewById(R.id.vg_system_setup);
		tempView.setOnClickListener(clickListener);
		tempView = rootView.findViewById(R.id.vg_system_logout);
		tempView.setOnClickListener(clickListener);

		versionText = rootView.findViewById(R.id.tv_version);
		versionText.setOnClickListener(clickListener);

		superDeliveryLayout = rootView.findViewById(R.id.vg_super_dvry_group);
		superDeliveryLayout.setOnClickListener(clickListener);

		versionUpdateLayout = rootView.findViewById(R.id.vg_system_version_update);
		// Only the button gets the listener; its row, versionUpdateLayout, is shown or hidden
		// later by updateUserInfo depending on the server version check.
		Button updateBtn = rootView.findViewById(R.id.btn_version_update);
		updateBtn.setOnClickListener(clickListener);

		// web
		Config kakaoUrl = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND");
		tempView = rootView.findViewById(R.id.vg_web_kakao_friend);
		tempView.setOnClickListener(clickListener);
		// The row is hidden when the config record is missing or its URL is empty. The
		// click handler reads the record again rather than keeping it.
		tempView.setVisibility(AppUtility.isEmptyValue(kakaoUrl) || AppUtility.isEmptyString(kakaoUrl.getUrl()) ? View.GONE : View.VISIBLE);

		// Same check for the second web row, reusing the variable for a different config name; a
		// missing record or empty URL hides the row.
		kakaoUrl = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND_MANNASHOP");
		tempView = rootView.findViewById(R.id.vg_web_mannashop);
		tempView.setOnClickListener(clickListener);
		tempView.setVisibility(AppUtility.isEmptyValue(kakaoUrl) || AppUtility.isEmptyString(kakaoUrl.getUrl()) ? View.GONE : View.VISIBLE);

		// menu
		tempView = rootView.findViewById(R.id.vg_system_menu_manager);
		tempView.setOnClickListener(clickListener);
		// store
		tempView = rootView.findViewById(R.id.vg_store_list);
		tempView.setOnClickListener(clickListener);
		tempView = rootView.findViewById(R.id.vg_store_ord_restriction);
		tempView.setOnClickListener(clickListener);

		historyLayout = rootView.findViewById(R.id.vg_history);
		wkLayout = rootView.findViewById(R.id.vg_wk);

		tempView = rootView.findViewById(R.id.vg_pay_send_req);
		tempView.setOnClickListener(clickListener);

		// 주문그룹 바코드 스캔
		tempView = rootView.findViewById(R.id.vg_ord_group_barcode_scanner);
		tempView.setOnClickListener(clickListener);

		//액티비티권한설정
		AppFlavor.setHiddenByLevel(rootView.findViewById(R.id.btn_setting), 0);

		// Each view gets a level threshold from 0 to 5 through AppFlavor. These calls run after
		// the web-row checks above, on some of the same views, so the order of the two blocks
		// matters if either is moved.
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_manna_pay), 2);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_manna_pay_bottom), 2);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.tv_manna_pay_title), 2);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.tv_manna_payment), 0);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.tv_manna_transfer), 1);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.tv_manna_history), 2);
		// Super_Component
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_super), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_super_dvry_group), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_store), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_store_list), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_history), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_order_history), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_store_ord_restriction), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_wk), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_wk_list), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_wk_chart), 2);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_web), 5);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_web_kakao_friend), 5);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_web_mannashop), 5);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_system_menu_manager), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_system_macro), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_system_bluetooth), 3);
		AppFlavor.setVisibleByLevel(rootView.findViewById(R.id.vg_system_setup), 4);

		// 지사 유형에 따라 노출 여부가 변경된다.
		if (AppFlavor.isAccountTypeFive() && !userSession.getLoginBrTypeCd().contains("1001")) {
			// These two hides come after the level calls, so for this account type without "1001"
			// in the login type code the groups end up gone whatever level was allowed.
			rootView.findViewById(R.id.vg_super).setVisibility(View.GONE);
			rootView.findViewById(R.id.vg_web).setVisibility(View.GONE);
		}

		return rootView;
	}




	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Super Level Visible
		if (AppFlavor.isLevelAllowed(3)) {
			// Forces the delivery group row visible for level 3 and up, in addition to the
			// threshold applied to it in onCreateView.
			superDeliveryLayout.setVisibility(View.VISIBLE);
		}

		String testMark = MannaApp.getConfig().getBuildType();
		// The "debug" build type and the test server ("T") get the marker in parentheses after the
		// version. Everything else shows just "V " and the version name.
		if (testMark.equals("debug") || "T".equals(MannaApp.getConfig().getServerType())) {
			testMark = "(" + getString(R.string.test_version) + ")";
		}
		else {
			testMark = "";
		}

		// For example, version 2.1.5 on a non-debug build against another server reads "V 2.1.5";
		// on a debug build the test label follows in parentheses.
		versionText.setText("V " + ActivityUtils.getAppVersion() + testMark);

		// Registered before the post below, so this fragment's own onTicket receives the balance
		// request; onDestroy unregisters it.
		Events.getBus().register(this);

		// 금고 잔액 표시 요청
		if (AppFlavor.isLevelAllowed(2)) {
			// Only level 2 and up request the balance; below that, mannaPayText is not filled from
			// this path.
			Events.getBus().post(new Events.Event(Events.EventType.CashDeposit));
		}

		// Fills name, id and the update row now; later HdInfo or BrInfo events on the bus call it
		// again.
		updateUserInfo();
	}




	/**
	 * Writes the display name with a prefix chosen by account type, then the user id, and decides
	 * whether the update row shows. The app version has its dots removed and is parsed as an
	 * integer, e.g. "2.1.5" becomes "215" and then 215, which AppFlavor.isServerVersionNewer
	 * compares; the row is visible only when that returns true.
	 */
	private void updateUserInfo() {
		if(AppFlavor.isAccountTypeSeven()) {
			nameText.setText("제휴본사: " + userSession.getHdName());
		}
		else {
			nameText.setText("총판: " + userSession.getBrName());
		}

		String ver = ActivityUtils.getAppVersion().replace(".", "").trim();
		int new_version = StringUtils.parseIntSafe(ver);

		if(AppFlavor.isServerVersionNewer(new_version)) {
			versionUpdateLayout.setVisibility(View.VISIBLE);
		}
		else {
			versionUpdateLayout.setVisibility(View.GONE);
		}

		idText.setText(userSession.getUserId());
	}

	/**
	 * Reads the stored cash record, looked up with "1" and getHdCode for account type seven, and
	 * with "2" and getBrCode otherwise, and shows its getCategory value through MoneyFormatter.
	 * When no record is found, the formatted "0" is shown instead.
	 */
	private void updateMannaPayBalance() {
		String cash = "0";

		ContactRecord2 cashInfo = AppFlavor.isAccountTypeSeven() ?
				OrderRepository.getInstance().getCashInfo(
						"1", userSession.getHdCode()) :
				OrderRepository.getInstance().getCashInfo(
						"2", userSession.getBrCode());

		if(!AppUtility.isEmptyValue(cashInfo)) {
			cash = cashInfo.getCategory();
		}

		mannaPayText.setText(MoneyFormatter.format(cash));
	}

	/**
	 * Applies three menu preferences, each defaulting to true when never stored, then hides a
	 * group container when its rows are hidden. For example, with MENU_WK_MANAGER false and
	 * MENU_WK_CHART true, the list row is gone but the chart row keeps wkLayout visible. The group
	 * checks read the visibility set just above, so they must stay after the three preference
	 * lines.
	 */
	private void updateMenuVisibility() {
		// 주문·배송 내역 설정이 되어있는경우만 제공
		boolean isSet = appConfig.getBoolean("MENU_ORDER_TAKEOUT_HISTORY", true);
		orderHistoryLayout.setVisibility(isSet ? View.VISIBLE : View.GONE);

		// WK 조회
		isSet = appConfig.getBoolean("MENU_WK_MANAGER", true);
		wkListLayout.setVisibility(isSet ? View.VISIBLE : View.GONE);

		// WK 매출
		isSet = appConfig.getBoolean("MENU_WK_CHART", true);
		wkChartLayout.setVisibility(isSet ? View.VISIBLE : View.GONE);

		// Super Main, Sub(Order History)
		if(orderHistoryLayout.getVisibility() != View.VISIBLE) {
			historyLayout.setVisibility(View.GONE);
		}
		else {
			historyLayout.setVisibility(View.VISIBLE);
		}

		// Super Main, Sub(WK)
		if(wkListLayout.getVisibility() != View.VISIBLE && wkChartLayout.getVisibility() != View.VISIBLE) {
			wkLayout.setVisibility(View.GONE);
		}
		else {
			wkLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Otto subscriber, called on the posting thread. CashDeposit refreshes the balance, HdInfo and
	 * BrInfo refresh the name, id and update row, and any other event type is ignored.
	 */
	@Subscribe
	public void onTicket(Events.Event event) {
		switch(event.type) {
			case CashDeposit:
				updateMannaPayBalance();
				break;
			case HdInfo:
			case BrInfo:
				updateUserInfo();
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		//액티비티권한설정
		if (AppFlavor.isLevelAllowed(3)) {
			// Re-read on every resume so preference changes made on another screen show on return;
			// limited to level 3 and up, the same threshold those rows get in onCreateView.
			updateMenuVisibility();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// A failure here is only logged, so the rest of teardown still runs after super.onDestroy().
		try {
			Events.getBus().unregister(this);
		}
		catch (Exception e) {
			AppLogger.logErrorMessage(tag, "onDestroy");
		}
	}



	/**
	 * Routes a tap by view id; ids not listed fall through and do nothing. The view is first
	 * passed to LoadingPopups.disableTemporarily. Most rows open a screen through
	 * ActivityUtils.startActivity, while the payment row calls startActivity directly and adds a
	 * slide-in transition.
	 */
	private void handleClick(View v) {
		LoadingPopups.disableTemporarily(v);

		switch(v.getId()) {
			case R.id.tv_version:
				// Tapping the version text logs the app hash from ActivityUtils.getAppHash and
				// shows it in a long toast.
				String keyHash = ActivityUtils.getAppHash(getActivity());
				AppLogger.logDebug(tag, "Hash:" + keyHash);
				Toast.makeText(MannaApp.getAppContext(), keyHash, Toast.LENGTH_LONG).show();
				break;
			case R.id.tv_manna_charge:	// 금고 충전
				FragmentManager mannaDialog = getActivity().getSupportFragmentManager();

				// Shown on the host activity's fragment manager under the tag "mannaPayCharge".
				BankAccountDialog.newInstance().show(
						mannaDialog, "mannaPayCharge");
				break;

			case R.id.tv_manna_payment:
				// 금고 결제...
				Intent mannaPayPayment = new Intent(MannaApp.getAppContext(),
						MannaPayPaymentActivity.class);
				startActivity(mannaPayPayment);
				getActivity().overridePendingTransition(R.anim.show_from_right, R.anim.none);
				break;

			case R.id.tv_manna_history:
				// 금고 거래내역...
				Intent mannaPayList = new Intent(MannaApp.getAppContext(),
						MannaPayActivity.class);
				ActivityUtils.startActivity(getActivity(), mannaPayList);
				break;

			case R.id.tv_manna_transfer:
				// 금고 자동이체....
				Intent mannaPaySearch = new Intent(MannaApp.getAppContext(),
						MannaPaySearchActivity.class);
				ActivityUtils.startActivity(getActivity(), mannaPaySearch);
				break;

			case R.id.btn_setting:
				Intent brandInfo = new Intent(MannaApp.getAppContext(),
						FranchiseeInfoActivity.class);
				ActivityUtils.startActivity(getActivity(), brandInfo);
				break;
			case R.id.vg_super_dvry_group:
				// 슈퍼 배송 그룹/허브 목록
				Intent superDvryGroup = new Intent(MannaApp.getAppContext(),
						DeliveryGroupSettingActivity.class);
				ActivityUtils.startActivity(getActivity(), superDvryGroup);
				break;
			case R.id.vg_system_menu_manager:
				// 메뉴관리
				Intent menuManager = new Intent(MannaApp.getAppContext(),
						MenuSettingActivity.class);
				ActivityUtils.startActivity(getActivity(), menuManager);
				break;
			case R.id.vg_order_history:
				// 주문내역
				Intent orderHistory = new Intent(MannaApp.getAppContext(),
						OrderHistoryManagerActivity.class);
				ActivityUtils.startActivity(getActivity(), orderHistory);
				break;
			case R.id.vg_store_list: {// 매장목록
				Intent storeList = new Intent(MannaApp.getAppContext(),
						StoreListActivity.class);
				ActivityUtils.startActivity(getActivity(), storeList);
				break;
			}
			case R.id.vg_wk_list: {// 점주님 조회조회(WK 조회)
				Intent wkManager = new Intent(MannaApp.getAppContext(),
						WkListActivity.class);
				ActivityUtils.startActivity(getActivity(), wkManager);
				break;
			}
			case R.id.vg_wk_chart: {// 점주님 매출(WK 매출)
				Intent wkSales = new Intent(MannaApp.getAppContext(),
						WkChartActivity.class);
				ActivityUtils.startActivity(getActivity(), wkSales);
				break;
			}
			case R.id.vg_store_ord_restriction: {// 배송제한설정(매장주문제한)
				Intent storeOrderRestriction = new Intent(MannaApp.getAppContext(),
						OrderRestrictionStoreManageActivity.class);
				ActivityUtils.startActivity(getActivity(), storeOrderRestriction);
				break;
			}
			case R.id.vg_system_notice: {// 공지사항
				Intent notice = new Intent(MannaApp.getAppContext(),
						NoticeListActivity.class);
				ActivityUtils.startActivity(getActivity(), notice);
				break;
			}
			case R.id.vg_system_bluetooth: {// 블루투스
				// Checked here because the package manager below comes from the activity.
				if (getActivity() == null) {
					return;
				}
				// When the external package has a launch intent, its main screen is started by
				// explicit component name; otherwise StoreUtil.openEcmStore is called.
				if (getActivity().getPackageManager().getLaunchIntentForPackage("kr.co.kicc.ecm") != null) {

					ComponentName componentName;
					Intent intent = new Intent(Intent.ACTION_MAIN);

					componentName = new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain");
					intent.addCategory(Intent.CATEGORY_LAUNCHER);

					intent.setComponent(componentName);
					ActivityUtils.startActivity(getActivity(), intent);
				}
				else {
					StoreUtil.openEcmStore();
				}
				break;
			}
			case R.id.vg_system_setup: {// 시스템설정
				Intent settingSystem = new Intent(MannaApp.getAppContext(),
						SettingSystemActivity.class);
				ActivityUtils.startActivity(getActivity(), settingSystem);
				break;
			}
			// Logout only happens from the dialog's positive button through onLogoutConfirmed;
			// cancel just dismisses the dialog.
			case R.id.vg_system_logout:
				// AlertDialog 생성
				new AlertDialog.Builder(getActivity()).setMessage(R.string.more_menu_logout_question)
						.setPositiveButton(R.string.ok, (this::onLogoutConfirmed))
						.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
						.show();
				break;
			case R.id.vg_web_kakao_friend:
				// The record is looked up again at click time. A null record shows an error toast,
				// and its URL is the address to view.
				Config kakaoUrl = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND");
				if (kakaoUrl == null) {
					Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
					return;
				}

				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(kakaoUrl.getUrl()));
				ActivityUtils.startActivity(getActivity(), i);
				break;

			case R.id.vg_web_mannashop:
				// kakaoUrl and i were declared in the previous case and share the switch block's
				// scope, so wrapping that case in braces or moving it would break this one. A null
				// record shows the error toast and returns.
				kakaoUrl = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND_MANNASHOP");
				if (kakaoUrl == null) {
					Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
					return;
				}

				i = new Intent(Intent.ACTION_VIEW, Uri.parse(kakaoUrl.getUrl()));
				ActivityUtils.startActivity(getActivity(), i);
				break;

			case R.id.vg_pay_send_req:
				Intent payRequestIntent = new Intent(getActivity(), PaySendReqActivity.class);
				ActivityUtils.startActivity(getActivity(), payRequestIntent);
				break;

			// The download starts only after the user confirms, in onUpdateConfirmed.
			case R.id.btn_version_update:
				// 업데이트 확인 후 진행
				new AlertDialog.Builder(getActivity()).setMessage(R.string.left_update_question)
						.setPositiveButton(R.string.ok, (this::onUpdateConfirmed))
						.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
						.show();
				break;

			case R.id.vg_ord_group_barcode_scanner: {// 주문그룹 바코드 스캔
				Intent scanner = new Intent(MannaApp.getAppContext(), BarcodeScannerActivity.class);
				// The barcode type is passed as the string "1" under the extra key BARCODE_TYPE.
				scanner.putExtra("BARCODE_TYPE", "1");
				ActivityUtils.startActivity(getActivity(), scanner);
				break;
			}

			case R.id.btn_cash_refresh:
				// Taps are blocked for 5000 ms, so a burst of taps asks for one refresh.
				LoadingPopups.disableFor(v, 5000L);
				// Asks CashSyncManager's scheduler for a sync with the flags false, true and true.
				CashSyncManager.scheduler.postSync(false, true, true);
				break;
		}
	}

	/**
	 * Dismisses the prompt, then builds AppUpdater's update dialog on the current activity, points
	 * it at the URL stored under SERVER_APP_URL and starts the download.
	 */
	private void onUpdateConfirmed(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUpdater.UpdateDialog updateDialog = new AppUpdater.UpdateDialog(getActivity());
		updateDialog.setUrl(PrefsStore.getInstance().getString("SERVER_APP_URL", ""));
		updateDialog.setListener(new UpdateCallback() {
			@Override
			public void onError(String error) {

			}

			@Override
			public void onDone(String file) {

			}
		});

		updateDialog.startDownload();
	}

	/**
	 * The host activity must be a BaseActivity, because AuthFlow.logout takes one and the cast
	 * fails otherwise.
	 */
	private void onLogoutConfirmed(DialogInterface dialog, int which) {
		dialog.dismiss();
		AuthFlow.logout((BaseActivity) getActivity());
	}
}
