/*
 * Shows a searchable list of stores from the local store cache and hands the chosen one back to
 * the calling activity. onCreateView creates the list, the adapter, the search box and the clear
 * button, and it must run before onActivityCreated, which uses storeAdapter and searchInput.
 * onActivityCreated loads the base store list once, and every keystroke filters that same base
 * list again and replaces the adapter contents. Tapping an available row puts POSITION and ST_CODE
 * in the result with RESULT_OK and finishes the activity. The cash column and its header appear
 * only when AppFlavor.isLevelAllowed(2) is true.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.cache.StManager;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

public class OrderDetailStoreFragment extends BaseFragment {
    private TextView emptyView;
    private StoreAdapter storeAdapter;
    private EditText searchInput;

    private class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
        /**
         * setStores copies the given records into this list instead of keeping the caller's list,
         * so later filtering never changes the list passed in.
         */
        private List<AddressRecord> stores = Collections.synchronizedList(new ArrayList<AddressRecord>());

        class StoreViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView mainView;
            private final TextView telView;
            private final TextView cashView;

            /**
             * Fills the row with the name, a type label built from the store type code and branch,
             * the formatted phone number and, for permitted levels, the cash amount.
             */
            public void bind(AddressRecord store) {
                nameView.setText(store.getStName());
                String type;
                // The codes M, S and N each map to a fixed label, and any other code gives an
                // empty label.
                switch (store.getStoreType()) {
                    case "M":
                        type = "메인";
                        break;
                    case "S":
                        type = "종속";
                        break;
                    case "N":
                        type = "개별";
                        break;
                    default:
                        type = "";
                        break;
                }
                // stores of branches outside the own branch list are shared
                if (!PrefsStore.getInstance().getString("BR_CODE_LIST", "").contains(store.getBrCode())) {
                    // For example, a store of type M whose brCode does not appear in the stored
                    // BR_CODE_LIST string shows "공유-메인". With an unknown type it shows just "공유-".
                    type = "공유-" + type;
                }
                mainView.setText(type);

                telView.setText(StringUtils.formatPhoneNumber(store.getStTel()));
                // This check must match the one for tv_cash_title in onCreateView, or the row
                // cells and the header columns fall out of line.
                if (AppFlavor.isLevelAllowed(2)) {
                    cashView.setVisibility(View.VISIBLE);
                    cashView.setText(MoneyFormatter.format(store.getCash()));
                } else {
                    cashView.setVisibility(View.GONE);
                }
            }

            private StoreViewHolder(View itemView) {
                super(itemView);

                nameView = (TextView)itemView.findViewById(R.id.tv_store_name);
                mainView = (TextView)itemView.findViewById(R.id.tv_main_yn);
                telView = (TextView)itemView.findViewById(R.id.tv_store_tel);
                cashView = (TextView)itemView.findViewById(R.id.tv_store_cash);
            }
        }

        @Override
        public void onBindViewHolder(StoreViewHolder holder, int position) {
            // Both the lookup and the click result use this position, taken when the row is bound,
            // so POSITION is an index into the current filtered list and not the full store list.
            int pos = holder.getAdapterPosition();
            AddressRecord store = stores.get(pos);
            // Null or unavailable records are not bound and get no click handler; a recycled row
            // is hidden and loses the previous store's handler.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setVisibility(View.GONE);
            if (AppUtility.isEmptyValue(store)) return;
            if (!store.isAvailable()) return;

            holder.itemView.setVisibility(View.VISIBLE);
            holder.bind(store);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is checked again at click time. If it has become empty or
                    // unavailable, a full rebind runs instead, which hides the row through the
                    // checks above.
                    if (AppUtility.isEmptyValue(store) || !store.isAvailable()) {
                        StoreAdapter.this.notifyDataSetChanged();
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("POSITION", pos);
                    intent.putExtra("ST_CODE", store.getStCode());
                    // The result goes to the hosting activity, which closes at once, so only one
                    // selection can ever be returned.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_store, parent, false);
            return new StoreViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Each count query also switches the empty view, so it follows every list change.
            // emptyView is set in onCreateView before the adapter is attached, which keeps it
            // non-null here.
            emptyView.setVisibility(AppUtility.isEmptyList(stores) ? View.VISIBLE : View.GONE);
            return stores.size();
        }

        /**
         * Clears the current contents, copies in the new records and rebinds all rows. An empty
         * list leaves the adapter empty and shows the empty view.
         */
        public void setStores(List<AddressRecord> stores) {
            if (this.stores != null) {
                this.stores.clear();
            }
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The base result is kept in a final local, so each search filters the full list again.
        // Deleting characters therefore brings back stores that an earlier search had hidden.
        final RealmResults<AddressRecord> stores = StManager.getInstance().findList("", 1);
        storeAdapter.setStores(stores);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including setText("") from the clear button, which
                // refilters with an empty name.
                storeAdapter.setStores(StManager.getInstance().filterStoresByName(stores, s.toString(), 1));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_order_detail_store, container, false);
        RecyclerView itemView = (RecyclerView)layout.findViewById(R.id.rv_store_group);
        emptyView = (TextView)layout.findViewById(R.id.tv_store_empty);
        storeAdapter = new StoreAdapter();
        itemView.setAdapter(storeAdapter);
        // Rows are stacked vertically. The application context is used only to build the layout
        // manager.
        itemView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        TextView tvCashTitle = (TextView)layout.findViewById(R.id.tv_cash_title);
        // Hides or shows the cash header under the same level check used for each row's cash cell.
        if (AppFlavor.isLevelAllowed(2)) {
            tvCashTitle.setVisibility(View.VISIBLE);
        } else {
            tvCashTitle.setVisibility(View.GONE);
        }

        searchInput = (EditText)layout.findViewById(R.id.et_store_name_search);

        View btnClean = layout.findViewById(R.id.btn_store_name_delete);
        // The shared listener acts on the view id, so only btn_store_name_delete clears the search
        // box.
        btnClean.setOnClickListener(clearClickListener);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg) {
            switch (arg.getId()) {
                case R.id.btn_store_name_delete:
                    searchInput.setText("");
                    break;
                default:
                    break;
            }
        }
    };
}
