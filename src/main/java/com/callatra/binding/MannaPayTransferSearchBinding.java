/*
 * Holds typed references to the views of the transfer-search layout, so callers don't look them up
 * again. inflate builds the layout from R.layout.activity_manna_pay_transfer_search and hands its
 * root to bind. bind looks up each required id in a fixed order, then either constructs the
 * binding or throws naming the first id not found.
 */
package com.callatra.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.o2osys.baro_manager.R;

/**
 * Implements ViewBinding, so getRoot exposes the inflated root to code that works with any
 * binding.
 */
public final class MannaPayTransferSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The public fields are final and never null once an instance exists, because bind throws
     * before constructing when any lookup fails.
     */
    @NonNull
    public final AppCompatImageButton btnSearchDelete;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatRadioButton rbTargetBrType;

    @NonNull
    public final AppCompatRadioButton rbTargetStType;

    @NonNull
    public final AppCompatRadioButton rbTargetWkType;

    @NonNull
    public final RecyclerView rvTarget;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed its null check.
     */
    private MannaPayTransferSearchBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageButton btnSearchDelete, @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatRadioButton rbTargetBrType, @NonNull AppCompatRadioButton rbTargetStType,
            @NonNull AppCompatRadioButton rbTargetWkType, @NonNull RecyclerView rvTarget, @NonNull Toolbar tb) {
        this.rootView = rootView;
        this.btnSearchDelete = btnSearchDelete;
        this.etSearch = etSearch;
        this.rbTargetBrType = rbTargetBrType;
        this.rbTargetStType = rbTargetStType;
        this.rbTargetWkType = rbTargetWkType;
        this.rvTarget = rvTarget;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MannaPayTransferSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is not attached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MannaPayTransferSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than the parent; attaching happens separately below, so bind still receives that
        // root.
        View root = inflater.inflate(R.layout.activity_manna_pay_transfer_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MannaPayTransferSearchBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still set to the id just tried,
        // and the code after the block reports it; lookups run in alphabetical order of field
        // name.
        missingId: {
            id = R.id.btnSearchDelete;
            AppCompatImageButton btnSearchDelete = (AppCompatImageButton) rootView.findViewById(id);
            if (btnSearchDelete == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = (AppCompatEditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rbTargetBrType;
            AppCompatRadioButton rbTargetBrType = (AppCompatRadioButton) rootView.findViewById(id);
            if (rbTargetBrType == null) {
                break missingId;
            }

            id = R.id.rbTargetStType;
            AppCompatRadioButton rbTargetStType = (AppCompatRadioButton) rootView.findViewById(id);
            if (rbTargetStType == null) {
                break missingId;
            }

            id = R.id.rbTargetWkType;
            AppCompatRadioButton rbTargetWkType = (AppCompatRadioButton) rootView.findViewById(id);
            if (rbTargetWkType == null) {
                break missingId;
            }

            id = R.id.rvTarget;
            RecyclerView rvTarget = (RecyclerView) rootView.findViewById(id);
            if (rvTarget == null) {
                break missingId;
            }

            // The toolbar is required like the others, so a layout without R.id.tb fails here even
            // when all six earlier lookups succeeded.
            id = R.id.tb;
            Toolbar tb = (Toolbar) rootView.findViewById(id);
            if (tb == null) {
                break missingId;
            }

            return new MannaPayTransferSearchBinding((LinearLayoutCompat) rootView, btnSearchDelete, etSearch,
                    rbTargetBrType, rbTargetStType, rbTargetWkType, rvTarget, tb);
        }
        // Converts the numeric id into its package:type/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
