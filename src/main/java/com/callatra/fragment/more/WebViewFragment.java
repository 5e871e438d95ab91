/*
 * Hosts a web page inside a WebView and acts on the JSON commands the page sends back through a
 * WebBridge. The caller picks one of three opening modes before the fragment's activity is
 * created. Modes 0 and 1 show progress and close the host if no "loading" command arrives within
 * ten seconds. The page can also close the screen, set the action bar title, open one of two
 * income screens, preview an image, or start an image flow. That flow goes picker dialog, camera
 * or gallery, square crop, HTTP upload, then a TCP record request, and ends by calling a
 * JavaScript function in the page. ImagePicker.params is the shared state that ties these steps
 * together.
 */
package com.callatra.fragment.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.callatra.MessageHelper;
import com.callatra.activity.more.CameraActivity;
import com.callatra.activity.more.WkDetailIncomeActivity;
import com.callatra.activity.more.WkDetailMonthIncomeActivity;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.listener.ResultCallback;
import com.callatra.data.web.ActivityMoveParams;
import com.callatra.data.web.ImageParams;
import com.callatra.data.web.MessagePacket;
import com.callatra.data.web.ViewInfoParams;
import com.callatra.data.web.WebCommand;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.packet.ResWkImageCard;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.DateUtils;
import com.callatra.util.DialogUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.callatra.util.WebBridge;
import com.o2osys.baro_manager.R;
import com.soundcloud.android.crop.Crop;

import lib.common.upload.ImageUploader;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;

import fenriRa.hermes.commonActivity.BaseFragment;

public class WebViewFragment extends BaseFragment {
    private String url;
    /**
     * Opening mode read in onActivityCreated: 0 opens url with a generated KEY parameter, 1 posts
     * postData with progress and timeout, 2 posts postData with neither; handleBack also branches
     * on it.
     */
    private int actionType = 0;
    private String postData;
    public WebBridge webBridge;
    private WebView webView;
    /**
     * Last "view_info" message from the page; handleBack uses it to restore the previous title in
     * mode 1.
     */
    private ViewInfoParams viewInfo;

    private SessionStore sessionManager;

    /**
     * Created with the fragment, so a request from the page and the later activity results all
     * reach the same ImagePicker and read the same stored params.
     */
    private final ImagePicker imagePicker = new ImagePicker();
    private final ImageInfoSender imageInfoSender = new ImageInfoSender();
    private final TimeoutHandler timeoutHandler = new TimeoutHandler();

    /**
     * The returned fragment has no URL; setParams or setUrl must be called before
     * onActivityCreated runs, because that method reads url, postData and actionType.
     */
    public static WebViewFragment newInstance() {
        WebViewFragment f = new WebViewFragment();
        return f;
    }

    private static String toJsLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // Angle brackets are written as unicode escapes, so a value containing a closing
                // script tag cannot appear literally in the generated script.
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                // U+2028 and U+2029 count as line terminators in older JavaScript and would break
                // a string literal, so they are escaped as well.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Drives the image request from the page. It parses ImageParams, lets the user choose camera
     * or gallery, and after cropping uploads the file. The parsed params stay in the field between
     * these steps because onActivityResult reads the crop size and uploadImage reads the codes and
     * image type.
     */
    private class ImagePicker {
        private ImageParams params;

        /**
         * Parsing here also replaces params, so a preview opened after a picker request changes
         * the values used by a later upload.
         */
        private void showImagePreview(String json) {
            params = JsonParser.getInstance().fromJson(json, ImageParams.class);

            DialogUtils.showImageDialog(getActivity(), params.getTitle(), params.getImageUrl());
        }

        private void showImagePicker(String json) {
            params = JsonParser.getInstance().fromJson(json, ImageParams.class);

            CharSequence[] _options = new CharSequence[]
                    {getString(R.string.wk_setting_take_camera)
                            , getString(R.string.wk_setting_pick_gallery)};


            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(params.getTitle());
            builder.setItems(_options, (dialog, which) -> {
                // Item 0 opens the camera screen with request code 101, item 1 the system gallery
                // with 100; both results are handled in onActivityResult.
                if (which == 0) {
                    Intent cameraIntent = new Intent(getActivity(), CameraActivity.class);
                    ActivityUtils.startActivityForResult(getActivity(), cameraIntent, 101);
                } else if (which == 1) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ActivityUtils.startActivityForResult(getActivity(), galleryIntent, 100);
                }
            });
            builder.create().show();
        }

