package com.callatra.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.app.AppContext;
import com.callatra.app.UserSession;
import com.callatra.entity.packet.ResDvryOut;
import com.callatra.entity.packet.ResDvryOut.DvryOut;
import com.callatra.network.client.ApiClient;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.Logger2;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.ObjectUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * Lets the user pick a delivery group. The own group is always row 0, and the choice goes back as
 * POSITION and DVRY_TYPE_CD in the result intent.
 */
public class DeliveryGroupFragment extends BaseFragment {

	private UserSession session;
	private String stCode;
	private String dvryTypeCd;
	private String dvryTypeName;
	private String multiType;
	private EditText searchInput;
	private ArrayList<DvryOut> dvryList;
	private DeliveryAdapter adapter;
	private TextView emptyView;

	private DeliveryListLoader loader = new DeliveryListLoader();

	private View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.btn_dvry_name_delete) {
				searchInput.setText("");
			}
		}
	};

	/**
	 * These argument keys must match the ones read back in g0.
	 */
	public static DeliveryGroupFragment newInstance(final String stCode
			, final String dvryTypeCd
			, final String dvryTypeName
			, final String multiType){
		DeliveryGroupFragment fragment = new DeliveryGroupFragment();
		Bundle args = new Bundle();
		args.putString("ST_CODE", stCode);
		args.putString("DVRY_TYPE_CD", dvryTypeCd);
		args.putString("DVRY_TYPE_NAME", dvryTypeName);
		args.putString("MULTI_TYPE", multiType);
		fragment.m1(args);
		return fragment;
	}

	@Override
	public void B0() {
		super.B0();
	}

	@Override
	public void a0(Bundle savedInstanceState) {
		super.a0(savedInstanceState);
		// searchInput and adapter are assigned in k0; this code needs k0 to have run first.
		loader.fetchDvryList();

		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				adapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable editable) { }
		});
	}

	@Override
	public void g0(final Bundle savedInstanceState) {
		super.g0(savedInstanceState);
		session = UserSession.getInstance();
		stCode = n().getString("ST_CODE");
		dvryTypeCd = n().getString("DVRY_TYPE_CD");
		dvryTypeName = n().getString("DVRY_TYPE_NAME");
		multiType = n().getString("MULTI_TYPE");
	}

	@Override
	public View k0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_detail_dvry, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.rv_dvry_group);
		emptyView = view.findViewById(R.id.tv_dvry_empty);
		recyclerView.setAdapter(adapter = new DeliveryAdapter());
		recyclerView.setLayoutManager(new LinearLayoutManager(h().getApplicationContext()));

		searchInput = view.findViewById(R.id.et_dvry_name_search);
		view.findViewById(R.id.btn_dvry_name_delete).setOnClickListener(deleteClickListener);

		return view;
	}

	@Override
	public void l0() {
		super.l0();
	}

	@Override
	public void w0() {
		super.w0();
	}

	@Override
	public void b0(final int requestCode, final int resultCode, final Intent data) { }

	private class DeliveryListLoader {
		private void fetchDvryList() {
			showLoading();

			// Fields are joined by "│", not the ASCII "|", with a trailing separator. For example,
			// company C1, user U1, branch B1, multiType M and stCode S give "C1│U1│B1│M│S│".
			String params = session.getCompanyId() + "│" + session.getUserId() + "│" + session.getBranchId() + "│" + multiType + "│" + stCode + "│";
			String txId = MessageHelper.createTxId();

			String sendString = JsonParser.getInstance().makeRequest("AAD1", "SY01_07_V01", params, txId);
			ApiClient.getInstance().request(txId, sendString, new ApiClient.ResponseCallback() {
				private void handleResponse(final String jsonString) {
					try {
						ResDvryOut response = JsonParser.getInstance().fromJson(jsonString, ResDvryOut.class);

						if ("1".equals(response.getOutCode())) {
							// own group goes first in the list
							DvryOut defaultDvry = new DvryOut();
							// Only the type code and name are set, so this row always shows the
							// no-surcharge label in bindItem.
							defaultDvry.setDvryTypeCd(dvryTypeCd);
							defaultDvry.setDvryTypeName("(내그룹)" + dvryTypeName);
							response.getDvryList().add(0, defaultDvry);
							dvryList = response.getDvryList();
							adapter.setDvryList(dvryList);
						} else {
							Toast.makeText(AppContext.getContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Logger2.error(logTag, "getDvryOutList succ", e);
						Toast.makeText(AppContext.getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
					} finally {
						// Loading is hidden on success, on an error out code and on a parse
						// exception alike.
						hideLoading();
					}
				}

				@Override
				public void onSuccess(final String jsonString) {
					// The adapter and Toast are touched inside handleResponse, so it is posted
					// through runOnUiThread.
					h().runOnUiThread(() -> handleResponse(jsonString));
				}

				@Override
				public void onFailure(final String msg) {
					hideLoading();
					MessageHelper.showToast(msg);
				}
			});
		}
	}

	private class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder> implements Filterable {
		private List<DvryOut> allDvry = Collections.synchronizedList(new ArrayList<>());
		private List<DvryOut> filteredDvry = Collections.synchronizedList(new ArrayList<>());

		class DeliveryViewHolder extends RecyclerView.ViewHolder {
			private final TextView nameView;

			private final TextView exView;

			private final TextView telView;

			/**
			 * The surcharge label shows only when exYn is "Y", the current time is inside the ex
			 * window and the charge parses above 0. Any other case shows the plain label.
			 */
			public void bindItem(final DvryOut item){
				nameView.setText(item.getDvryTypeName());

				if(
						"Y".equals(item.getExYn())
								&& DateUtils.isNowBetween(item.getExSTime(), item.getExETime())
								&& StringUtils.toInt(item.getExCharge()) > 0
				){
					exView.setText("할증\n" + MoneyFormatter.format(item.getExCharge()));
				}else{
					exView.setText("미할증");
				}
				telView.setText(StringUtils.formatTel(item.getBrTel()));
			}

			private DeliveryViewHolder(View view) {
				super(view);
				nameView = view.findViewById(R.id.tv_dvry_name);
				exView = view.findViewById(R.id.tv_ex);
				telView = view.findViewById(R.id.tv_br_tel);
			}
		}

		/**
		 * A null item only triggers j(); otherwise the result carries the shown position, where 0
		 * is the own group.
		 */
		private void onItemClicked(DvryOut item, final int position, final View view) {
			if (ObjectUtils.isNull(item)) {
				j();
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("POSITION", position);
			intent.putExtra("DVRY_TYPE_CD", item.getDvryTypeCd());
			h().setResult(Activity.RESULT_OK, intent);
			h().finish();
		}

		public void setDvryList(ArrayList<DvryOut> list) {
			if (allDvry != null) {
				allDvry.clear();
				filteredDvry.clear();
			}

			allDvry.addAll(list);
			filteredDvry.addAll(list);

			j();
		}

		@Override
		public void q(DeliveryViewHolder holder, final int position) {
			// pos from holder.k() is both the index read from filteredDvry and the POSITION sent
			// back.
			int pos = holder.k();
			final DvryOut item = filteredDvry.get(pos);
			if (ObjectUtils.isNull(item)) {
				return;
			}
			holder.bindItem(item);
			holder.e_4.setOnClickListener(v -> onItemClicked(item, pos, v));
		}

		@Override
		public DeliveryViewHolder s(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_dvry, parent, false);
			return new DeliveryViewHolder(view);
		}

		@Override
		public int e() {
			// The empty view follows filteredDvry every time this count is read.
			emptyView.setVisibility(ObjectUtils.isEmptyList(filteredDvry) ? View.VISIBLE : View.GONE);
			return filteredDvry.size();
		}

		@Override
		public Filter getFilter() {
			return new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults result = new FilterResults();
					List<DvryOut> filtered = new ArrayList<>();

					try {
						String queryString = constraint.toString();
						if (ObjectUtils.isEmpty(queryString)) {
							filtered = allDvry;
						} else {
							for (DvryOut dvry : allDvry) {
								if (StringUtils.contains(dvry.getDvryTypeName(), queryString)) {
									filtered.add(dvry);
								}
							}
						}
					} catch (Exception e) {
						Logger2.error(logTag, "performFiltering", e);
						filtered.clear();
					}

					result.values = filtered;
					result.count = filtered.size();
					return result;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// The list from performFiltering replaces filteredDvry wholesale.
					filteredDvry = (List<DvryOut>) results.values;
					j();
				}
			};
		}
	}
}
