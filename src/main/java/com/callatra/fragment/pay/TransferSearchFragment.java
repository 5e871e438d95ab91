/*
 * Builds a name-searchable list of payment targets of three kinds (branches, stores and couriers)
 * and asks for confirmation before opening the transfer screen with the one picked. targetLists
 * holds one cached list per kind, indexed 0 to 2, and showTargets fills an entry on first use.
 * Branches and stores come at once from local caches; couriers come from an asynchronous server
 * request whose reply handleCouriers stores. The adapter keeps the current kind's full list and
 * rebuilds a filtered, sorted view of it on every change to the search text. The cache is reset
 * and the first kind chosen in onActivityCreated, after the views exist.
 */
package com.callatra.fragment.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.pay.MannaPayTransferActivity;
import com.callatra.auth.ArticleRequest;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.packet.ResMannaPayTransfer;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * 만나페이 송금 대상 검색 (MannaPaySearchActivity). Branches come from the Realm cache, stores from
 * StManager and couriers from the server (SWK2); the search box filters the shown list by name, and
 * a picked target opens MannaPayTransferActivity with ORDER_NO "0".
 */
public class TransferSearchFragment extends BaseFragment {

    private EditText searchInput;
    private RadioButton brTypeRadio;
    private RadioButton stTypeRadio;
    private RadioButton wkTypeRadio;
    /**
     * Created with the fragment, before its views, but it is only filled once onCreateView has
     * run, because applyFilter reads searchInput.
     */
    private final TargetAdapter adapter = new TargetAdapter();

    // 대상 종류별 목록 (0 총판, 1 가맹점, 2 배송원). null = 아직 안 읽음.
    private final List<ArrayList<ResMannaPayTransfer.MannaPayTransfer>> targetLists = new ArrayList<>();

    public static TransferSearchFragment newInstance() {
        return new TransferSearchFragment();
    }

    private View.OnClickListener clickListener = v -> onButtonClick(v);

