/*
 * Shows the delivery groups that can be picked for an order, with a text search over group names,
 * and returns the chosen one to the hosting activity. The lifecycle order matters: onCreate reads
 * the arguments, onCreateView builds the list and the search box, and onActivityCreated starts the
 * TCP request and wires the search watcher. The request's response is parsed on the UI thread, the
 * fragment's own group is placed in front, and the list goes to the adapter. The adapter keeps a
 * full list and a filtered list, and a tap sets RESULT_OK with the position and group code, then
 * finishes the activity.
 */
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
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.packet.ResDvryOut;
import com.callatra.entity.packet.ResDvryOut.DvryOut;
import com.callatra.network.TcpManager;
import com.callatra.util.DateUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

public class DeliveryGroupFragment extends BaseFragment {

	private SessionStore session;
	/**
	 * These four values come from the argument bundle; the type code and name also build the
	 * own-group row added to each successful response.
	 */
	private String stCode;
	private String dvryTypeCd;
	private String dvryTypeName;
	private String multiType;
	private EditText searchInput;
	/**
	 * Holds the last successful response list, with the own-group row at index 0.
	 */
	private ArrayList<DvryOut> dvryList;
	private DeliveryAdapter adapter;
	private TextView emptyView;

	private DeliveryListLoader loader = new DeliveryListLoader();

	/**
	 * Clearing the text goes through the TextWatcher added in onActivityCreated, so the filter
	 * reruns with an empty query and the full list comes back.
	 */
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
	 * These argument keys must match the ones read back in onCreate.
	 */
	public static DeliveryGroupFragment newInstance(final String stCode
			, final String dvryTypeCd
			, final String dvryTypeName
			, final String multiType){
		// Values go into the arguments bundle instead of the constructor, so the fragment has them
		// again when the system recreates it.
		DeliveryGroupFragment fragment = new DeliveryGroupFragment();
		Bundle args = new Bundle();
		args.putString("ST_CODE", stCode);
		args.putString("DVRY_TYPE_CD", dvryTypeCd);
		args.putString("DVRY_TYPE_NAME", dvryTypeName);
		args.putString("MULTI_TYPE", multiType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// searchInput and adapter are assigned in onCreateView; this code needs it to have run first.
		loader.fetchDvryList();

		// Each text change refilters. The Filter matches off the main thread and publishes back on
		// it, so a fast typist may see results from an earlier query for a moment.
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
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = SessionStore.getInstance();
		// Requires the bundle built by newInstance; without arguments, getArguments() returns null
		// and these reads fail.
		stCode = getArguments().getString("ST_CODE");
		dvryTypeCd = getArguments().getString("DVRY_TYPE_CD");
		dvryTypeName = getArguments().getString("DVRY_TYPE_NAME");
		multiType = getArguments().getString("MULTI_TYPE");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_detail_dvry, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.rv_dvry_group);
		emptyView = view.findViewById(R.id.tv_dvry_empty);
		recyclerView.setAdapter(adapter = new DeliveryAdapter());
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

		searchInput = view.findViewById(R.id.et_dvry_name_search);
		view.findViewById(R.id.btn_dvry_name_delete).setOnClickListener(deleteClickListener);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) { }

	private class DeliveryListLoader {
		private void fetchDvryList() {
			// The progress shown here is hidden either in the finally block of handleResponse or
			// in onFailure.
			showProgress();

			// Fields are joined with the "│" separator, with a trailing one: hd "H", user "U",
			// branch "B", multi "M", store "S" gives "H│U│B│M│S│".
			String params = session.getHdCode() + "│" + session.getUserId() + "│" + session.getBrCode() + "│" + multiType + "│" + stCode + "│";
			// The same transaction id is passed both in the request body and to sendTcp.
			String txId = MessageHelper.nextTcpCount();

			String sendString = JsonParser.getInstance().buildRequest("AAD1", "SY01_07_V01", params, txId);
			TcpManager.getInstance().sendTcp(txId, sendString, new TcpManager.ResponseCallback() {
				private void handleResponse(final String jsonString) {
					try {
						ResDvryOut response = JsonParser.getInstance().fromJson(jsonString, ResDvryOut.class);

						// An out code of "1" is success; any other code shows the server's message
						// and leaves the current list untouched.
						if ("1".equals(response.getOutCode())) {
							// own group goes first in the list
							DvryOut defaultDvry = new DvryOut();
							defaultDvry.setDvryTypeCd(dvryTypeCd);
							defaultDvry.setDvryTypeName("(내그룹)" + dvryTypeName);
							// Inserting at 0 shifts every server row down by one, so a server
							// row's adapter position is its response index plus one when no filter
							// is active.
							response.getDvryList().add(0, defaultDvry);
							dvryList = response.getDvryList();
							adapter.setDvryList(dvryList);
						} else {
							Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						AppLogger.logError(tag, "getDvryOutList succ", e);
						Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
					} finally {
						hideProgress();
					}
				}

				@Override
				public void onSuccess(final String jsonString) {
					// When the fragment is no longer attached, the response is dropped without
					// touching any view.
					Activity activity = getActivity();
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(() -> handleResponse(jsonString));
				}

				@Override
				public void onFailure(final String msg) {
					hideProgress();
					MessageHelper.showToast(msg);
				}
			});
		}
	}

