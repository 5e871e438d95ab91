/*
 * Wraps the activity_login layout in typed fields: a FrameLayout root, the login button, two save
 * checkboxes, id and password fields and a state text view. Either inflate overload builds the
 * tree and hands it to bind. bind resolves every view in a fixed order and builds the binding only
 * if all are present; otherwise it throws, naming the first absent id.
 */
package com.callatra.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.o2osys.baro_manager.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbIdSave;

  @NonNull
  public final AppCompatCheckBox cbPasswordSave;

  @NonNull
  public final AppCompatEditText etId;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Private, so instances come only from bind, which checks each argument for null first.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox cbIdSave, @NonNull AppCompatCheckBox cbPasswordSave,
      @NonNull AppCompatEditText etId, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbIdSave = cbIdSave;
    this.cbPasswordSave = cbPasswordSave;
    this.etId = etId;
    this.etPassword = etPassword;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only below, when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookups run in field order and the first null ends the block. If both etId and tvState
      // were missing, the message would name only etId, since tvState is never searched.
      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbIdSave;
      AppCompatCheckBox cbIdSave = rootView.findViewById(id);
      if (cbIdSave == null) {
        break missingId;
      }

      id = R.id.cbPasswordSave;
      AppCompatCheckBox cbPasswordSave = rootView.findViewById(id);
      if (cbPasswordSave == null) {
        break missingId;
      }

      id = R.id.etId;
      AppCompatEditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Casting assumes the layout root is a FrameLayout; a tree with another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, btnLogin, cbIdSave, cbPasswordSave,
          etId, etPassword, tvState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
