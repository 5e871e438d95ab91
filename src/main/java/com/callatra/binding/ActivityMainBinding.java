/*
 * Binds the activity_main layout, whose DrawerLayout root holds toolbar buttons, top menu buttons,
 * widget buttons, a Lottie animation view, the main FrameLayout, a left NavigationView and
 * delivery group text views. Either inflate overload builds the tree and passes it to bind. bind
 * looks up each view in turn and constructs the binding only when all are found. The fields are
 * final and fixed for the life of the binding, so a new tree needs a new inflate or bind call.
 */
package com.callatra.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.o2osys.baro_manager.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView avWidgetTts;

  @NonNull
  public final AppCompatButton btnToolbarBr;

  @NonNull
  public final AppCompatImageButton btnToolbarLeftMenu;

  @NonNull
  public final AppCompatButton btnToolbarOrdSorting;

  @NonNull
  public final AppCompatButton btnToolbarSt;

  @NonNull
  public final AppCompatButton btnTopMenuDelivery;

  @NonNull
  public final AppCompatButton btnTopMenuOrderComplete;

  @NonNull
  public final AppCompatButton btnTopMenuStore;

  @NonNull
  public final AppCompatButton btnTopMenuWk;

  @NonNull
  public final AppCompatButton btnTopMenuWkMap;

  @NonNull
  public final AppCompatButton btnWidgetOrdFilter;

  @NonNull
  public final AppCompatImageButton btnWidgetOrdRequest;

  @NonNull
  public final AppCompatImageButton btnWidgetQrCodeScan;

  /**
   * Holds the same object as rootView. bind takes it from the root rather than looking it up by
   * id, so it is never null.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LinearLayoutCompat llTopMenu;

  @NonNull
  public final NavigationView nvLeft;

  @NonNull
  public final AppCompatTextView tvDvryGroupInfo;

  @NonNull
  public final AppCompatTextView tvDvryGroupNotice;

  /**
   * Private, so each instance comes from bind after all lookups succeed. The argument order must
   * match the call at the end of bind: several parameters share a type, so a swap would still
   * compile.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView avWidgetTts, @NonNull AppCompatButton btnToolbarBr,
      @NonNull AppCompatImageButton btnToolbarLeftMenu, @NonNull AppCompatButton btnToolbarOrdSorting,
      @NonNull AppCompatButton btnToolbarSt, @NonNull AppCompatButton btnTopMenuDelivery,
      @NonNull AppCompatButton btnTopMenuOrderComplete, @NonNull AppCompatButton btnTopMenuStore,
      @NonNull AppCompatButton btnTopMenuWk, @NonNull AppCompatButton btnTopMenuWkMap,
      @NonNull AppCompatButton btnWidgetOrdFilter,
      @NonNull AppCompatImageButton btnWidgetOrdRequest,
      @NonNull AppCompatImageButton btnWidgetQrCodeScan, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flMain, @NonNull LinearLayoutCompat llTopMenu,
      @NonNull NavigationView nvLeft, @NonNull AppCompatTextView tvDvryGroupInfo,
      @NonNull AppCompatTextView tvDvryGroupNotice,
      @NonNull LinearLayoutCompat vgDeliveryGroup) {
    this.rootView = rootView;
    this.avWidgetTts = avWidgetTts;
    this.btnToolbarBr = btnToolbarBr;
    this.btnToolbarLeftMenu = btnToolbarLeftMenu;
    this.btnToolbarOrdSorting = btnToolbarOrdSorting;
    this.btnToolbarSt = btnToolbarSt;
    this.btnTopMenuDelivery = btnTopMenuDelivery;
    this.btnTopMenuOrderComplete = btnTopMenuOrderComplete;
    this.btnTopMenuStore = btnTopMenuStore;
    this.btnTopMenuWk = btnTopMenuWk;
    this.btnTopMenuWkMap = btnTopMenuWkMap;
    this.btnWidgetOrdFilter = btnWidgetOrdFilter;
    this.btnWidgetOrdRequest = btnWidgetOrdRequest;
    this.btnWidgetQrCodeScan = btnWidgetQrCodeScan;
    this.drawerLayout = drawerLayout;
    this.flMain = flMain;
    this.llTopMenu = llTopMenu;
    this.nvLeft = nvLeft;
    this.tvDvryGroupInfo = tvDvryGroupInfo;
    this.tvDvryGroupNotice = tvDvryGroupNotice;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. The root is added to it below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView and casts by the assignment type. A
      // view with this id but another class therefore fails with ClassCastException, not the
      // missing-view error.
      id = R.id.avWidgetTts;
      LottieAnimationView avWidgetTts = rootView.findViewById(id);
      if (avWidgetTts == null) {
        break missingId;
      }

      id = R.id.btnToolbarBr;
      AppCompatButton btnToolbarBr = rootView.findViewById(id);
      if (btnToolbarBr == null) {
        break missingId;
      }

      // This is an image button, unlike the toolbar buttons around it; giving this id to a plain
      // button in the layout would break this assignment.
      id = R.id.btnToolbarLeftMenu;
      AppCompatImageButton btnToolbarLeftMenu = rootView.findViewById(id);
      if (btnToolbarLeftMenu == null) {
        break missingId;
      }

      id = R.id.btnToolbarOrdSorting;
      AppCompatButton btnToolbarOrdSorting = rootView.findViewById(id);
      if (btnToolbarOrdSorting == null) {
        break missingId;
      }

      id = R.id.btnToolbarSt;
      AppCompatButton btnToolbarSt = rootView.findViewById(id);
      if (btnToolbarSt == null) {
        break missingId;
      }

      id = R.id.btnTopMenuDelivery;
      AppCompatButton btnTopMenuDelivery = rootView.findViewById(id);
      if (btnTopMenuDelivery == null) {
        break missingId;
      }

      id = R.id.btnTopMenuOrderComplete;
      AppCompatButton btnTopMenuOrderComplete = rootView.findViewById(id);
      if (btnTopMenuOrderComplete == null) {
        break missingId;
      }

      id = R.id.btnTopMenuStore;
      AppCompatButton btnTopMenuStore = rootView.findViewById(id);
      if (btnTopMenuStore == null) {
        break missingId;
      }

      id = R.id.btnTopMenuWk;
      AppCompatButton btnTopMenuWk = rootView.findViewById(id);
      if (btnTopMenuWk == null) {
        break missingId;
      }

      id = R.id.btnTopMenuWkMap;
      AppCompatButton btnTopMenuWkMap = rootView.findViewById(id);
      if (btnTopMenuWkMap == null) {
        break missingId;
      }

      id = R.id.btnWidgetOrdFilter;
      AppCompatButton btnWidgetOrdFilter = rootView.findViewById(id);
      if (btnWidgetOrdFilter == null) {
        break missingId;
      }

      id = R.id.btnWidgetOrdRequest;
      AppCompatImageButton btnWidgetOrdRequest = rootView.findViewById(id);
      if (btnWidgetOrdRequest == null) {
        break missingId;
      }

      id = R.id.btnWidgetQrCodeScan;
      AppCompatImageButton btnWidgetQrCodeScan = rootView.findViewById(id);
      if (btnWidgetQrCodeScan == null) {
        break missingId;
      }

      // No lookup and no null check here, because the drawer is the root itself. id keeps its
      // previous value, which does no harm because every later lookup sets id again before it can
      // break.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.llTopMenu;
      LinearLayoutCompat llTopMenu = rootView.findViewById(id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.nvLeft;
      NavigationView nvLeft = rootView.findViewById(id);
      if (nvLeft == null) {
        break missingId;
      }

      id = R.id.tvDvryGroupInfo;
      AppCompatTextView tvDvryGroupInfo = rootView.findViewById(id);
      if (tvDvryGroupInfo == null) {
        break missingId;
      }

      id = R.id.tvDvryGroupNotice;
      AppCompatTextView tvDvryGroupNotice = rootView.findViewById(id);
      if (tvDvryGroupNotice == null) {
        break missingId;
      }

      // This id is snake_case while the local is camelCase, so renaming the view in the layout
      // means changing this constant, not the variable.
      id = R.id.vg_delivery_group;
      LinearLayoutCompat vgDeliveryGroup = rootView.findViewById(id);
      if (vgDeliveryGroup == null) {
        break missingId;
      }

      // The root cast assumes the top element of activity_main is a DrawerLayout, the same cast
      // used for drawerLayout above.
      return new ActivityMainBinding((DrawerLayout) rootView, avWidgetTts, btnToolbarBr,
          btnToolbarLeftMenu, btnToolbarOrdSorting, btnToolbarSt, btnTopMenuDelivery,
          btnTopMenuOrderComplete, btnTopMenuStore, btnTopMenuWk, btnTopMenuWkMap,
          btnWidgetOrdFilter, btnWidgetOrdRequest, btnWidgetQrCodeScan, drawerLayout, flMain,
          llTopMenu, nvLeft, tvDvryGroupInfo, tvDvryGroupNotice, vgDeliveryGroup);
    }
    // Reached only through a break, so id names the first view found missing. For example, if
    // nvLeft and tvDvryGroupInfo were both absent, only nvLeft is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource exception, so callers handling missing-view
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