    /**
     * A tab radio shows that kind through showTargets, which reuses its cached list. The clear
     * button empties the search box, which shows the whole list again through the text watcher.
     */
    private void onButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_search_delete) {
            searchInput.setText("");
        } else if (id == R.id.rb_target_br_type) {
            showTargets(0);
        } else if (id == R.id.rb_target_st_type) {
            showTargets(1);
        } else if (id == R.id.rb_target_wk_type) {
            showTargets(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_search, container, false);

        searchInput = view.findViewById(R.id.et_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, against the full list of the kind currently shown.
                adapter.applyFilter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.btn_search_delete).setOnClickListener(clickListener);
        brTypeRadio = view.findViewById(R.id.rb_target_br_type);
        brTypeRadio.setOnClickListener(clickListener);
        stTypeRadio = view.findViewById(R.id.rb_target_st_type);
        stTypeRadio.setOnClickListener(clickListener);
        wkTypeRadio = view.findViewById(R.id.rb_target_wk_type);
        wkTypeRadio.setOnClickListener(clickListener);

        RecyclerView targetList = view.findViewById(R.id.rv_target);
        targetList.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));
        targetList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // One null entry per kind, so showTargets can index by type and see which kinds are still
        // unread; because the reset happens here, a new activity creation reads everything again.
        targetLists.clear();
        targetLists.add(null);
        targetLists.add(null);
        targetLists.add(null);

        // 총판 탭은 제휴본사만 본다. 제휴본사는 총판, 그 밖에는 가맹점에서 시작한다.
        if (AppFlavor.isAccountTypeSeven()) {
            brTypeRadio.setVisibility(View.VISIBLE);
            showTargets(0);
        } else {
            brTypeRadio.setVisibility(View.GONE);
            showTargets(1);
        }
    }

    /**
     * type 0 총판, 1 가맹점, 2 배송원. A list read once is reused; the courier list is asked again
     * until the server returns one.
     */
    private void showTargets(int type) {
        if (type == 0) {
            searchInput.setHint("총판 이름을 검색해주세요.");
            brTypeRadio.setChecked(true);
        } else if (type == 1) {
            searchInput.setHint("가맹점 이름을 검색해주세요.");
            stTypeRadio.setChecked(true);
        } else {
            searchInput.setHint("배송원 이름을 검색해주세요.");
            wkTypeRadio.setChecked(true);
        }

        // A cached list is reused as it is, so branch and store data, including cash, are not read
        // again until the activity is created again.
        if (targetLists.get(type) != null) {
            adapter.setItems(targetLists.get(type));
            return;
        }

        ArrayList<ResMannaPayTransfer.MannaPayTransfer> targets = new ArrayList<>();
        if (type == 0) {
            for (ContactRecord br : BranchCacheManager.getInstance().getBrList(false, false)) {
                // Branch entries get target type "2", with columns 0 to 3 as code, name, phone and
                // cash.
                targets.add(newTarget("2", br.getColumn0(), br.getColumn1(), br.getColumn2(), br.getColumn3()));
            }
        } else if (type == 1) {
            // A session can hold several branch codes joined by ","; the split hands all of them
            // to StManager, so "B1,B2" becomes {"B1","B2"}. Store entries get target type "3".
            String[] brCodes = SessionStore.getInstance().getBrCode().split(",");
            for (AddressRecord store : StManager.getInstance().getStList(brCodes, 0)) {
                targets.add(newTarget("3", store.getStCode(), store.getStName(), store.getStTel(), store.getCash()));
            }
        } else {
            // The courier list arrives later through handleCouriers, so nothing is cached or shown
            // here; the previous kind's rows stay on screen until then.
            loadCouriers();
            return;
        }
        targetLists.set(type, targets);
        adapter.setItems(targets);
    }

    /**
     * Argument order matches the setters: kind, code, name, phone, cash.
     */
    private ResMannaPayTransfer.MannaPayTransfer newTarget(String type, String code, String name, String tel, String cash) {
        ResMannaPayTransfer.MannaPayTransfer target = new ResMannaPayTransfer.MannaPayTransfer();
        target.setTgtType(type);
        target.setTgtCode(code);
        target.setTgtName(name);
        target.setTgtTel(tel);
        target.setTgtCash(cash);
        return target;
    }

    private void loadCouriers() {
        showProgress();

        SessionStore session = SessionStore.getInstance();
        // 총판 사용자만 자기 총판코드를 보낸다.
        String brCode = AppFlavor.isAccountTypeFive() ? session.getBrCode() : "";
        // TcpManager already posts its callbacks to the main thread, so runOnUiThread runs
        // handleCouriers at once; the null check drops a reply that arrives after the fragment has
        // left its activity.
        ArticleRequest.requestSwkSubmit(session.getUserId(), brCode, "", "N", "", new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> handleCouriers(response));
            }

            @Override
            public void onFailure(String message) {
                hideProgress();
                MessageHelper.showToastWithMode(message, null, "Y");
            }
        });
    }

    /**
     * Every path, including the early returns and a parse failure, passes through finally and
     * hides the progress that loadCouriers showed. A non-"1" OUT_CODE returns without a message
     * and leaves the cache null; an empty row list reports missing courier data and also leaves
     * the cache null.
     */
    private void handleCouriers(String response) {
        try {
            ResText res = JsonParser.getInstance().fromJson(response, ResText.class);
            if (!"1".equals(res.getOutCode())) {
                return;
            }
            if (AppUtility.isEmptyList(res.getRow1())) {
                MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.worker));
                return;
            }

            ArrayList<ResMannaPayTransfer.MannaPayTransfer> targets = new ArrayList<>();
            for (String row : res.getRow1()) {
                StoreRecord wk = WkManager.getInstance().parseRow(row);
                // 근무 상태가 1 또는 9 인 배송원만 송금 대상이다.
                if ("1".equals(wk.getPart5()) || "9".equals(wk.getPart5())) {
                    // Courier entries get target type "4", with part0 as code, part11 as name,
                    // part14 as phone and part6 as cash.
                    targets.add(newTarget("4", wk.getPart0(), wk.getPart11(), wk.getPart14(), wk.getPart6()));
                }
            }
            targetLists.set(2, targets);
            // The reply can arrive after the user has switched tabs; the list is then only cached,
            // and it is shown when the courier tab is chosen again.
            if (wkTypeRadio.isChecked()) {
                adapter.setItems(targets);
            }
        } catch (Exception e) {
            AppLogger.logError(tag, "getWkList()", e);
            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        } finally {
            hideProgress();
        }
    }

    private void confirmTransfer(ResMannaPayTransfer.MannaPayTransfer target) {
        // A target without a code or a name is ignored, so tapping such a row does nothing.
        if (AppUtility.isEmptyString(target.getTgtCode()) || AppUtility.isEmptyString(target.getTgtName())) {
            return;
        }

        new AlertDialog.Builder(getActivity())
                .setMessage(target.getTgtName() + " (으)로 송금하시겠습니까?")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(MannaApp.getAppContext(), MannaPayTransferActivity.class);
                    intent.putExtra("MANNA_PAY_TRANSFER", target);
                    intent.putExtra("ORDER_NO", "0");
                    ActivityUtils.startActivity(getActivity(), intent);
                    closeHost();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows the current type's targets whose name holds the search text, sorted by name.
     */
    private class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.TargetViewHolder> {
        private List<ResMannaPayTransfer.MannaPayTransfer> allItems = new ArrayList<>();
        private final List<ResMannaPayTransfer.MannaPayTransfer> shownItems = new ArrayList<>();

        private void setItems(List<ResMannaPayTransfer.MannaPayTransfer> items) {
            // Holds the cached list itself, not a copy; applyFilter only reads it and writes
            // shownItems, so the cache is never changed here.
            allItems = items;
            applyFilter();
        }

        private void applyFilter() {
            String word = searchInput.getText().toString();
            shownItems.clear();
            for (ResMannaPayTransfer.MannaPayTransfer item : allItems) {
                // An empty search shows every item; otherwise StringUtils.contains checks the name
                // against the typed text.
                if (AppUtility.isEmptyString(word) || StringUtils.contains(item.getTgtName(), word)) {
                    shownItems.add(item);
                }
            }
            // Sorted by name, ignoring case, with a null name taken as "". For example, "b", null
            // and "A" come out in the order null, "A", "b".
            shownItems.sort((a, b) -> StringUtils.nullToEmpty(a.getTgtName()).compareToIgnoreCase(StringUtils.nullToEmpty(b.getTgtName())));
            notifyDataSetChanged();
        }

        @Override
        public TargetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manna_pay_search, parent, false);
            return new TargetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TargetViewHolder holder, int position) {
            ResMannaPayTransfer.MannaPayTransfer item = shownItems.get(position);
            holder.nameView.setText(item.getTgtName());
            holder.cashView.setText(MoneyFormatter.format(item.getTgtCash()));
            // The listener is set again on every bind with the bound item, so a recycled row
            // always opens the target it currently shows.
            holder.itemView.setOnClickListener(v -> confirmTransfer(item));
        }

        @Override
        public int getItemCount() {
            return shownItems.size();
        }

        private class TargetViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView cashView;

            private TargetViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                cashView = itemView.findViewById(R.id.tv_cash);
            }
        }
    }
}