        /**
         * Uploads the cropped file and then records it on the server. The image type decides which
         * TCP request follows and which page function receives the outcome. Every branch that
         * shows progress ends in hideProgress, through either the upload failure or the record
         * callbacks.
         */
        private void uploadImage(String path) {
            File image = new File(path);
            ImageUploader uploader = new ImageUploader();
            uploader.setImageType(params.getImageType());
            uploader.setBizCode(StringUtils.nullToEmpty(params.getBizCode()));
            uploader.setWkCode(StringUtils.nullToEmpty(params.getWkCode()));
            uploader.setFile(image);
            uploader.setImgFile(StringUtils.nullToEmpty(params.getImgFile()));
            uploader.setImgTFile(StringUtils.nullToEmpty(params.getImgTFile()));

            // Only WORKER, REGISTRATION and WK_IDCARD are uploaded; every other type goes to the
            // default branch, which only shows an error toast.
            switch (imagePicker.params.getImageType()) {
                case "WORKER":
                case "REGISTRATION":
                case "WK_IDCARD":
                    // The upload address comes from the cached FILE_UPLOAD config; if it is absent
                    // the method shows an error and returns before showing progress.
                    Config config = ConfigCacheManager.getInstance().getConfigByName("FILE_UPLOAD");
                    if (config == null) {
                        MessageHelper.showToast(MannaApp.getAppContext().getString(R.string.image_upload_error_url));
                        return;
                    }
                    showProgress();
                    // The endpoint is the config URL followed directly by column6, with no
                    // separator inserted between them.
                    String url = config.getUrl() + config.getColumn6();
                    uploader.upload(getContext(), url, new ImageUploader.UploadCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // the uploaded file name is the first "\u2502"-separated field
                            if (StringUtils.hasText(result.split("\u2502")[0])) {
                                // The uploaded file name has text here, so the matching TCP record
                                // request is chosen by the same image type as the outer switch.
                                switch (imagePicker.params.getImageType()) {
                                    case "WORKER":
                                        // For WORKER the first request field is the worker code
                                        // from params and the second is the uploaded file name.
                                        imageInfoSender.sendWkImageInfo(params.getWkCode(), result.split("\u2502")[0], new ResultCallback() {
                                            @Override
                                            public void onSuccess(String message) {
                                                hideProgress();
                                                // The page receives the image type and the whole
                                                // upload response, not only the first field, escaped
                                                // by toJsLiteral.
                                                webBridge.runScript("fncImageUploadCallback('" + toJsLiteral(imagePicker.params.getImageType()) + "', '" + toJsLiteral(result) + "')");
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                hideProgress();
                                                MessageHelper.showToast(message);
                                            }
                                        });
                                        break;
                                    case "REGISTRATION":
                                        // For REGISTRATION the business code and the uploaded file
                                        // name are sent, and on success the page's fncImageList is
                                        // called with '1' and the full upload response.
                                        imageInfoSender.sendBizImageInfo(params.getBizCode(), result.split("\u2502")[0], new ResultCallback() {
                                            @Override
                                            public void onSuccess(String message) {
                                                hideProgress();
                                                webBridge.runScript("fncImageList('1', '" + toJsLiteral(result) + "')");
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                hideProgress();
                                                MessageHelper.showToast(message);
                                            }
                                        });
                                        break;
                                    case "WK_IDCARD":
                                        // WkImageCard carries the existing card image data from
                                        // params; sendWkCardImageInfo uses its imgFile and imgNo
                                        // to choose between mode 1 and mode 2.
                                        ResWkImageCard.WkImageCard data = new ResWkImageCard().new WkImageCard();
                                        data.setWkCode(imagePicker.params.getWkCode());
                                        data.setImgNo(imagePicker.params.getImgNo());
                                        data.setImgFile(imagePicker.params.getImgFile());
                                        data.setImgTFile(imagePicker.params.getImgTFile());
                                        imageInfoSender.sendWkCardImageInfo(params.getWkCode(), result.split("\u2502")[0], data, new ResultCallback() {
                                            @Override
                                            public void onSuccess(String message) {
                                                hideProgress();
                                                // The server's outVal is appended to the upload
                                                // response with a trailing "│" field separator
                                                // before being passed to the page.
                                                webBridge.runScript("fncImageUploadCallback('" + toJsLiteral(imagePicker.params.getImageType()) + "', '" + toJsLiteral(result + message + "\u2502") + "')");
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                hideProgress();
                                                MessageHelper.showToast(message);
                                            }
                                        });
                                        break;
                                }
                            } else {
                                // An upload that reports success but has an empty first field is
                                // treated as a failed upload.
                                hideProgress();
                                MessageHelper.showToast(R.string.image_upload_error_url);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            hideProgress();
                            MessageHelper.showToast(message);
                        }
                    });
                    break;
                default:
                    MessageHelper.showToast(R.string.image_upload_error_message);
                    break;
            }
        }
    }

    private class ImageInfoSender {
        /**
         * Builds a "│"-terminated field list of user id, business code, image count 1 and file
         * name. For user u1, business B9 and file a.jpg it sends u1│B9│1│a.jpg│ under code
         * ST07_14_V01.
         */
        private void sendBizImageInfo(String bizCode, String tagNo, ResultCallback callback) {
            String worker = SessionStore.getInstance().getUserId() + "\u2502";
            String biz = bizCode + "\u2502";
            String imageCount = "1" + "\u2502";
            String image = tagNo + "\u2502";
            String reqNo = MessageHelper.nextTcpCount();

            String params = worker + biz + imageCount + image;
            String sendData = JsonParser.getInstance().buildRequest("AAD1", "ST07_14_V01", params, reqNo);

            // The request number from nextTcpCount is passed both inside the request body and to
            // sendTcp.
            TcpManager.getInstance().sendTcp(reqNo, sendData, new TcpManager.ResponseCallback() {
                private void handleResponse(String message, ResultCallback target) {
                    try {
                        ResponseHeader h = JsonParser.getInstance().fromJson(message, ResponseHeader.class);

                        // Only an outCode of "1" counts as success; any other code shows the
                        // server message and reports failure with an empty string.
                        if ("1".equals(h.getOutCode())) {
                            MessageHelper.showToastWithFallback(h.getOutMsg(), R.string.image_upload_success);
                            target.onSuccess("");
                        } else {
                            MessageHelper.showToast(h.getOutMsg());
                            target.onFailure("");
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "modBizImageFileInfo", e);
                        MessageHelper.showToast(R.string.error_message);
                        target.onFailure("");
                    } finally {
                        // Progress is hidden here even when parsing throws; the caller's callbacks
                        // also hide it.
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String message) {
                    // The response is handled on the UI thread because it shows toasts and leads
                    // to page script calls.
                    runOnUi(() -> {
                        handleResponse(message, callback);
                    });
                }

                @Override
                public void onFailure(String message) {
                    // A transport failure skips response parsing, hides progress and reports
                    // failure with an empty message.
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                    callback.onFailure("");
                }
            });
        }

        /**
         * Sends two "│"-terminated fields under code ST05_35_V01 in the order they are received;
         * uploadImage passes the worker code first and the uploaded file name second.
         */
        private void sendWkImageInfo(String bizCode, String wkCode, ResultCallback callback) {
            String biz = bizCode + "\u2502";
            String worker = wkCode + "\u2502";
            String reqNo = MessageHelper.nextTcpCount();

            String params = biz + worker;
            String sendData = JsonParser.getInstance().buildRequest("AAD1", "ST05_35_V01", params, reqNo);

            TcpManager.getInstance().sendTcp(reqNo, sendData, new TcpManager.ResponseCallback() {
                private void handleResponse(String message, ResultCallback target) {
                    try {
                        ResponseHeader h = JsonParser.getInstance().fromJson(message, ResponseHeader.class);

                        if ("1".equals(h.getOutCode())) {
                            MessageHelper.showToastWithFallback(h.getOutMsg(), R.string.image_upload_success);
                            target.onSuccess("");
                        } else {
                            MessageHelper.showToast(h.getOutMsg());
                            target.onFailure("");
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "modWkImageFileInfo", e);
                        MessageHelper.showToast(R.string.error_message);
                        target.onFailure("");
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String message) {
                    runOnUi(() -> {
                        handleResponse(message, callback);
                    });
                }

                @Override
                public void onFailure(String message) {
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                    callback.onFailure("");
                }
            });
        }

        /**
         * Mode 1 is used when there is no card data or it has no imgFile, and the image number
         * stays empty. Otherwise mode 2 is used and data's imgNo is sent.
         */
        private void sendWkCardImageInfo(String bizCode, String wkCode, ResWkImageCard.WkImageCard data, ResultCallback callback) {
            String mode;
            String imageNo = "";
            if (AppUtility.isEmptyValue(data) || AppUtility.isEmptyValue(data.getImgFile())) {
                mode = "1" + "\u2502";
            } else {
                imageNo = data.getImgNo();
                mode = "2" + "\u2502";
            }
            String biz = bizCode + "\u2502";
            String worker = wkCode + "\u2502";
            String word = wkCode + "\u2502";
            String image = imageNo + "\u2502";
            String reqNo = MessageHelper.nextTcpCount();

            // Field order is mode, 1, biz, 6, worker, word, image, each followed by "│". With
            // bizCode W1, wkCode f.jpg, no existing file, the request is 1│1│W1│6│f.jpg│f.jpg││.
            String params = mode + "1" + "\u2502" + biz + "6" + "\u2502" + worker + word + image;
            String sendData = JsonParser.getInstance().buildRequest("AAD1", "ST08_23_V01", params, reqNo);

            TcpManager.getInstance().sendTcp(reqNo, sendData, new TcpManager.ResponseCallback() {
                private void handleResponse(String message, ResultCallback target) {
                    try {
                        ResponseHeader h = JsonParser.getInstance().fromJson(message, ResponseHeader.class);

                        if ("1".equals(h.getOutCode())) {
                            MessageHelper.showToastWithFallback(h.getOutMsg(), R.string.image_upload_success);
                            // Unlike the other two requests, success passes the server's outVal on
                            // to the callback.
                            target.onSuccess(h.getOutVal());
                        } else {
                            MessageHelper.showToast(h.getOutMsg());
                            target.onFailure("");
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "modWkCardImageFileInfo", e);
                        MessageHelper.showToast(R.string.error_message);
                        target.onFailure("");
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String message) {
                    runOnUi(() -> {
                        handleResponse(message, callback);
                    });
                }

                @Override
                public void onFailure(String message) {
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                    callback.onFailure("");
                }
            });
        }
    }

    /**
     * Closes the host with a toast when a started page load does not report "loading" within the
     * delay.
     */
    private class TimeoutHandler {
        /**
         * The no-argument Handler binds to the looper of the thread that creates the fragment, and
         * message 1 is the only one it acts on.
         */
        @SuppressLint("HandlerLeak")
        private final Handler timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    Toast.makeText(MannaApp.getAppContext(), R.string.webview_connect_timeout, Toast.LENGTH_SHORT).show();
                    closeHost();
                }
            }
        };

        /**
         * Any pending message is removed first, so repeated starts leave a single 10,000 ms
         * timeout.
         */
        private void startTimeout() {
            timeoutHandler.removeMessages(1);
            timeoutHandler.sendEmptyMessageDelayed(1, 1000 * 10L);
        }

        private void stopTimeout() {
            timeoutHandler.removeMessages(1);
        }
    }

    /**
     * Opens the page through the bridge and starts the timeout only when waiting is requested; if
     * openUrl throws, the error is only logged and no timeout starts.
     */
    private void setPostOpenUrl(String openUrl, String data, boolean isWaiting) {
        try {
            webBridge.openUrl(openUrl, data);
            if (isWaiting) {
                timeoutHandler.startTimeout();
            }
        } catch (Exception e) {
            AppLogger.logError(tag, "setPostOpenUrl", e);
        }
    }

    /**
     * Stores the mode and target; it has an effect only if called before onActivityCreated, which
     * opens the page once.
     */
    public void setParams(int actionType, String openUrl, String data) {
        this.actionType = actionType;
        url = openUrl;
        postData = data;
    }

    /**
     * Mode 0 with empty post data, so onActivityCreated appends the KEY parameter to openUrl.
     */
    public void setUrl(String openUrl) {
        setParams(0, openUrl, "");
    }

    /**
     * 호스트 화면 타이틀 변경. Hosts without an action bar keep theirs.
     */
    private void showTitle(String title) {
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Returns the bridge's goBack result in every mode. In mode 1 it first restores the title the
     * page supplied as backTitle.
     */
    public boolean handleBack() {
        if (actionType == 0) {
            return webBridge.goBack();
        } else {
            boolean backInfoRead = false;
            try {
                // Reading backTitle inside the try catches a message without a header; the flag
                // makes sure showTitle is reached only when the read succeeded.
                if (actionType == 1 && !AppUtility.isEmptyValue(viewInfo)) {
                    viewInfo.getHeader().getBackTitle();
                    backInfoRead = true;
                }
            } catch (Exception e) {
                AppLogger.logThrowable(tag, e);
            }
            if (backInfoRead) {
                // 이전 화면 타이틀 복원
                showTitle(viewInfo.getHeader().getBackTitle());
            }
            return webBridge.goBack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every JSON message from the page arrives in onSuccess and is routed by its cmd field.
        // Bridge failures show the message and close the host.
        webBridge = new WebBridge(getActivity(), webView, new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                try {
                    // Parsing errors and any exception in the cases below are logged and the
                    // message is ignored.
                    String cmd = JsonParser.getInstance().fromJson(message, WebCommand.class).getCmd();
                    switch (cmd) {
                        // The page reports it has loaded: the timeout is cancelled, progress
                        // hidden, and the WebView, which was created invisible, is shown.
                        case "loading":
                            timeoutHandler.stopTimeout();
                            hideProgress();
                            webView.setVisibility(View.VISIBLE);
                            return;
                        // An exit command may carry a text to toast before the host is closed.
                        case "exit":
                            MessagePacket payload = JsonParser.getInstance().fromJson(message, MessagePacket.class);
                            if (!AppUtility.isEmptyValue(payload.getData())) {
                                Toast.makeText(MannaApp.getAppContext(), payload.getData(), Toast.LENGTH_SHORT).show();
                            }
                            closeHost();
                            return;
                        // The data field holds the ImageParams JSON that the picker parses and
                        // keeps for later steps.
                        case "image_upload":
                            MessagePacket addPayload = JsonParser.getInstance().fromJson(message, MessagePacket.class);
                            imagePicker.showImagePicker(addPayload.getData());
                            return;
                        case "image_preview":
                            MessagePacket imagePayload = JsonParser.getInstance().fromJson(message, MessagePacket.class);
                            imagePicker.showImagePreview(imagePayload.getData());
                            return;
                        case "activity_move":
                            MessagePacket movePayload = JsonParser.getInstance().fromJson(message, MessagePacket.class);
                            ActivityMoveParams moveParams = JsonParser.getInstance().fromJson(movePayload.getData(), ActivityMoveParams.class);
                            Intent nextActivity = null;
                            // Only the names WkIncome and WkMonthIncome map to screens; any other
                            // name shows a dialog and nothing is started.
                            if (moveParams.getName().equals("WkIncome")) {
                                nextActivity = new Intent(getActivity(), WkDetailIncomeActivity.class);
                            } else if (moveParams.getName().equals("WkMonthIncome")) {
                                nextActivity = new Intent(getActivity(), WkDetailMonthIncomeActivity.class);
                            }
                            if (nextActivity == null) {
                                MessageHelper.showDialog(R.string.webview_move_activity_empty);
                                return;
                            }

                            // Each map's "name" and "value" entries become one string extra on the
                            // intent.
                            for (HashMap<String, String> map : moveParams.getParams()) {
                                nextActivity.putExtra(map.get("name"), map.get("value"));
                            }
                            ActivityUtils.startActivity(getActivity(), nextActivity);
                            return;
                        case "view_info":
                            // The whole message is parsed as ViewInfoParams and kept even when
                            // there is no action bar, so handleBack can still read it.
                            viewInfo = JsonParser.getInstance().fromJson(message, ViewInfoParams.class);
                            if (!(getActivity() instanceof AppCompatActivity)
                                    || ((AppCompatActivity) getActivity()).getSupportActionBar() == null) {
                                return;
                            }
                            // Reading the title here puts a missing header inside the try; only
                            // this case breaks out of the switch to reach showTitle, and all other
                            // cases return.
                            viewInfo.getHeader().getTitle();
                            break;
                        default:
                            return;
                    }
                } catch (Exception e) {
                    AppLogger.logError(tag, "WebViewManager success", e);
                    return;
                }
                // view_info: 페이지가 알려준 타이틀 표시
                showTitle(viewInfo.getHeader().getTitle());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MannaApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
                closeHost();
            }
        });

        // The bridge is set up before the switch below opens any URL.
        webBridge.init();

        switch (actionType) {
            case 0:
                showProgress();
                String key;
                try {
                    // The raw key is the current time as yyyyMMddHHmmss, the user id and the
                    // device id, each followed by "│"; sessionManager was set in onCreate.
                    String rawKey = DateUtils.format("yyyyMMddHHmmss") + "\u2502" + sessionManager.getUserId() + "\u2502" + ActivityUtils.getDeviceId() + "\u2502";
                    // Base64.DEFAULT ends its output with a newline, which trim removes. URL
                    // encoding then turns characters such as +, / and = into percent escapes.
                    key = new String(Base64.encode(rawKey.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8").trim();
                    key = URLEncoder.encode(key, "UTF-8");
                } catch (Exception e) {
                    AppLogger.logError(tag, "onActivityCreated key", e);
                    Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    closeHost();
                    return;
                }
                // The key is joined with "&", so url must already carry a query string.
                setPostOpenUrl(url + "&KEY=" + key, "", true);
                break;
            case 1:
                showProgress();
                setPostOpenUrl(url, postData, true);
                break;
            case 2:
                // Mode 2 shows no progress and starts no timeout, so the page is never closed for
                // loading slowly.
                setPostOpenUrl(url, postData, false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.logDebug(tag, "onActivityResult :" + requestCode);
        switch (requestCode) {
            // image picked from the gallery
            case 100:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    try {
                        // The gallery image is cropped into a new cache file named by the current
                        // time in milliseconds.
                        Uri tempUri = Uri.fromFile(new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg"));
                        Uri source = data.getData();

                        Crop cropping = Crop.of(source, tempUri);
                        cropping.asSquare();
                        // The crop size comes from the params stored by showImagePicker; without
                        // them the exception is caught and an error toast is shown.
                        cropping.withMaxSize(imagePicker.params.getCropX(), imagePicker.params.getCropY());
                        startActivityForResult(cropping.getIntent(MannaApp.getAppContext()), 102);
                    } catch (Exception e) {
                        AppLogger.logError(tag, "REQ_CODE_IMAGE_ADD", e);
                        MessageHelper.showToast(R.string.error_message);
                    }
                }
                break;
            // image taken by the camera screen
            case 101:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    try {
                        // The camera screen returns the saved file path in the IMAGE extra; an
                        // empty path ends handling without a message.
                        String filePath = data.getExtras().getString("IMAGE");
                        if (!StringUtils.hasText(filePath)) {
                            return;
                        }
                        Uri cameraUri = Uri.fromFile(new File(filePath));

                        // The camera file is both the crop source and its output, so the cropped
                        // result replaces the original photo.
                        Crop crop = Crop.of(cameraUri, cameraUri);
                        crop.asSquare();
                        crop.withMaxSize(imagePicker.params.getCropX(), imagePicker.params.getCropY());
                        startActivityForResult(crop.getIntent(MannaApp.getAppContext()), 102);
                    } catch (Exception e) {
                        AppLogger.logError(tag, "REQ_CODE_IMAGE_CAMERA", e);
                        MessageHelper.showToast(R.string.error_message);
                    }
                }
                break;
            // cropped image
            case 102:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // The crop output path is handed to uploadImage, which uses the params stored
                    // when the picker opened.
                    String imagePath = Crop.getOutput(data).getPath();

                    imagePicker.uploadImage(imagePath);
                } else if (resultCode == 404) {
                    MessageHelper.showToast(Crop.getError(data).getMessage());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onActivityCreated, which reads the user id from it when building the mode 0
        // key.
        sessionManager = SessionStore.getInstance();
    }

    @SuppressWarnings({"NullableProblems", "ConstantConditions"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);

        // The WebView stays invisible until the page sends "loading"; onActivityCreated passes
        // this view to the bridge.
        webView = v.findViewById(R.id.wv_map);
        webView.setVisibility(View.INVISIBLE);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page left before it loaded has no timeout to report.
        timeoutHandler.stopTimeout();
    }
}
