/*
 * Shows one order in an OrderDetailFragment and picks its title and toolbar message button from
 * the SEARCH_GUBUN and ORD_SERVICE_TYPE extras. When SEARCH_GUBUN is "1", it listens for local
 * "ORDER_TAKEOUT_DETAIL" broadcasts. It then reloads the fragment, with a sound and a toast, when
 * the shown order's status or payment changes. The message button opens RealMessageCategoryDialog
 * with the fragment's order number and detail. The click listener, the receiver and
 * onActivityResult all share the one fragment reference.
 */
package com.callatra.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callatra.dialog.RealMessageCategoryDialog;
import com.callatra.fragment.order.OrderDetailFragment;
import com.callatra.session.MannaApp;
import com.callatra.util.AlarmNotifier;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

	private OrderDetailFragment detailFragment;

	/**
	 * Reads orderNo and orderDetail from the fragment at click time, so the dialog gets whatever
	 * the fragment has loaded by then.
	 */
	private View.OnClickListener messageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.btn_toolbar_message:
					Intent agentMessageIntent = new Intent(context, RealMessageCategoryDialog.class);
					agentMessageIntent.putExtra("ORDER_NO", detailFragment.orderNo);
					agentMessageIntent.putExtra("ORDER_DETAIL", detailFragment.orderDetail);
					startActivity(agentMessageIntent);
					break;
			}
		}
	};

	private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getStringExtra("ACTION");
			String sOrderNo = intent.getStringExtra("ORDER_NO");
			String sOrdStatusCd = intent.getStringExtra("ORD_STATUS_CD");

			// Broadcasts can arrive before the fragment exists or before it has loaded an order
			// with a status, and these guards drop them.
			if (detailFragment == null) {
				return;
			}

			if (!StringUtils.hasText(detailFragment.orderNo) ||
					AppUtility.isEmptyValue(detailFragment.orderDetail) ||
					!StringUtils.hasText(detailFragment.orderDetail.getOrdStatusCd())) {
				return;
			}

			// A payment update reloads the order whatever order number the broadcast names.
			if ("UPDATE_PAYMENT".equals(action)) {

				reloadOrder();
				return;
			}

			// Example: the screen shows order "A1" with status "S1". A broadcast with ORDER_NO
			// "A1" and ORD_STATUS_CD "S2" reloads it, while status "S1" again, or another order
			// number, is ignored.
			if (detailFragment.orderNo.equals(sOrderNo) &&
					!detailFragment.orderDetail.getOrdStatusCd().equals(sOrdStatusCd)) {

				reloadOrder();
			}
		}
	};

	private void reloadOrder() {
		if (detailFragment == null) {
			return;
		}
		// Each reload is announced with a sound and a toast before the fragment's dispatchLoad
		// fetches the order again.
		AlarmNotifier.playSound(R.raw.dingdong);
		Toast.makeText(MannaApp.getAppContext(), "주문 상태가 변경되어 재갱신 하였습니다.", Toast.LENGTH_SHORT).show();
		detailFragment.actionHandler.dispatchLoad();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.none, R.anim.hide_to_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (detailFragment != null) {
			detailFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String sOrderNo = getIntent().getStringExtra("ORDER_NO");
		// Defaults to 1 when the extra is absent.
		int iOrdServiceType = getIntent().getIntExtra("ORD_SERVICE_TYPE", 1);
		String sSearchGubun = getIntent().getStringExtra("SEARCH_GUBUN");
		String sAction = getIntent().getStringExtra("ACTION");

		// A missing order number is accepted only when SEARCH_GUBUN is "0". In that case the
		// delivery-request title is used and the message button is hidden below.
		if (!StringUtils.hasText(sOrderNo) && !sSearchGubun.equals("0")) {
			Toast.makeText(this, "오더 번호가 없습니다.", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		setContentView(R.layout.activity_order_detail);

		if (sSearchGubun.equals("0")) {
			setToolbarTitleRes(R.string.delivery_request_title);
			findViewById(R.id.btn_toolbar_message).setVisibility(View.GONE);
		} else {
			setToolbarTitleRes(R.string.ord_takeout_detail_title);
		}

		detailFragment = OrderDetailFragment.newInstance(sOrderNo, iOrdServiceType, sSearchGubun, sAction);

		FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		tran.replace(R.id.vg_order_detail, detailFragment);
		tran.commit();

		// Only this mode listens for status broadcasts; the other modes never reload on their own.
		if (sSearchGubun.equals("1")) {
			LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("ORDER_TAKEOUT_DETAIL"));
		}

		findViewById(R.id.btn_toolbar_message).setOnClickListener(messageClickListener);
		// Service types 3 and 31 also hide the message button, after its listener has been
		// attached.
		switch (iOrdServiceType) {
			case 3:
				findViewById(R.id.btn_toolbar_message).setVisibility(View.GONE);
				break;
			case 31:
				findViewById(R.id.btn_toolbar_message).setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs in every mode, including those where the receiver was never registered.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
