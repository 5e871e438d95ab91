/*
 * Binds the activity_manna_pay_payment layout: a LinearLayoutCompat root, a payment button, an
 * EditTextNumber amount field, a PIN field, bank detail text views, a tvMannaRemainPay text view
 * and a required toolbar. Either inflate overload builds the tree and passes it to bind. bind
 * resolves each view in order and returns a binding only if every one is found.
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

public final class ActivityMannaPayPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final EditTextNumber etPaymentMoney;

  @NonNull
  public final AppCompatEditText etPinPassword;

  @NonNull
  public final AppCompatTextView tvBankNumber;

  @NonNull
  public final AppCompatTextView tvBankOwnerName;

  @NonNull
  public final AppCompatTextView tvBankTypeName;

  @NonNull
  public final AppCompatTextView tvMannaRemainPay;

  /**
   * Private, so each instance is built by bind after all lookups pass. The four trailing text view
   * arguments share a type, so their order must match the call in bind.
   */
  private ActivityMannaPayPaymentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnPayment, @NonNull EditTextNumber etPaymentMoney,
      @NonNull AppCompatEditText etPinPassword, @NonNull Toolbar tb,
      @NonNull AppCompatTextView tvBankNumber, @NonNull AppCompatTextView tvBankOwnerName,
      @NonNull AppCompatTextView tvBankTypeName, @NonNull AppCompatTextView tvMannaRemainPay) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.etPaymentMoney = etPaymentMoney;
    this.etPinPassword = etPinPassword;
    this.tvBankNumber = tvBankNumber;
    this.tvBankOwnerName = tvBankOwnerName;
    this.tvBankTypeName = tvBankTypeName;
    this.tvMannaRemainPay = tvMannaRemainPay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMannaPayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMannaPayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. The root is attached below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_manna_pay_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMannaPayPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnPayment;
      AppCompatButton btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.etPaymentMoney;
      // findViewById infers its type from this assignment, so the view with this id must be an
      // EditTextNumber or a subclass. Otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      EditTextNumber etPaymentMoney = rootView.findViewById(id);
      if (etPaymentMoney == null) {
        break missingId;
      }

      id = R.id.etPinPassword;
      AppCompatEditText etPinPassword = rootView.findViewById(id);
      if (etPinPassword == null) {
        break missingId;
      }

      // tb must exist like the others; without it bind throws, naming tb.
      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvBankNumber;
      AppCompatTextView tvBankNumber = rootView.findViewById(id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tvBankOwnerName;
      AppCompatTextView tvBankOwnerName = rootView.findViewById(id);
      if (tvBankOwnerName == null) {
        break missingId;
      }

      id = R.id.tvBankTypeName;
      AppCompatTextView tvBankTypeName = rootView.findViewById(id);
      if (tvBankTypeName == null) {
        break missingId;
      }

      id = R.id.tvMannaRemainPay;
      AppCompatTextView tvMannaRemainPay = rootView.findViewById(id);
      if (tvMannaRemainPay == null) {
        break missingId;
      }

      // Casting assumes the root element of the layout is a LinearLayoutCompat; another root type
      // throws ClassCastException here.
      return new ActivityMannaPayPaymentBinding((LinearLayoutCompat) rootView, btnPayment,
          etPaymentMoney, etPinPassword, tb, tvBankNumber, tvBankOwnerName, tvBankTypeName,
          tvMannaRemainPay);
    }
    // Reached only by a break, so id is the first view found missing. With both tvBankNumber and
    // tvMannaRemainPay absent, only tvBankNumber is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
