/*
 * Decides from the server's version data whether the app may go on or must ask for an update, and
 * reports the outcome through an UpdateCallback. The caller fills an UpdateDialog with the
 * setters, which only store values, then calls show(). That call either reports onDone at once or
 * shows a non-cancelable dialog whose buttons open the download URL or continue.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.callatra.util.ActivityUtils;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

/**
 * 서버가 알려준 버전 정보로 앱 업데이트를 안내한다.
 */
public class AppUpdater {

    /**
     * 사용할 수 없는 버전(verValidYn "N")이면 업데이트만 안내하고, 더 새 버전이 있으면 업데이트와 나중에를 묻고,
     * 그 밖에는 다이얼로그 없이 진행한다.
     */
    public static class UpdateDialog {

        private final Activity activity;
        private String url;
        private String forceFlag;
        private String message;
        private String version;
        private UpdateCallback listener;

        public UpdateDialog(Activity activity) {
            this.activity = activity;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setForceFlag(String verValidYn) {
            this.forceFlag = verValidYn;
        }

        /** 서버가 보낸 안내 문구. 비어 있으면 기본 문구를 쓴다. */
        public void setFallbackUrl(String sendMsg) {
            this.message = sendMsg;
        }

        public void setVersion(String maxAppVersion) {
            this.version = maxAppVersion;
        }

        public void setListener(UpdateCallback listener) {
            this.listener = listener;
        }

        public void show() {
            // Only the exact string "N" forces the update; null or any other flag falls through to
            // the version comparison.
            boolean forced = "N".equals(forceFlag);
            // If the server version is not higher than the app's, there is no dialog. For example,
            // "3.0.6" against an app at "3.0.10" compares 6 with 10 and goes straight to onDone.
            if (!forced && compareVersions(version, ActivityUtils.getAppVersion()) <= 0) {
                listener.onDone(version);
                return;
            }

            String text = StringUtils.hasText(message) ? message
                    : activity.getString(forced ? R.string.update_required : R.string.update_available);
            // The dialog cannot be dismissed by back or an outside tap, so the user must press one
            // of its buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update_title, (dialog, which) -> {
                        startDownload();
                        listener.onError(text);
                    });
            // A forced update gets no "later" button, so onDone is never reached from the dialog.
            if (!forced) {
                builder.setNegativeButton(R.string.update_later, (dialog, which) -> listener.onDone(version));
            }
            builder.show();
        }

        /** 다운로드 주소를 연다. */
        public void startDownload() {
            if (!StringUtils.hasText(url)) {
                listener.onError(activity.getString(R.string.update_url_empty));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

        /** "3.0.6_T" → 306, 숫자가 없으면 0. */
        private static int versionNumber(String version) {
            if (version == null) return 0;
            return StringUtils.parseIntSafe(version.split("_")[0].replaceAll("[^0-9]", ""));
        }

        /** 점으로 나눈 각 자리를 숫자로 차례대로 비교한다. */
        private static int compareVersions(String a, String b) {
            // Only the part before the first "_" counts. A null version gives no segments and
            // therefore compares as all zeros.
            String[] x = a == null ? new String[0] : a.split("_")[0].split("\\.");
            String[] y = b == null ? new String[0] : b.split("_")[0].split("\\.");
            // Missing segments count as 0, so "3.1" and "3.1.0" are equal.
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int d = Integer.compare(i < x.length ? versionNumber(x[i]) : 0,
                        i < y.length ? versionNumber(y[i]) : 0);
                if (d != 0) return d;
            }
            return 0;
        }
    }
}
