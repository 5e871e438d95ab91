/*
 * Startup screen that shows the intro layout and finishes at once when relaunched from the
 * launcher over an existing task. Otherwise it colours the status bar and asks for phone-state and
 * storage permissions. Only a grant starts VersionChecker, which shows a status line and calls
 * AppVersionChecker. A successful check opens LoginActivity; a failed check shows a toast and
 * finishes, and a denial or the back key also finishes. The static bridge methods at the end give
 * the inner classes access to the private members.
 */
package com.callatra.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.callatra.MessageHelper;
import com.callatra.binding.ActivityIntroBinding;
import com.callatra.session.MannaApp;
import com.callatra.auth.AppVersionChecker;
import com.callatra.network.TcpManager;
import com.callatra.util.VersionUtils;
import com.o2osys.baro_manager.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

/*
    인트로 액티비티.
*/
public final class IntroActivity extends BaseActivity {

	/**
	 * NONE skips locking; the first getBinding call in onCreate creates the one instance that
	 * later reads reuse.
	 */
	private final Lazy binding
			= LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));

	private final VersionChecker versionChecker = new VersionChecker();

	private final void closeIntro() {
		this.finish();
	}

	private final void requestPermissions() {
		// The version check starts only from onPermissionGranted. onPermissionDenied receives the
		// denied list and closes the intro.
		TedPermission.create()
			.setPermissionListener(new PermissionListener() {
				@Override
				public void onPermissionGranted() {
					versionChecker.checkVersion();
				}
				@Override
				public void onPermissionDenied(List<String> deniedPermissions) {
					closeIntro();
				}
			})
			.setRationaleMessage("서비스를 이용하기 위해서는 접근 권한이 필요합니다.")
			.setDeniedMessage("[설정] > [권한] 에서 권한을 허용할 수 있습니다.")
			.setPermissions(Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)
			.check();
	}

	/**
	 * Finishing after the start keeps the intro off the back stack, so pressing back from login
	 * does not return here.
	 */
	private final void startLogin() {
		this.startActivity(new Intent(MannaApp.getAppContext(), LoginActivity.class));
		this.finish();
	}

	@Override
	public void onBackPressed() {
		closeIntro();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content is set before the relaunch check, so the binding is inflated even when the
		// activity finishes right after.
		this.setContentView(this.getBinding().getRoot());

		// Not being the task root while started by a launcher MAIN intent means the app's task is
		// already running; finishing leaves the user on the activity already below it.
		if (!this.isTaskRoot()
				&& this.getIntent().hasCategory( Intent.CATEGORY_LAUNCHER)
				&& this.getIntent().getAction() != null
				&& this.getIntent().getAction().equals( Intent.ACTION_MAIN ) ) {

			this.finish();
			return;
		}

		// 상태바 색상
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setStatusBarColor exists from API 21 and takes effect only with
			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent status cleared.
			this.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			this.getWindow().setStatusBarColor( ContextCompat.getColor(MannaApp.getAppContext(), R.color.primary_dark) );
		}

		// Runs before the permission request, so it comes before any version check.
		VersionUtils.reset();

		// 권한 요청
		this.requestPermissions();
	}

	private final ActivityIntroBinding getBinding() {
		return (ActivityIntroBinding) this.binding.getValue();
	}

	private final class VersionChecker {

		public VersionChecker() {
			super();
		}

		public final void checkVersion() {

			TextView tvState = bindingOf(IntroActivity.this).tvState;
			tvState.setText("버전 체크중...");

			AppVersionChecker.checkVersion(IntroActivity.activityOf(IntroActivity.this), new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String response) {
					// The response body is not read; any success goes to login.
					startLoginFrom(IntroActivity.this);
				}

				@Override
				public void onFailure(String message) {
					// 화면에 메세지.
					MessageHelper.showToastWithMode(message, null, "Y");
					// A failed check closes the intro without reaching login, after the "Y" toast.
					finishFrom(IntroActivity.this);
				}
			});
		}
	}

	// 브릿지 함수들 ....
	public static final ActivityIntroBinding bindingOf(IntroActivity bridging) {return bridging.getBinding();}
	public static final Activity activityOf(IntroActivity bridging) {return bridging.activity;}
	public static final VersionChecker versionCheckerOf(IntroActivity bridging) {return bridging.versionChecker;}
	public static final void startLoginFrom(IntroActivity bridging) {bridging.startLogin();}
	public static final void finishFrom(IntroActivity bridging) {bridging.closeIntro();}
}
