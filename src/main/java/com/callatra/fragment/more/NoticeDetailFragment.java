/*
 * Shows one notice fetched over TCP and lets a poster from the same group edit or delete it.
 * onActivityCreated picks the group code from the session, then loadNoticeDetail sends an
 * ST08_19_V01 request keyed by noticeType and noticeSeqNo. On out-code "1" the first returned item
 * becomes noticeDetail, bindNoticeDetail fills the header and images, and the article body is
 * handed to a WebViewFragment placed in vg_webview. bindNoticeDetail rewrites the image fields
 * into full download URLs in place, so imageFile1Original keeps the first raw name for the edit
 * screen. Returning from the edit screen always finishes the host activity, and a successful
 * delete does too.
 */
package com.callatra.fragment.more;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.callatra.activity.more.NoticeWriteActivity;
import com.callatra.auth.ArticleRequest;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.packet.ResNoticeDetail;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.DialogUtils;
import com.callatra.util.ImageLoader;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.callatra.MessageHelper;
import com.o2osys.baro_manager.R;

import java.net.URLEncoder;

import lib.common.util.CommonUtil;
import fenriRa.hermes.commonActivity.BaseFragment;

public class NoticeDetailFragment extends BaseFragment {

    private TextView titleView;
    private TextView writerView;
    private TextView dateView;
    private ImageView image1View;
    private ImageView image2View;
    private ImageView image3View;
    private ViewGroup updateLayout;
    private WebViewFragment webFragment;

    /**
     * Both come from the fragment arguments in onCreateView and key the detail request; noticeType
     * is also passed on to the edit screen and the delete request.
     */
    private String noticeType;
    private String noticeSeqNo;
    /**
     * Set in onActivityCreated from the session, and compared with the notice's poster group code
     * to decide whether the edit and delete row is shown.
     */
    private String groupCode;
    /**
     * Raw name of the first image, saved before bindNoticeDetail prefixes it; stays null when the
     * notice has no first image.
     */
    private String imageFile1Original;

    /**
     * Set only by a successful detail response; the click handlers and deleteNotice read it, and
     * bindNoticeDetail changes its image fields in place.
     */
    private ResNoticeDetail.NoticeDetail noticeDetail;

