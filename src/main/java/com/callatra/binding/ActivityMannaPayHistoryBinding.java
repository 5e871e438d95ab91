/*
 * Maps the activity_manna_pay_history layout to typed fields: a LinearLayoutCompat root, three
 * buttons, a top container, a RecyclerView, a SwipeRefreshLayout and several text views. Either
 * inflate overload builds the tree and hands it to bind. bind checks each view in turn, a Toolbar
 * included, and builds the binding only if all are present; otherwise it throws with the first
 * missing id.
 */
package com.callatra.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.o2osys.baro_manager.R;

public final class ActivityMannaPayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBankDeposit;

  @NonNull
  public final AppCompatButton btnMannaPayPayment;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayoutCompat llMannaPayTop;

  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final SwipeRefreshLayout srlPayList;

  @NonNull
  public final AppCompatTextView tvAfterSearchDate;

  @NonNull
  public final AppCompatTextView tvBeforeSearchDate;

  @NonNull
  public final AppCompatTextView tvListTopRemainPay;

  @NonNull
  public final AppCompatTextView tvMannaRemainPay;

  @NonNull
  public final AppCompatTextView tvNoItems;

  /**
   * Private, so instances come only from bind. Several arguments share AppCompatTextView, so their
   * order must match the call in bind exactly; a swap would still compile.
   */
  private ActivityMannaPayHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBankDeposit, @NonNull AppCompatButton btnMannaPayPayment,
      @NonNull AppCompatButton btnSearch, @NonNull LinearLayoutCompat llMannaPayTop,
      @NonNull RecyclerView rvPayList, @NonNull SwipeRefreshLayout srlPayList,
      @NonNull Toolbar tb, @NonNull AppCompatTextView tvAfterSearchDate,
      @NonNull AppCompatTextView tvBeforeSearchDate, @NonNull AppCompatTextView tvListTopRemainPay,
      @NonNull AppCompatTextView tvMannaRemainPay, @NonNull AppCompatTextView tvNoItems) {
    this.rootView = rootView;
    this.btnBankDeposit = btnBankDeposit;
    this.btnMannaPayPayment = btnMannaPayPayment;
    this.btnSearch = btnSearch;
    this.llMannaPayTop = llMannaPayTop;
    this.rvPayList = rvPayList;
    this.srlPayList = srlPayList;
    this.tvAfterSearchDate = tvAfterSearchDate;
    this.tvBeforeSearchDate = tvBeforeSearchDate;
    this.tvListTopRemainPay = tvListTopRemainPay;
    this.tvMannaRemainPay = tvMannaRemainPay;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMannaPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMannaPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params. Attaching happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manna_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMannaPayHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the listed order and the first null breaks out. Each result is cast by its
      // assignment type, so a view of another class throws ClassCastException instead.
      id = R.id.btnBankDeposit;
      AppCompatButton btnBankDeposit = rootView.findViewById(id);
      if (btnBankDeposit == null) {
        break missingId;
      }

      id = R.id.btnMannaPayPayment;
      AppCompatButton btnMannaPayPayment = rootView.findViewById(id);
      if (btnMannaPayPayment == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.llMannaPayTop;
      LinearLayoutCompat llMannaPayTop = rootView.findViewById(id);
      if (llMannaPayTop == null) {
        break missingId;
      }

      // rvPayList and srlPayList are each found by id anywhere under the root, so their nesting in
      // the layout does not matter to bind.
      id = R.id.rvPayList;
      RecyclerView rvPayList = rootView.findViewById(id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.srlPayList;
      SwipeRefreshLayout srlPayList = rootView.findViewById(id);
      if (srlPayList == null) {
        break missingId;
      }

      // tb is required like every other view here: a layout without it makes bind throw, naming
      // tb.
      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvAfterSearchDate;
      AppCompatTextView tvAfterSearchDate = rootView.findViewById(id);
      if (tvAfterSearchDate == null) {
        break missingId;
      }

      id = R.id.tvBeforeSearchDate;
      AppCompatTextView tvBeforeSearchDate = rootView.findViewById(id);
      if (tvBeforeSearchDate == null) {
        break missingId;
      }

      id = R.id.tvListTopRemainPay;
      AppCompatTextView tvListTopRemainPay = rootView.findViewById(id);
      if (tvListTopRemainPay == null) {
        break missingId;
      }

      id = R.id.tvMannaRemainPay;
      AppCompatTextView tvMannaRemainPay = rootView.findViewById(id);
      if (tvMannaRemainPay == null) {
        break missingId;
      }

      // tvNoItems is checked last, so it is named in the exception only when every earlier view
      // was found.
      id = R.id.tvNoItems;
      AppCompatTextView tvNoItems = rootView.findViewById(id);
      if (tvNoItems == null) {
        break missingId;
      }

      // Casting assumes the root element of the layout is a LinearLayoutCompat; any other root
      // type throws ClassCastException.
      return new ActivityMannaPayHistoryBinding((LinearLayoutCompat) rootView, btnBankDeposit,
          btnMannaPayPayment, btnSearch, llMannaPayTop, rvPayList, srlPayList, tb,
          tvAfterSearchDate, tvBeforeSearchDate, tvListTopRemainPay, tvMannaRemainPay, tvNoItems);
    }
    // getResourceName gives the full package:type/entry name of id. For example, the entry part
    // would be tvAfterSearchDate if that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
