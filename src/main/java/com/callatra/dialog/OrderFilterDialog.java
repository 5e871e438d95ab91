/*
 * Edits a saved order filter in a bottom sheet made of four text fields and two check boxes,
 * stored in PrefsStore under the ORDER_FILTER_ keys. onCreateView inflates the layout, binds the
 * views and hands every clickable view to one shared listener. onActivityCreated then fetches
 * PrefsStore and fills the views from it, and both steps must run before any click reaches
 * applyFilter. Search saves the inputs and reset saves the defaults; either one then posts a
 * BTN_FILTER notice with Y or N and an Orders bus event, and closes the sheet.
 */
package com.callatra.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.callatra.session.Events;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

public class OrderFilterDialog extends BottomSheetDialogFragment {
    private EditText ordNoEdit;
    private EditText wkNameEdit;
    private EditText addrEdit;
    private EditText storeNameEdit;
    private AppCompatCheckBox sameDeliveryCheck;
    private AppCompatCheckBox deliveryCheck;
    private PrefsStore prefs;

    /**
     * One listener serves all seven clickable views, and onFilterClick tells them apart by id, so
     * a new button needs both a registration in onCreateView and a branch there.
     */
    private View.OnClickListener clickListener = view -> {
        onFilterClick(view);
    };

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views and prefs has been set.
     * With nothing saved, the fields show empty and both boxes come up checked, which are the same
     * values reset writes.
     */
    private void loadFilter() {
        ordNoEdit.setText(prefs.getString("ORDER_FILTER_ORD_NO", ""));
        addrEdit.setText(prefs.getString("ORDER_FILTER_ADDR", ""));
        wkNameEdit.setText(prefs.getString("ORDER_FILTER_WK_INFO", ""));
        storeNameEdit.setText(prefs.getString("ORDER_FILTER_ST_INFO", ""));
        sameDeliveryCheck.setChecked(prefs.getBoolean("ORDER_FILTER_SAME_DVRY_A3", true));
        deliveryCheck.setChecked(prefs.getBoolean("ORDER_FILTER_DVRY_A3", true));
    }

    /**
     * Clear buttons only blank their own field in the sheet and save nothing; PrefsStore changes
     * only through applyFilter. An id that matches no branch does nothing.
     */
    private void onFilterClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_ord_no_delete) {
            ordNoEdit.setText("");
        } else if (viewId == R.id.btn_ea_addr_delete) {
            addrEdit.setText("");
        } else if (viewId == R.id.btn_wk_name_delete) {
            wkNameEdit.setText("");
        } else if (viewId == R.id.btn_store_name_delete) {
            storeNameEdit.setText("");
        } else if (viewId == R.id.tv_filter_init) {
            applyFilter(true);
        } else if (viewId == R.id.btn_filter_search) {
            applyFilter(false);
        } else if (viewId == R.id.tv_filter_close) {
            dismiss();
        }
    }

    public static OrderFilterDialog newInstance() {
        return new OrderFilterDialog();
    }

    /**
     * Reads all six inputs before writing anything. Reset stores empty text and two checked boxes
     * in PrefsStore but leaves the visible fields unchanged, and the sheet is dismissed at the end
     * either way.
     */
    private void applyFilter(boolean init) {
        String ordNo = ordNoEdit.getText().toString();
        String address = addrEdit.getText().toString();
        String wkName = wkNameEdit.getText().toString();
        String storeName = storeNameEdit.getText().toString();

        if (init) {
            prefs.putString("ORDER_FILTER_ORD_NO", "");
            prefs.putString("ORDER_FILTER_ADDR", "");
            prefs.putString("ORDER_FILTER_WK_INFO", "");
            prefs.putString("ORDER_FILTER_ST_INFO", "");
            prefs.putBoolean("ORDER_FILTER_SAME_DVRY_A3", true);
            prefs.putBoolean("ORDER_FILTER_DVRY_A3", true);
        } else {
            prefs.putString("ORDER_FILTER_ORD_NO", ordNo);
            prefs.putString("ORDER_FILTER_ADDR", address);
            prefs.putString("ORDER_FILTER_WK_INFO", wkName);
            prefs.putString("ORDER_FILTER_ST_INFO", storeName);
            prefs.putBoolean("ORDER_FILTER_SAME_DVRY_A3", sameDeliveryCheck.isChecked());
            prefs.putBoolean("ORDER_FILTER_DVRY_A3", deliveryCheck.isChecked());
        }

        // "N" when the filter was reset or nothing narrows the list
        boolean hasFilter = true;
        // Example: all four fields empty with both boxes checked gives N, while typing 123 as the
        // order number or unchecking either box gives Y. On reset, the init test below forces N
        // whatever the fields hold.
        if (!StringUtils.hasText(ordNo) && !StringUtils.hasText(address) && !StringUtils.hasText(wkName) && !StringUtils.hasText(storeName)) {
            if (sameDeliveryCheck.isChecked() && deliveryCheck.isChecked()) {
                hasFilter = false;
            }
        }
        if (init) {
            hasFilter = false;
        }
        String value = hasFilter ? "Y" : "N";
        // Every path here posts the notice and the Orders event and then dismisses, even when the
        // saved values did not change.
        AppUtility.postNotifyEventWithValue("BTN_FILTER", value);

        Events.getBus().post(new Events.Event(Events.EventType.Orders));
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // prefs is first set here, so loadFilter must come after this line.
        prefs = PrefsStore.getInstance();
        loadFilter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_filter, container, false);

        ordNoEdit = view.findViewById(R.id.et_ord_no);
        view.findViewById(R.id.btn_ord_no_delete).setOnClickListener(clickListener);

        wkNameEdit = view.findViewById(R.id.et_wk_name_search);
        view.findViewById(R.id.btn_wk_name_delete).setOnClickListener(clickListener);

        addrEdit = view.findViewById(R.id.et_ea_addr_search);
        view.findViewById(R.id.btn_ea_addr_delete).setOnClickListener(clickListener);

        storeNameEdit = view.findViewById(R.id.et_store_name_search);
        view.findViewById(R.id.btn_store_name_delete).setOnClickListener(clickListener);

        view.findViewById(R.id.tv_filter_init).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_filter_search).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_filter_close).setOnClickListener(clickListener);

        sameDeliveryCheck = view.findViewById(R.id.cb_logi_type_same_dvry);
        deliveryCheck = view.findViewById(R.id.cb_logi_type_dvry);
        // When SessionStore's getLoginBrTypeCd() returns 1001, the check-box group is hidden. The
        // boxes still load and save their stored values, so a search keeps them as they were.
        if ("1001".equals(SessionStore.getInstance().getLoginBrTypeCd())) {
            view.findViewById(R.id.vg_logi_type_filter).setVisibility(View.GONE);
        }
        return view;
    }
}
