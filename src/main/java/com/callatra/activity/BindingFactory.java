package com.callatra.activity;

import android.view.LayoutInflater;

import androidx.appcompat.app.c;

import com.callatra.binding.ActivityIntroBinding;

import h.b0.d.j_2;

// 인트로 화면 바인딩을 지연 생성한다.
public final class BindingFactory extends j_2 implements h.b0.c.a<ActivityIntroBinding> {
	final c activity;

	@Override
	public final ActivityIntroBinding a() {
		// Uses the activity's own inflater, so the intro layout is inflated with the activity
		// theme.
		LayoutInflater layoutInflater = this.activity.getLayoutInflater();
		return ActivityIntroBinding.inflate(layoutInflater);
	}

	public BindingFactory(c activity) {
		super(0);
		this.activity = activity;
	}
}
