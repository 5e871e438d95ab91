/*
 * Gathers the menu layout's 34 required child views into one object with typed final fields, so
 * screen code can reach them without repeated lookups. The only way to build an instance is the
 * static bind method. It takes a root view that already exists, looks up each id in a fixed
 * sequence and passes the results to the private constructor. If any lookup comes back null, bind
 * stops there and throws with that id's resource name, so a partly built binding is never
 * returned. After construction nothing changes: every field is final, and getRoot hands back the
 * view bind received.
 */
package com.callatra.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.o2osys.baro_manager.R;

/**
 * Implements ViewBinding, so code that works with any binding can ask it for its root through
 * getRoot.
 */
public final class MenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Every public field below is final and non-null once the binding exists, because bind refuses
     * to construct it when any of them is not found.
     */
    @NonNull
    public final AppCompatButton btnAppVersionUpdate;

    @NonNull
    public final AppCompatImageButton btnUserInfoSetting;

    /**
     * The LinearLayoutCompat fields are found by id anywhere under the root, not only among its
     * direct children, since findViewById searches the whole subtree.
     */
    @NonNull
    public final LinearLayoutCompat llBranchTop;

    @NonNull
    public final LinearLayoutCompat llMannaPayBottomTop;

    @NonNull
    public final LinearLayoutCompat llMannaPayTop;

    @NonNull
    public final LinearLayoutCompat llOrdRecordHistoryTop;

    @NonNull
    public final LinearLayoutCompat llStoreTop;

    @NonNull
    public final LinearLayoutCompat llWebTop;

    @NonNull
    public final LinearLayoutCompat llWkTop;

    /**
     * The RelativeLayout fields are cast without a type check; if the layout declares one of these
     * ids on a different view class, bind throws ClassCastException at that cast.
     */
    @NonNull
    public final RelativeLayout rlAppVersionUpdate;

    @NonNull
    public final RelativeLayout rlBluetooth;

    @NonNull
    public final RelativeLayout rlCashSendRequest;

    @NonNull
    public final RelativeLayout rlDvryGroup;

    @NonNull
    public final RelativeLayout rlLogout;

    @NonNull
    public final RelativeLayout rlMenuManager;

    @NonNull
    public final RelativeLayout rlNoticeList;

    @NonNull
    public final RelativeLayout rlOrdGroupBarCodeScanner;

    @NonNull
    public final RelativeLayout rlOrdRecordHistory;

    @NonNull
    public final RelativeLayout rlSetup;

    @NonNull
    public final RelativeLayout rlStoreList;

    @NonNull
    public final RelativeLayout rlStoreOrdRestriction;

    @NonNull
    public final RelativeLayout rlWebKakaoFriend;

    @NonNull
    public final RelativeLayout rlWebMannashop;

    @NonNull
    public final RelativeLayout rlWkList;

    @NonNull
    public final RelativeLayout rlWkOrdChart;

    /**
     * Text fields are typed as AppCompatTextView, so the layout must declare these ids on that
     * class or a subclass for the casts in bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvAppVersion;

    @NonNull
    public final AppCompatTextView tvBankDeposit;

    @NonNull
    public final AppCompatTextView tvMannaPayHistory;

    @NonNull
    public final AppCompatTextView tvMannaPayPayment;

    @NonNull
    public final AppCompatTextView tvMannaPayTitle;

    @NonNull
    public final AppCompatTextView tvMannaPayTransfer;

    @NonNull
    public final AppCompatTextView tvMannaRemainPay;

    @NonNull
    public final AppCompatTextView tvUserCompanyName;

    @NonNull
    public final AppCompatTextView tvUserId;

    /**
     * Private so that only bind can create a binding, and only after all 34 views have been found;
     * the parameter order matches the order in which bind passes its locals.
     */
    private MenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnAppVersionUpdate,
            @NonNull AppCompatImageButton btnUserInfoSetting, @NonNull LinearLayoutCompat llBranchTop,
            @NonNull LinearLayoutCompat llMannaPayBottomTop, @NonNull LinearLayoutCompat llMannaPayTop,
            @NonNull LinearLayoutCompat llOrdRecordHistoryTop, @NonNull LinearLayoutCompat llStoreTop,
            @NonNull LinearLayoutCompat llWebTop, @NonNull LinearLayoutCompat llWkTop,
            @NonNull RelativeLayout rlAppVersionUpdate, @NonNull RelativeLayout rlBluetooth,
            @NonNull RelativeLayout rlCashSendRequest, @NonNull RelativeLayout rlDvryGroup,
            @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlMenuManager,
            @NonNull RelativeLayout rlNoticeList, @NonNull RelativeLayout rlOrdGroupBarCodeScanner,
            @NonNull RelativeLayout rlOrdRecordHistory, @NonNull RelativeLayout rlSetup,
            @NonNull RelativeLayout rlStoreList, @NonNull RelativeLayout rlStoreOrdRestriction,
            @NonNull RelativeLayout rlWebKakaoFriend, @NonNull RelativeLayout rlWebMannashop,
            @NonNull RelativeLayout rlWkList, @NonNull RelativeLayout rlWkOrdChart,
            @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvBankDeposit,
            @NonNull AppCompatTextView tvMannaPayHistory, @NonNull AppCompatTextView tvMannaPayPayment,
            @NonNull AppCompatTextView tvMannaPayTitle, @NonNull AppCompatTextView tvMannaPayTransfer,
            @NonNull AppCompatTextView tvMannaRemainPay, @NonNull AppCompatTextView tvUserCompanyName,
            @NonNull AppCompatTextView tvUserId) {
        // Each assignment keeps a reference to a view inside the root's hierarchy; no view is
        // created or detached here.
        this.rootView = rootView;
        this.btnAppVersionUpdate = btnAppVersionUpdate;
        this.btnUserInfoSetting = btnUserInfoSetting;
        this.llBranchTop = llBranchTop;
        this.llMannaPayBottomTop = llMannaPayBottomTop;
        this.llMannaPayTop = llMannaPayTop;
        this.llOrdRecordHistoryTop = llOrdRecordHistoryTop;
        this.llStoreTop = llStoreTop;
        this.llWebTop = llWebTop;
        this.llWkTop = llWkTop;
        this.rlAppVersionUpdate = rlAppVersionUpdate;
        this.rlBluetooth = rlBluetooth;
        this.rlCashSendRequest = rlCashSendRequest;
        this.rlDvryGroup = rlDvryGroup;
        this.rlLogout = rlLogout;
        this.rlMenuManager = rlMenuManager;
        this.rlNoticeList = rlNoticeList;
        this.rlOrdGroupBarCodeScanner = rlOrdGroupBarCodeScanner;
        this.rlOrdRecordHistory = rlOrdRecordHistory;
        this.rlSetup = rlSetup;
        this.rlStoreList = rlStoreList;
        this.rlStoreOrdRestriction = rlStoreOrdRestriction;
        this.rlWebKakaoFriend = rlWebKakaoFriend;
        this.rlWebMannashop = rlWebMannashop;
        this.rlWkList = rlWkList;
        this.rlWkOrdChart = rlWkOrdChart;
        this.tvAppVersion = tvAppVersion;
        this.tvBankDeposit = tvBankDeposit;
        this.tvMannaPayHistory = tvMannaPayHistory;
        this.tvMannaPayPayment = tvMannaPayPayment;
        this.tvMannaPayTitle = tvMannaPayTitle;
        this.tvMannaPayTransfer = tvMannaPayTransfer;
        this.tvMannaRemainPay = tvMannaRemainPay;
        this.tvUserCompanyName = tvUserCompanyName;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same object that was passed to bind, typed as LinearLayoutCompat through a
        // covariant override of the interface's View return type.
        return rootView;
    }

    /**
     * Requires a non-null root containing every id below; a null root throws NullPointerException
     * on the first findViewById call, before the labelled block can report any id.
     */
    public static MenuBinding bind(@NonNull View rootView) {
        // Declared outside the block, so its last value, the id of the lookup that failed, is
        // still readable after a break.
        int id;
        // Labelled block used as a structured jump: each null check breaks past the return and
        // lands on the throw below, with id set. Example: if the layout lacks rlLogout, the
        // thirteen lookups before it succeed, id becomes R.id.rlLogout on the fourteenth, the
        // check breaks, and the message names that entry.
        missingId: {
            // Lookups run in alphabetical order of field name, so the id reported on failure is
            // the first missing one in that order, not in layout order.
            id = R.id.btnAppVersionUpdate;
            AppCompatButton btnAppVersionUpdate = (AppCompatButton) rootView.findViewById(id);
            if (btnAppVersionUpdate == null) {
                break missingId;
            }

            id = R.id.btnUserInfoSetting;
            AppCompatImageButton btnUserInfoSetting = (AppCompatImageButton) rootView.findViewById(id);
            if (btnUserInfoSetting == null) {
                break missingId;
            }

            // A container absent from the root's hierarchy fails here just as a button would; no
            // field may stay null.
            id = R.id.llBranchTop;
            LinearLayoutCompat llBranchTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llBranchTop == null) {
                break missingId;
            }

            id = R.id.llMannaPayBottomTop;
            LinearLayoutCompat llMannaPayBottomTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llMannaPayBottomTop == null) {
                break missingId;
            }

            id = R.id.llMannaPayTop;
            LinearLayoutCompat llMannaPayTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llMannaPayTop == null) {
                break missingId;
            }

            id = R.id.llOrdRecordHistoryTop;
            LinearLayoutCompat llOrdRecordHistoryTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llOrdRecordHistoryTop == null) {
                break missingId;
            }

            id = R.id.llStoreTop;
            LinearLayoutCompat llStoreTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llStoreTop == null) {
                break missingId;
            }

            id = R.id.llWebTop;
            LinearLayoutCompat llWebTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llWebTop == null) {
                break missingId;
            }

            id = R.id.llWkTop;
            LinearLayoutCompat llWkTop = (LinearLayoutCompat) rootView.findViewById(id);
            if (llWkTop == null) {
                break missingId;
            }

            // From here the sixteen RelativeLayout rows are checked; none is optional, so every
            // row id must exist in the layout, whatever visibility it is given there.
            id = R.id.rlAppVersionUpdate;
            RelativeLayout rlAppVersionUpdate = (RelativeLayout) rootView.findViewById(id);
            if (rlAppVersionUpdate == null) {
                break missingId;
            }

            id = R.id.rlBluetooth;
            RelativeLayout rlBluetooth = (RelativeLayout) rootView.findViewById(id);
            if (rlBluetooth == null) {
                break missingId;
            }

            id = R.id.rlCashSendRequest;
            RelativeLayout rlCashSendRequest = (RelativeLayout) rootView.findViewById(id);
            if (rlCashSendRequest == null) {
                break missingId;
            }

            id = R.id.rlDvryGroup;
            RelativeLayout rlDvryGroup = (RelativeLayout) rootView.findViewById(id);
            if (rlDvryGroup == null) {
                break missingId;
            }

            id = R.id.rlLogout;
            RelativeLayout rlLogout = (RelativeLayout) rootView.findViewById(id);
            if (rlLogout == null) {
                break missingId;
            }

            id = R.id.rlMenuManager;
            RelativeLayout rlMenuManager = (RelativeLayout) rootView.findViewById(id);
            if (rlMenuManager == null) {
                break missingId;
            }

            id = R.id.rlNoticeList;
            RelativeLayout rlNoticeList = (RelativeLayout) rootView.findViewById(id);
            if (rlNoticeList == null) {
                break missingId;
            }

            id = R.id.rlOrdGroupBarCodeScanner;
            RelativeLayout rlOrdGroupBarCodeScanner = (RelativeLayout) rootView.findViewById(id);
            if (rlOrdGroupBarCodeScanner == null) {
                break missingId;
            }

            id = R.id.rlOrdRecordHistory;
            RelativeLayout rlOrdRecordHistory = (RelativeLayout) rootView.findViewById(id);
            if (rlOrdRecordHistory == null) {
                break missingId;
            }

            id = R.id.rlSetup;
            RelativeLayout rlSetup = (RelativeLayout) rootView.findViewById(id);
            if (rlSetup == null) {
                break missingId;
            }

            id = R.id.rlStoreList;
            RelativeLayout rlStoreList = (RelativeLayout) rootView.findViewById(id);
            if (rlStoreList == null) {
                break missingId;
            }

            id = R.id.rlStoreOrdRestriction;
            RelativeLayout rlStoreOrdRestriction = (RelativeLayout) rootView.findViewById(id);
            if (rlStoreOrdRestriction == null) {
                break missingId;
            }

            id = R.id.rlWebKakaoFriend;
            RelativeLayout rlWebKakaoFriend = (RelativeLayout) rootView.findViewById(id);
            if (rlWebKakaoFriend == null) {
                break missingId;
            }

            id = R.id.rlWebMannashop;
            RelativeLayout rlWebMannashop = (RelativeLayout) rootView.findViewById(id);
            if (rlWebMannashop == null) {
                break missingId;
            }

            id = R.id.rlWkList;
            RelativeLayout rlWkList = (RelativeLayout) rootView.findViewById(id);
            if (rlWkList == null) {
                break missingId;
            }

            id = R.id.rlWkOrdChart;
            RelativeLayout rlWkOrdChart = (RelativeLayout) rootView.findViewById(id);
            if (rlWkOrdChart == null) {
                break missingId;
            }

            // The nine text views come last; reaching this point means all 25 earlier lookups
            // succeeded.
            id = R.id.tvAppVersion;
            AppCompatTextView tvAppVersion = (AppCompatTextView) rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvBankDeposit;
            AppCompatTextView tvBankDeposit = (AppCompatTextView) rootView.findViewById(id);
            if (tvBankDeposit == null) {
                break missingId;
            }

            id = R.id.tvMannaPayHistory;
            AppCompatTextView tvMannaPayHistory = (AppCompatTextView) rootView.findViewById(id);
            if (tvMannaPayHistory == null) {
                break missingId;
            }

            id = R.id.tvMannaPayPayment;
            AppCompatTextView tvMannaPayPayment = (AppCompatTextView) rootView.findViewById(id);
            if (tvMannaPayPayment == null) {
                break missingId;
            }

            id = R.id.tvMannaPayTitle;
            AppCompatTextView tvMannaPayTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvMannaPayTitle == null) {
                break missingId;
            }

            id = R.id.tvMannaPayTransfer;
            AppCompatTextView tvMannaPayTransfer = (AppCompatTextView) rootView.findViewById(id);
            if (tvMannaPayTransfer == null) {
                break missingId;
            }

            id = R.id.tvMannaRemainPay;
            AppCompatTextView tvMannaRemainPay = (AppCompatTextView) rootView.findViewById(id);
            if (tvMannaRemainPay == null) {
                break missingId;
            }

            id = R.id.tvUserCompanyName;
            AppCompatTextView tvUserCompanyName = (AppCompatTextView) rootView.findViewById(id);
            if (tvUserCompanyName == null) {
                break missingId;
            }

            // Last lookup: if it succeeds, control falls through to the constructor call, the only
            // path that leaves the block without breaking.
            id = R.id.tvUserId;
            AppCompatTextView tvUserId = (AppCompatTextView) rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            // The root cast is the last point of failure: a root that is not a LinearLayoutCompat
            // throws ClassCastException after all 34 lookups have already run.
            return new MenuBinding((LinearLayoutCompat) rootView, btnAppVersionUpdate, btnUserInfoSetting,
                    llBranchTop, llMannaPayBottomTop, llMannaPayTop, llOrdRecordHistoryTop, llStoreTop, llWebTop,
                    llWkTop, rlAppVersionUpdate, rlBluetooth, rlCashSendRequest, rlDvryGroup, rlLogout, rlMenuManager,
                    rlNoticeList, rlOrdGroupBarCodeScanner, rlOrdRecordHistory, rlSetup, rlStoreList,
                    rlStoreOrdRestriction, rlWebKakaoFriend, rlWebMannashop, rlWkList, rlWkOrdChart, tvAppVersion,
                    tvBankDeposit, tvMannaPayHistory, tvMannaPayPayment, tvMannaPayTitle, tvMannaPayTransfer,
                    tvMannaRemainPay, tvUserCompanyName, tvUserId);
        }
        // Reached only through a break; getResourceName maps the numeric id back to its
        // package:type/name string and throws Resources.NotFoundException if the id is unknown to
        // those resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException to signal a required view that resolved to null; the
        // message carries the resolved name, for example the one for R.id.tvUserId when only the
        // last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
