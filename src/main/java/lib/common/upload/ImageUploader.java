/*
 * Builds one multipart POST from a file and the fields set so far, then sends it asynchronously on
 * a shared OkHttp client. Setters only record fields; upload checks the file, assembles the parts,
 * and routes every outcome, the missing-file case included, through a main-looper handler, so
 * callbacks are always posted and never run inline. An instance keeps its fields after upload, so
 * a second upload sends them again.
 */
package lib.common.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callatra.common.AppConfig;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 이미지 업로드 (HTTP multipart/form-data).
 * Posts one image file (part "uploadFile") and the fields that were set to the upload address
 * (config FILE_UPLOAD). The server answers with text whose first "│"-ended field is the name it
 * stored the file under. A reply other than HTTP 200, or no reply, goes to onFailure. Both
 * callbacks run on the main thread.
 */
public class ImageUploader {

    private static final String TAG = ImageUploader.class.getSimpleName();

    /** 업로드 파일 파트 이름 */
    public static final String PART_FILE = "uploadFile";

    /**
     * Every file part carries this type; the file's name and bytes are not examined.
     */
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /**
     * One client is shared by all instances and created on first use by getClient, so its timeouts
     * are fixed from the config at that moment.
     */
    private static OkHttpClient client;

    public interface UploadCallback {
        void onSuccess(String result);

        void onFailure(String message);
    }

    /**
     * 게시판 이미지 구분. Main is the notice's main image.
     */
    public enum UploadType {
        /**
         * The constructor argument is the code that getValue returns: Main gives "1".
         */
        Main("1");

        private final String value;

        UploadType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Insertion order is kept, so parts go out in the order fields were first set, and setting a
     * field again replaces its value in place.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();
    private File file;
    /**
     * Bound to the main looper, so posted callbacks run on the main thread whichever thread calls
     * upload.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setFile(File file) {
        this.file = file;
    }

    // 게시판 업로드 (공지사항)
    public void setSysName(String sysName) {
        fields.put("sysName", sysName);
    }

    public void setBoardName(String boardName) {
        fields.put("boardName", boardName);
    }

    public void setSubPath(String subPath) {
        fields.put("subPath", subPath);
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setDescription(String description) {
        fields.put("description", description);
    }

    public void setUploadType(String uploadType) {
        fields.put("uploadType", uploadType);
    }

    // 업무 이미지 업로드 (배송원 사진, 사업자등록증, 신분증)
    public void setImageType(String imageType) {
        fields.put("imageType", imageType);
    }

    public void setBizCode(String bizCode) {
        fields.put("bizCode", bizCode);
    }

    public void setWkCode(String wkCode) {
        fields.put("wkCode", wkCode);
    }

    public void setImgFile(String imgFile) {
        fields.put("imgFile", imgFile);
    }

    public void setImgTFile(String imgTFile) {
        fields.put("imgTFile", imgTFile);
    }

    /**
     * 업로드. Fields that were never set are not sent; a null value is sent as "".
     */
    public void upload(Context context, String url, UploadCallback callback) {
        // Only the application context is captured by the callbacks, so no activity is held while
        // the request runs.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A missing path or a directory fails before any network work, and still reports through
        // the handler.
        if (file == null || !file.isFile()) {
            mainHandler.post(() -> callback.onFailure(appContext.getString(R.string.image_upload_error_file)));
            return;
        }

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.addFormDataPart(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        // The file part goes after all fields, under the file's own name.
        body.addFormDataPart(PART_FILE, file.getName(), RequestBody.create(file, JPEG));

        // An invalid url makes Request.Builder.url throw IllegalArgumentException here, on the
        // caller's thread, rather than through the callback.
        Request request = new Request.Builder().url(url).post(body.build()).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLogger.logError(TAG, "upload " + url, e);
                // The exception goes only to the log; the callback gets a generic message.
                mainHandler.post(() -> callback.onFailure(appContext.getString(R.string.network_error)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody == null ? "" : responseBody.string();
                    // Only exactly 200 counts as success; other 2xx codes, such as 201, are
                    // reported as failures.
                    if (response.code() == 200) {
                        mainHandler.post(() -> callback.onSuccess(text));
                    } else {
                        AppLogger.logErrorMessage(TAG, "upload " + response.code() + " " + text);
                        mainHandler.post(() -> callback.onFailure(appContext.getString(R.string.image_upload_error_message)));
                    }
                } catch (IOException e) {
                    // A body that cannot be read is reported the same way as a network failure.
                    onFailure(call, e);
                }
            }
        });
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            AppConfig config = AppConfig.getInstance();
            // Without a config, the timeout is 30 seconds; the value is in milliseconds and
            // applies to connect, read and write alike.
            long timeout = config == null ? 30_000L : config.getTimeout();
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
