/*
 * Shows completed orders in an OrderCompleteListFragment, with a branch-choice button shown for
 * account type seven. Tapping the button opens the branch dialog through AppUtility. A result with
 * request code 175 and action "BrType" is handed to AppUtility, and then the label is redrawn from
 * SessionStore. Other request codes are forwarded to the fragment.
 */
package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.order.OrderCompleteListFragment;
import com.callatra.session.SessionStore;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderCompleteListActivity extends BaseActivity {

	private Button branchButton;

	private OrderCompleteListFragment listFragment;

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onChoiceClick(view);
		}
	};

	private void onChoiceClick(View v) {
		switch (v.getId()) {
		case R.id.btn_br_choice:
			AppUtility.showBranchChoiceDialog(activity);
			break;
		}
	}

	/**
	 * Reads the name from the session, so it must run after handleBranchChoiceResult has applied
	 * the choice.
	 */
	private void updateBranchName() {

		branchButton.setText(SessionStore.getInstance().getBrName());
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.none, R.anim.hide_to_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 175:
			if (resultCode == RESULT_OK) {
				String action = ActivityUtils.getStringExtra(data, "ACTION");
				// Returns without forwarding, since the fragment only receives results with
				// request codes other than 175.
				if (AppUtility.isEmptyString(action)) {
					return;
				}
				switch (action) {
				case "BrType":
					AppUtility.handleBranchChoiceResult(data);

					// Called right away, unlike the worker list, which waits for a bus event. The
					// list fragment itself is not told about the change here.
					updateBranchName();
					break;
				}
			}
			break;
		default:
			if (listFragment != null) {
				listFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onBackPressed() {

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_complete_list);

		setToolbarTitleRes(R.string.ord_status_cd_4001);

		listFragment = OrderCompleteListFragment.newInstance();

		FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		tran.replace(R.id.fg_control, listFragment);
		tran.commit();

		branchButton = (Button) findViewById(R.id.btn_br_choice);
		branchButton.setOnClickListener(clickListener);

		// Both the visibility and the initial label depend on this flavor; other flavors keep the
		// layout's button text.
		if (AppFlavor.isAccountTypeSeven()) {
			branchButton.setVisibility(View.VISIBLE);
			updateBranchName();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
