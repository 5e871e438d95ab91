/*
 * Shows a delivery group in a DeliveryGroupFragment, chosen by the store code, delivery type code
 * and multi type from the intent. All three extras are required; if any is empty, a toast is shown
 * and the screen closes before its layout is set. Activity results are forwarded to the fragment.
 */
package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.callatra.fragment.order.DeliveryGroupFragment;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderDetailDvryActivity extends BaseActivity {

	private DeliveryGroupFragment dvryFragment;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.none, R.anim.hide_to_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (dvryFragment != null) {
			dvryFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String sStCode = getIntent().getStringExtra("ST_CODE");
		String sDvryTypeCd = getIntent().getStringExtra("DVRY_TYPE_CD");
		String sMultiType = getIntent().getStringExtra("MULTI_TYPE");

		// Logged before validation, so missing values show up in the debug log.
		AppLogger.logDebug(tag, "sStCode:" + sStCode + " sDvryTypeCd:" + sDvryTypeCd + " sMultiType:" + sMultiType);

		if (AppUtility.isEmptyString(sStCode) ||
				AppUtility.isEmptyString(sDvryTypeCd) ||
				AppUtility.isEmptyString(sMultiType)) {
			Toast.makeText(this, "배송그룹 검색정보가 없습니다.", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		setContentView(R.layout.activity_order_detail_dvry);

		setToolbarTitleRes(R.string.ord_takeout_detail_dvry_type_title);

		// DVRY_TYPE_NAME is not validated and is passed on as read, possibly null.
		dvryFragment = DeliveryGroupFragment.newInstance(sStCode, sDvryTypeCd, getIntent().getStringExtra("DVRY_TYPE_NAME"), sMultiType);

		androidx.fragment.app.FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		tran.replace(R.id.vg_frame_layout, dvryFragment);
		tran.commit();
	}
}
