/*
 * An activity shown as a dialog that offers a two-column grid of actions for one worker,
 * identified by the WK_CODE extra. onCreate closes early when the code is missing or has no local
 * record; otherwise it fills the grid, adding some entries only when flavor, session and
 * permission checks pass. Every cell shares one click listener, which routes by the enum code
 * stored in the cell's tag. Forced clock-out goes through AttendStatusUpdater: a confirmation
 * dialog comes first, then a TCP request, and on success the entry is removed from the grid.
 */
package com.callatra.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.activity.more.WkDetailActivity;
import com.callatra.adapter.LoadMoreAdapter;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class WkMenuDialog extends BaseActivity {

    private MenuAdapter menuAdapter;

    private String dvryStCode; // 배송거점 코드
    private String wkCode; // 배송원 코드
    private String tel; // 배송원 연락처

    /**
     * Loaded in onCreate from WkManager. It is passed whole to the message dialog, and its parts
     * supply the clock-out request parameters.
     */
    private StoreRecord wkMember; // 배송원 정보

    private AttendStatusUpdater attendStatusUpdater = new AttendStatusUpdater();

    /**
     * code is what gets stored as each cell's tag and compared in onMenuClick, so the codes must
     * stay distinct; label is the text shown in the cell.
     */
    private enum MenuItem {
        WkInfo(0, "배송원 정보"),
        Message(1, "메시지"),
        CthOrdList(2, "배차 리스트"),
        Tel(3, "전화"),
        WkAttendEnd(4, "강제퇴근");
        private int code;
        private String label;
        MenuItem(int code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    private View.OnClickListener menuClickListener = v -> onMenuClick(v);

    private void onMenuClick(View v) {
        // The tag is the Integer set in onBindItemView; the cast fails on a cell that was never
        // bound with a tag.
        int code = (Integer) v.getTag();
        LoadingPopups.disableTemporarily(v);

        if (code == MenuItem.WkInfo.code) {
            Intent intent = new Intent(MannaApp.getAppContext(), WkDetailActivity.class);
            intent.putExtra("DVRY_ST_CODE", dvryStCode);
            intent.putExtra("WK_CODE", wkCode);
            ActivityUtils.startActivity(this, intent);
            // Only the detail branch closes this menu; the other branches leave it open
            // underneath.
            finish();

        } else if (code == MenuItem.Message.code) {
            Intent intent = new Intent(MannaApp.getAppContext(), RealMessageCategoryDialog.class);
            intent.putExtra("CATEGORY_TYPE", "WK");
            intent.putExtra("WK_MEMBER", wkMember);
            ActivityUtils.startDialog(this, intent);

        } else if (code == MenuItem.CthOrdList.code) {
            Intent intent = new Intent(MannaApp.getAppContext(), WkOrderDialog.class);
            intent.putExtra("WK_CODE", wkCode);
            ActivityUtils.startDialog(this, intent);
        } else if (code == MenuItem.Tel.code) {
            ActivityUtils.callPhone(this, tel);
        } else if (code == MenuItem.WkAttendEnd.code) {
            // Status "0002" is clock-out according to the switch in updateAttendStatus. Passing
            // false makes the user confirm before anything is sent.
            attendStatusUpdater.updateAttendStatus(wkMember, "0002", false);
        }
    }

    private class MenuAdapter extends LoadMoreAdapter {

        /**
         * The order of the addItem calls in onCreate is the order of the grid cells.
         */
        private List<MenuItem> items = Collections.synchronizedList(new ArrayList<>());

        private void addItem(MenuItem itemVo) {
            items.add(itemVo);
            notifyDataSetChanged();
        }

        /**
         * Removes by enum constant. A null is ignored, and the grid is redrawn even when the item
         * was not in the list.
         */
        private void removeItem(MenuItem itemVo) {
            if (itemVo == null)
                return;

            items.remove(itemVo);
            notifyDataSetChanged();
        }

        @Override
        public void onBindItemView(RecyclerView.ViewHolder holder, int position) {
            try {
                MenuViewHolder menuViewHolder = (MenuViewHolder)holder;

                // An empty item hides its cell with INVISIBLE, so the grid slot stays occupied.
                if (AppUtility.isEmptyValue(items.get(holder.getAdapterPosition())))
                    menuViewHolder.itemView.setVisibility(View.INVISIBLE);
                else {
                    // The enum code set as the tag here is the value onMenuClick reads back.
                    menuViewHolder.itemView.setTag(items.get(holder.getAdapterPosition()).code);
                    menuViewHolder.bind(items.get(holder.getAdapterPosition()));
                }
            } catch (Exception e) {
                AppLogger.logError(WkMenuDialog.this.tag, "NoticeAdapter", e);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu, parent, false);
            // Every cell gets the same listener and is told apart by its tag, not by its view id.
            view.setOnClickListener(menuClickListener);
            return new MenuViewHolder(view);
        }

        @Override
        public int getDataCount() {
            if (items != null)
                return items.size();
            else
                return 0;
        }

        private class MenuViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;

            public void bind(final MenuItem item) {

                titleView.setText(item.label);
            }

            MenuViewHolder(View view) {
                super(view);
                this.titleView  = view.findViewById(R.id.tv_title);
            }
        }
    }

    private View.OnClickListener closeClickListener = v -> onCloseClick(v);

    private void onCloseClick(View v) {
        if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dvryStCode = getIntent().getStringExtra("DVRY_ST_CODE"); // 배송거점 코드
        wkCode = getIntent().getStringExtra("WK_CODE"); // 배송원 코드
        tel = getIntent().getStringExtra("TEL"); // 배송원 연락처

        // The checks run in order: the extra first, then the local record, and only then the
        // layout. That way an invalid start never inflates views.
        if (AppUtility.isEmptyString(wkCode)) {
            Toast.makeText(context, "배송원 정보가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Looked up by WK_CODE in the local repository. If no record is found, a notice is shown
        // and the screen closes before setContentView.
        wkMember = WkManager.getInstance().getWorkByCode(wkCode);
        if (AppUtility.isEmptyValue(wkMember)) {
            MessageHelper.showToast(ActivityUtils.getString(R.string.error_args_empty_data, R.string.worker));
            finish();
            return;
        }

        setContentView(R.layout.dialog_menu);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("배송원 정보");

        View btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(closeClickListener);

        // Two columns, so the four to five entries fill two or three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(MannaApp.getAppContext(), 2);
        RecyclerView btnListView = findViewById(R.id.rv_btn_list);
        btnListView.setLayoutManager(layoutManager);

        menuAdapter = new MenuAdapter();
        btnListView.setAdapter(menuAdapter);

        menuAdapter.addItem(MenuItem.WkInfo);
        menuAdapter.addItem(MenuItem.Message);
        // Added only at level 3, the same check that WkOrderDialog repeats on start.
        if (AppFlavor.isLevelAllowed(3)) {
            menuAdapter.addItem(MenuItem.CthOrdList);
        }
        menuAdapter.addItem(MenuItem.Tel);

        // Forced clock-out is offered to account type seven with the HD delivery-management flag
        // "Y", or to account type five, and only while the worker's attend code equals "0001".
        if (((AppFlavor.isAccountTypeSeven() && SessionStore.getInstance().getLoginHdDvryMngYn().equals("Y")) || AppFlavor.isAccountTypeFive()) && StringUtils.equalsNonBlank(wkMember.getPart4(), "0001")) {
            menuAdapter.addItem(MenuItem.WkAttendEnd);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class AttendStatusUpdater {

        /**
         * Runs in two phases chosen by confirmed. When false, it maps the status code to a label
         * and asks for confirmation; an unknown code leaves the label empty, so the message is
         * just the question string. When true, it sends the request.
         */
        private void updateAttendStatus(StoreRecord wkMember, String wkAttendStatus, boolean confirmed) {

            if (!confirmed) {

                String statusMsg = "";
                switch (wkAttendStatus) {
                    case "0001": // 출근
                        statusMsg = "출근";
                        break;
                    case "0002": // 퇴근
                        statusMsg = "퇴근";
                        break;
                    case "0003": // 휴식
                        statusMsg = "휴식";
                        break;
                }

                // The positive button re-enters this method through onConfirmAttend with confirmed
                // set to true; the negative button does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.ord_takeout_detail_change_status)
                        .setMessage(statusMsg + getString(R.string.ord_takeout_detail_question))
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            onConfirmAttend(wkMember, wkAttendStatus, dialog, which);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            // cancel action
                        }).show();

            } else {
                showProgress();

                String tcpNo = MessageHelper.nextTcpCount();

                // The parameters are the worker's part0, the status, part9 and part10, each
                // followed by the U+2502 separator.
                String params = "";
                params += wkMember.getPart0() + "\u2502";
                params += wkAttendStatus + "\u2502";
                params += wkMember.getPart9() + "\u2502";
                params += wkMember.getPart10() + "\u2502";

                String request = JsonParser.getInstance().buildRequest("AAD1", "ST05_55_V01", params, tcpNo);

                TcpManager.getInstance().sendTcp(tcpNo, request, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {

                        runOnUiThread(() -> {
                            try {
                                ResponseHeader responseHeader = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                // On success the server message is shown, or the fallback string,
                                // and the clock-out entry is removed so it cannot be sent again
                                // from this screen.
                                if ("1".equals(responseHeader.getOutCode())) {
                                    MessageHelper.showDialogWithFallback(responseHeader.getOutMsg(), R.string.wk_order_map_wk_attend_success);
                                    menuAdapter.removeItem(MenuItem.WkAttendEnd);
                                } else {
                                    MessageHelper.showToast(responseHeader.getOutMsg());
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "modWkAttend succ", e);
                                MessageHelper.showToast(R.string.error_message);
                            } finally {
                                hideProgress();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        // The failure path hides the progress and toasts the raw error text.
                        hideProgress();
                        MessageHelper.showToast(error);
                    }
                });
            }
        }

        /**
         * The dialog and the button index are not used; this only re-enters the update with
         * confirmed set to true.
         */
        private void onConfirmAttend(StoreRecord wkMember, String wkAttendStatus, DialogInterface dialog, int which) {
            updateAttendStatus(wkMember, wkAttendStatus, true);
        }
    }
}