    /**
     * One listener serves the two buttons and the three images and dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        private void confirmDelete(DialogInterface dialog, int which) {
            deleteNotice();
        }

        public void onClick(View v) {

            int id = v.getId();
            if(id == R.id.btn_update) {

                // Puts the raw first image name back before handing the notice to the write
                // screen, since bindNoticeDetail replaced it with a full URL; images 2 and 3 are
                // passed as the rewritten URLs.
                noticeDetail.setImgFile1(imageFile1Original);

                Intent intent = new Intent(MannaApp.getAppContext(), NoticeWriteActivity.class);
                intent.putExtra("NOTICE_TYPE", noticeType);
                intent.putExtra("NOTICE_DETAIL", noticeDetail);
                // Request code 0 is the one onActivityResult waits for.
                ActivityUtils.startActivityForResult(getActivity(), intent, 0);
            } else if(id == R.id.btn_delete) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("정말 삭제하시겠습니까?");
                // Only the positive button runs deleteNotice; the negative one does nothing beyond
                // closing the dialog.
                builder.setPositiveButton(R.string.ok, (dialog, which) -> confirmDelete(dialog, which));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});
                builder.show();

            } else if(id == R.id.iv_img_1) {

                // The image is shown from the full URL built in bindNoticeDetail; each image view
                // is made visible only when its field had text.
                DialogUtils.showImageDialog(getActivity(), "크게보기", noticeDetail.getImgFile1());
            } else if(id == R.id.iv_img_2) {

                DialogUtils.showImageDialog(getActivity(), "크게보기", noticeDetail.getImgFile2());
            }else if(id == R.id.iv_img_3) {

                DialogUtils.showImageDialog(getActivity(), "크게보기", noticeDetail.getImgFile3());
            }
        }
    };


    /**
     * Submits noticeDetail through ArticleRequest with noticeType and the flag "0", then handles
     * the reply on the UI thread: out-code "1" shows a completion toast and finishes the activity,
     * any other code shows the server message, and a parse exception is logged and shown as the
     * generic error.
     */
    private void deleteNotice() {

        showProgress();

        ArticleRequest.submitArticle(noticeDetail, noticeType, "0", new TcpManager.ResponseCallback() {

            private void handleDeleteResponse(String outData) {

                try {

                    // 응답 메세지 파싱
                    ResponseHeader res = JsonParser.getInstance().fromJson(outData, ResponseHeader.class);

                    if ("1".equals(res.getOutCode())) {

                        Toast.makeText(MannaApp.getAppContext(), "작업이 완료되었습니다", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    } else {

                        Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch(Exception e) {

                    AppLogger.logError(tag, "deleteNotice", e);
                    Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                } finally {

                    // Runs on every path, including a parse exception, so the progress indicator
                    // never stays up after a reply.
                    hideProgress();
                }
            }

            @Override
            public void onSuccess(final String outData) {

                // The reply is handled through runOnUi so the toasts and finish() run on the UI
                // thread.
                runOnUi(() -> handleDeleteResponse(outData));
            }

            @Override
            public void onFailure(String outData) {

                // A failed send skips parsing and shows the failure text as a toast.
                hideProgress();
                MessageHelper.showToast(outData);
            }
        });
    }

    private void loadNoticeDetail() {

        showProgress();

        StringBuilder sb = new StringBuilder();

        // The request body carries the notice type and then its sequence number, in that order.
        CommonUtil.append(sb, noticeType);
        CommonUtil.append(sb, noticeSeqNo);

        // The same sequence number goes into the request and is the key sendTcp is given, which
        // ties the reply to this request.
        String packetSeqNo = MessageHelper.nextTcpCount();
        String msg = JsonParser.getInstance().buildRequest("AAD1", "ST08_19_V01", sb.toString(), packetSeqNo);
        TcpManager.getInstance().sendTcp(packetSeqNo, msg, new TcpManager.ResponseCallback() {
            private void handleDetailResponse(String outData) {
                try {
                    ResNoticeDetail res = JsonParser.getInstance().fromJson(outData, ResNoticeDetail.class);
                    // A non-"1" code shows the server message and leaves the screen open with
                    // nothing bound.
                    if("1".equals(res.getOutCode()) == false) {
                        Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A successful reply with no rows closes the activity after the toast.
                    if(AppUtility.isEmptyList(res.getNoticeDetailList())) {
                        Toast.makeText(MannaApp.getAppContext(), "공지 내역이 없습니다.", Toast.LENGTH_SHORT).show();
                        ActivityUtils.finishActivity(getActivity());
                        return;
                    }
                    // Only the first row of the list is shown.
                    noticeDetail = res.getNoticeDetailList().get(0);

                    // 화면에 바인딩
                    bindNoticeDetail();

                    webFragment = WebViewFragment.newInstance();
                    // The body is URL-encoded as UTF-8 into a MESS parameter, e.g. "a b&c" becomes
                    // "MESS=a+b%26c"; an encoding error falls into the catch below.
                    webFragment.setParams(2, getString(R.string.notice_body_url), "MESS=" + URLEncoder.encode(noticeDetail.getArticleBody(), "UTF-8"));
                    // Uses the activity's fragment manager, so the web fragment replaces whatever
                    // is in the activity's vg_webview container.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.vg_webview, webFragment);
                    ft.commit();

                } catch (Exception e) {
                    AppLogger.logError(tag, "getWkInfo", e);
                    Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                } finally {
                    hideProgress();
                }
            }

            @Override
            public void onSuccess(final String outData) {
                runOnUi(() -> handleDetailResponse(outData));
            }

            @Override
            public void onFailure(String outData) {
                hideProgress();
                MessageHelper.showToast(outData);
            }
        });
    }

    /**
     * Type and sequence number travel in the arguments, which onCreateView reads back, so they
     * survive the fragment being recreated.
     */
    public static NoticeDetailFragment newInstance(String noticeType, String noticeSeqNo) {

        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle args = new Bundle();
        args.putString("NOTICE_TYPE", noticeType);
        args.putString("NOTICE_SEQ_NO", noticeSeqNo);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindNoticeDetail() {

        titleView.setText(noticeDetail.getArticleTitle());
        writerView.setText(noticeDetail.getPutGrpName());
        dateView.setText(noticeDetail.getPutDate());

        // The edit and delete row is only ever made visible here, never hidden; setVisibleByLevel
        // runs after the group check, so any visibility it sets overrides it.
        if(StringUtils.isEqual(noticeDetail.getPutGrpCode(), groupCode) == true) updateLayout.setVisibility(View.VISIBLE);
        AppFlavor.setVisibleByLevel(updateLayout, 3);

        if(StringUtils.hasText(noticeDetail.getImgFile1()) || StringUtils.hasText(noticeDetail.getImgFile2()) || StringUtils.hasText(noticeDetail.getImgFile3())) {

            // FILE_DOWN supplies the URL prefix; when it is missing a toast is shown and no image
            // is loaded, leaving the fields as raw names.
            Config config = ConfigCacheManager.getInstance().getConfigByName("FILE_DOWN");
            if(config == null) {
                Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_img, Toast.LENGTH_SHORT).show();
                return;
            }

            if(StringUtils.hasText(noticeDetail.getImgFile1())) {

                imageFile1Original = noticeDetail.getImgFile1();
                // The URL is the config URL, then column6, then the file name; with URL "U",
                // column6 "P/" and file "a.jpg" the field becomes "UP/a.jpg".
                noticeDetail.setImgFile1(config.getUrl() + config.getColumn6() + noticeDetail.getImgFile1());
                image1View.setVisibility(View.VISIBLE);
                ImageLoader.load(Uri.parse(noticeDetail.getImgFile1()), image1View);
            }

            if(StringUtils.hasText(noticeDetail.getImgFile2())) {

                noticeDetail.setImgFile2(config.getUrl() + config.getColumn6() + noticeDetail.getImgFile2());
                image2View.setVisibility(View.VISIBLE);
                ImageLoader.load(Uri.parse(noticeDetail.getImgFile2()), image2View);
            }

            if(StringUtils.hasText(noticeDetail.getImgFile3())) {

                noticeDetail.setImgFile3(config.getUrl() + config.getColumn6() + noticeDetail.getImgFile3());
                image3View.setVisibility(View.VISIBLE);
                ImageLoader.load(Uri.parse(noticeDetail.getImgFile3()), image3View);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() is dereferenced without a check, so the fragment expects to be built
        // through newInstance.
        noticeType = getArguments().getString("NOTICE_TYPE");
        noticeSeqNo = getArguments().getString("NOTICE_SEQ_NO");

        View rootView = inflater.inflate(R.layout.fragment_notice_detail, container, false);
        titleView = rootView.findViewById(R.id.tv_title);
        writerView = rootView.findViewById(R.id.tv_name);
        dateView = rootView.findViewById(R.id.tv_date);
        image1View = rootView.findViewById(R.id.iv_img_1);
        image2View = rootView.findViewById(R.id.iv_img_2);
        image3View = rootView.findViewById(R.id.iv_img_3);

        // All three images share clickListener, which opens a larger view of the matching image.
        image1View.setOnClickListener(clickListener);
        image2View.setOnClickListener(clickListener);
        image3View.setOnClickListener(clickListener);

        updateLayout = rootView.findViewById(R.id.vg_update);
        rootView.findViewById(R.id.btn_update).setOnClickListener(clickListener);
        rootView.findViewById(R.id.btn_delete).setOnClickListener(clickListener);

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Account type seven compares against the session's hd code, every other account type
        // against its br code.
        if(AppFlavor.isAccountTypeSeven() == true) groupCode = SessionStore.getInstance().getHdCode();
        else groupCode = SessionStore.getInstance().getBrCode();

        // Loading starts only after the views from onCreateView exist, since the reply binds into
        // them.
        loadNoticeDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the edit screen; a RESULT_OK from it is passed up to the host's caller, and
        // the host is finished whatever the result.
        if(requestCode == 0) {
            if(resultCode == Activity.RESULT_OK) getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
