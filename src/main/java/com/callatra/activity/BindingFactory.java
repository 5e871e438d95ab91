/*
 * Kotlin zero-argument function that inflates ActivityIntroBinding with the held activity's
 * LayoutInflater; IntroActivity passes it to LazyKt.lazy so inflation waits until the binding is
 * first read.
 */
package com.callatra.activity;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.callatra.binding.ActivityIntroBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 인트로 화면 바인딩을 지연 생성한다.
public final class BindingFactory extends Lambda<ActivityIntroBinding> implements Function0<ActivityIntroBinding> {
	final AppCompatActivity activity;

	@Override
	public final ActivityIntroBinding invoke() {
		LayoutInflater layoutInflater = this.activity.getLayoutInflater();
		return ActivityIntroBinding.inflate(layoutInflater);
	}

	public BindingFactory(AppCompatActivity activity) {
		// Arity 0 matches Function0.
		super(0);
		this.activity = activity;
	}
}