	/**
	 * allDvry is the full source that every filter pass reads; filteredDvry is what the
	 * RecyclerView shows and counts.
	 */
	private class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder> implements Filterable {
		private List<DvryOut> allDvry = Collections.synchronizedList(new ArrayList<>());
		private List<DvryOut> filteredDvry = Collections.synchronizedList(new ArrayList<>());

		class DeliveryViewHolder extends RecyclerView.ViewHolder {
			private final TextView nameView;

			private final TextView exView;

			private final TextView telView;

			public void bindItem(final DvryOut item){
				nameView.setText(item.getDvryTypeName());

				// The surcharge label and formatted charge show only when all three hold: ExYn
				// "Y", now inside the start–end window, and a charge above zero; a charge of "0"
				// inside the window still shows the other label.
				if(
						"Y".equals(item.getExYn())
								&& DateUtils.isNowBetween(item.getExSTime(), item.getExETime())
								&& StringUtils.parseIntSafe(item.getExCharge()) > 0
				){
					exView.setText("할증\n" + MoneyFormatter.format(item.getExCharge()));
				}else{
					exView.setText("미할증");
				}
				telView.setText(StringUtils.formatPhoneNumber(item.getBrTel()));
			}

			private DeliveryViewHolder(View view) {
				super(view);
				nameView = view.findViewById(R.id.tv_dvry_name);
				exView = view.findViewById(R.id.tv_ex);
				telView = view.findViewById(R.id.tv_br_tel);
			}
		}

		/**
		 * A null item only triggers a redraw; otherwise the result carries the shown position, where 0
		 * is the own group.
		 */
		private void onItemClicked(DvryOut item, final int position, final View view) {
			if (AppUtility.isEmptyValue(item)) {
				notifyDataSetChanged();
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("POSITION", position);
			intent.putExtra("DVRY_TYPE_CD", item.getDvryTypeCd());
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}

		/**
		 * Both lists get a fresh copy of the new data, and text still in the search box is not
		 * reapplied, so all rows show until the next text change.
		 */
		public void setDvryList(ArrayList<DvryOut> list) {
			if (allDvry != null) {
				allDvry.clear();
				filteredDvry.clear();
			}

			allDvry.addAll(list);
			filteredDvry.addAll(list);

			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(DeliveryViewHolder holder, final int position) {
			// pos from holder.getAdapterPosition() is both the index read from filteredDvry and the POSITION sent
			// back.
			int pos = holder.getAdapterPosition();
			final DvryOut item = filteredDvry.get(pos);
			// An empty item returns before binding, so the holder keeps whatever a previous bind
			// put on it.
			if (AppUtility.isEmptyValue(item)) {
				return;
			}
			holder.bindItem(item);
			holder.itemView.setOnClickListener(v -> onItemClicked(item, pos, v));
		}

		@Override
		public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_dvry, parent, false);
			return new DeliveryViewHolder(view);
		}

		@Override
		public int getItemCount() {
			// Each count query also shows or hides the empty-list text, so the empty view follows
			// the filtered list without a separate call.
			emptyView.setVisibility(AppUtility.isEmptyList(filteredDvry) ? View.VISIBLE : View.GONE);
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
						if (AppUtility.isEmptyString(queryString)) {
							filtered.addAll(allDvry);
						} else {
							// Each group whose name contains the query is kept, in source order;
							// the own-group row, with its prefix, is kept when the query occurs in
							// its full name.
							for (DvryOut dvry : allDvry) {
								if (StringUtils.contains(dvry.getDvryTypeName(), queryString)) {
									filtered.add(dvry);
								}
							}
						}
					} catch (Exception e) {
						// Any error while matching publishes an empty list instead of a partial
						// one.
						AppLogger.logError(tag, "performFiltering", e);
						filtered.clear();
					}

					result.values = filtered;
					result.count = filtered.size();
					return result;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Only the shown list is replaced; allDvry stays the full source for the next
					// query.
					filteredDvry = (List<DvryOut>) results.values;
					notifyDataSetChanged();
				}
			};
		}
	}
}
