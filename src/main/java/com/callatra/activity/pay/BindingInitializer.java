/*
 * Lazily builds the view binding for the pay transfer screen. Invoking it inflates
 * ActivityMannaPayTransferBinding with the given activity's layout inflater, so inflation happens
 * only when the lazy value is first read.
 */
package com.callatra.activity.pay;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.callatra.binding.ActivityMannaPayTransferBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInitializer extends Lambda<ActivityMannaPayTransferBinding> implements Function0<ActivityMannaPayTransferBinding> {
    public BindingInitializer(AppCompatActivity activity) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ActivityMannaPayTransferBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();

        return ActivityMannaPayTransferBinding.inflate(layoutInflater);
    }

    private final AppCompatActivity activity;
}
