/*
 * Hosts an OrderGoodsFragment for choosing one store's goods, seeded with a "GOODS" list from the
 * intent. Only ST_CODE is required; without it a toast is shown and the screen closes. Activity
 * results are forwarded to the fragment.
 */
package com.callatra.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.order.OrderGoodsFragment;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;

import fenriRa.hermes.commonActivity.BaseActivity;

public class OrderDetailGoodsActivity extends BaseActivity {

	private OrderGoodsFragment goodsFragment;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.none, R.anim.hide_to_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (goodsFragment != null) {
			goodsFragment.onActivityResult(requestCode, resultCode, data);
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

		// Read before the store check and handed to the fragment unchecked; Bundle.getSerializable
		// returns null when the key is absent.
		ArrayList goods = (ArrayList) getIntent().getExtras()
				.getSerializable("GOODS");

		if (AppUtility.isEmptyString(sStCode)) {
			Toast.makeText(this, "가맹점 정보가 없습니다.", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		setContentView(R.layout.activity_goods_choice);

		setToolbarTitleRes(R.string.delivery_request_goods_choice);

		goodsFragment = OrderGoodsFragment.newInstance(sStCode, goods);

		FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		tran.replace(R.id.vg_good_choice, goodsFragment);
		tran.commit();
	}
}
