/*
 * Exposes the activity_manna_pay_transfer views as typed fields: a LinearLayoutCompat root, a
 * transfer button, PIN, memo and EditTextNumber amount fields, the llTargetRemainPay container, a
 * toolbar, the tvMannaRemainPay and tvTargetMannaRemainPay text views, and text views for the
 * transfer target's code, gubun and name. Either inflate overload builds the tree and hands it to
 * bind. bind checks each view in order and constructs the binding only when all exist; otherwise
 * it throws, naming the first missing id.
 */
package com.callatra.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.view.EditTextNumber;

public final class ActivityMannaPayTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnTransfer;

  @NonNull
  public final AppCompatEditText etPinPassword;

  @NonNull
  public final AppCompatEditText etTransferMemo;

  @NonNull
  public final EditTextNumber etTransferMoney;

  @NonNull
  public final LinearLayoutCompat llTargetRemainPay;

  @NonNull
  public final AppCompatTextView tvMannaRemainPay;

  @NonNull
  public final AppCompatTextView tvTargetMannaRemainPay;

  @NonNull
  public final AppCompatTextView tvTransferTargetCode;

  @NonNull
  public final AppCompatTextView tvTransferTargetGubun;

  @NonNull
  public final AppCompatTextView tvtransferTargetName;

  /**
   * Private, so instances come only from bind. The five trailing text view arguments share a type,
   * as do the two edit text ones, so their order must match the final call in bind exactly.
   */
  private ActivityMannaPayTransferBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnTransfer, @NonNull AppCompatEditText etPinPassword,
      @NonNull AppCompatEditText etTransferMemo, @NonNull EditTextNumber etTransferMoney,
      @NonNull LinearLayoutCompat llTargetRemainPay, @NonNull Toolbar tb,
      @NonNull AppCompatTextView tvMannaRemainPay,
      @NonNull AppCompatTextView tvTargetMannaRemainPay,
      @NonNull AppCompatTextView tvTransferTargetCode,
      @NonNull AppCompatTextView tvTransferTargetGubun,
      @NonNull AppCompatTextView tvtransferTargetName) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.etPinPassword = etPinPassword;
    this.etTransferMemo = etTransferMemo;
    this.etTransferMoney = etTransferMoney;
    this.llTargetRemainPay = llTargetRemainPay;
    this.tvMannaRemainPay = tvMannaRemainPay;
    this.tvTargetMannaRemainPay = tvTargetMannaRemainPay;
    this.tvTransferTargetCode = tvTransferTargetCode;
    this.tvTransferTargetGubun = tvTransferTargetGubun;
    this.tvtransferTargetName = tvtransferTargetName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMannaPayTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMannaPayTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. Attaching happens below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_manna_pay_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMannaPayTransferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order matters for reporting: if btnTransfer and etTransferMemo were both absent, the
      // message names btnTransfer and the rest are never searched.
      id = R.id.btnTransfer;
      AppCompatButton btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.etPinPassword;
      AppCompatEditText etPinPassword = rootView.findViewById(id);
      if (etPinPassword == null) {
        break missingId;
      }

      id = R.id.etTransferMemo;
      AppCompatEditText etTransferMemo = rootView.findViewById(id);
      if (etTransferMemo == null) {
        break missingId;
      }

      id = R.id.etTransferMoney;
      // The assignment type drives the cast in findViewById, so this id must refer to an
      // EditTextNumber or a subclass. A plain EditText here throws ClassCastException, not the
      // missing-view error.
      EditTextNumber etTransferMoney = rootView.findViewById(id);
      if (etTransferMoney == null) {
        break missingId;
      }

      // llTargetRemainPay is a container but is required like the leaf views; any descendant of
      // the root with this id satisfies the lookup.
      id = R.id.llTargetRemainPay;
      LinearLayoutCompat llTargetRemainPay = rootView.findViewById(id);
      if (llTargetRemainPay == null) {
        break missingId;
      }

      // tb is required as well; a layout without it makes bind throw, naming tb.
      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvMannaRemainPay;
      AppCompatTextView tvMannaRemainPay = rootView.findViewById(id);
      if (tvMannaRemainPay == null) {
        break missingId;
      }

      id = R.id.tvTargetMannaRemainPay;
      AppCompatTextView tvTargetMannaRemainPay = rootView.findViewById(id);
      if (tvTargetMannaRemainPay == null) {
        break missingId;
      }

      id = R.id.tvTransferTargetCode;
      AppCompatTextView tvTransferTargetCode = rootView.findViewById(id);
      if (tvTransferTargetCode == null) {
        break missingId;
      }

      id = R.id.tvTransferTargetGubun;
      AppCompatTextView tvTransferTargetGubun = rootView.findViewById(id);
      if (tvTransferTargetGubun == null) {
        break missingId;
      }

      // The id keeps its lower-case second word, tvtransferTargetName, so the layout must use that
      // exact spelling or this lookup fails.
      id = R.id.tvtransferTargetName;
      AppCompatTextView tvtransferTargetName = rootView.findViewById(id);
      if (tvtransferTargetName == null) {
        break missingId;
      }

      // Casting assumes the root element of the layout is a LinearLayoutCompat; another root type
      // throws ClassCastException here.
      return new ActivityMannaPayTransferBinding((LinearLayoutCompat) rootView, btnTransfer,
          etPinPassword, etTransferMemo, etTransferMoney, llTargetRemainPay, tb, tvMannaRemainPay,
          tvTargetMannaRemainPay, tvTransferTargetCode, tvTransferTargetGubun, tvtransferTargetName);
    }
    // getResourceName expands id to its package:type/entry name, so the message shows the entry,
    // such as etTransferMoney, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
