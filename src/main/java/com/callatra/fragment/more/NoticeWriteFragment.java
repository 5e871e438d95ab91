/*
 * Builds and submits a notice, either new or edited, from a form whose visible target controls
 * depend on the notice type and the app flavor. Type "2" lets the user choose a target: a branch
 * and its stores, or the session's own stores versus delivery groups. Type "3" hides those choices
 * and shows a single work store instead. An optional image is taken from the camera or the
 * gallery, cropped, and uploaded before the submit request. The submit request is built field by
 * field from the index fields and lists that the loaders fill. The lifecycle order matters:
 * onCreate reads the arguments, onCreateView binds the views, and onActivityCreated sets the
 * defaults, loads the lists and, in edit mode, refills the form from the existing notice.
 */
package com.callatra.fragment.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.callatra.MessageHelper;
import com.callatra.activity.more.CameraActivity;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.listener.ResultCallback;
import com.callatra.dto.Record;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.cache.BranchCacheManager;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResDvryGroupStore;
import com.callatra.entity.packet.ResFileDelete;
import com.callatra.entity.packet.ResNoticeDetail;
import com.callatra.entity.packet.ResStore;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.api.ApiClient;
import com.callatra.network.TcpManager;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.DialogUtils;
import com.callatra.util.ImageLoader;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.common.upload.ImageUploader;
import lib.common.util.CommonUtil;
import fenriRa.hermes.commonActivity.BaseFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly all work runs on listener and network callbacks, which share the fields below, so the
 * index fields must stay inside the lists they point into.
 */
public class NoticeWriteFragment extends BaseFragment {

    /**
     * View references are bound in onCreateView and used by every later step, so nothing here may
     * run before the view exists.
     */
    private ViewGroup targetGubunGroup;
    private ViewGroup targetTypeGroup;
    private ViewGroup topFixGroup;
    private ViewGroup targetBrGroup;
    private ViewGroup targetStGroup;
    private ViewGroup targetWkGroup;
    private RadioButton myRadio;
    private RadioButton dvryRadio;
    private RadioButton topFixNoRadio;
    private RadioButton topFixYesRadio;
    private ViewGroup alarmGroup;
    private RadioButton alarmYesRadio;
    private RadioButton alarmNoRadio;
    private RadioButton typeBrRadio;
    private RadioButton typeBrStRadio;
    private Button brButton;
    private Button stButton;
    private TextView workText;
    private Button fileUploadButton, fileDeleteButton;
    private ImageView imageView;
    private EditText titleEdit;
    private EditText bodyEdit;

    /**
     * Delivery groups and their display names are kept index-aligned; loadDvryGroups puts an "all"
     * entry with an empty store code at position 0 when its request succeeds.
     */
    private ArrayList<ResDvryGroupStore.DvryGroupStore> dvryGroupStores;
    private ArrayList<String> dvryGroupNames;
    /**
     * Branch records and names are kept index-aligned by loadBranches; both submit methods treat
     * brIndex 0 as no specific branch and send an empty code.
     */
    private ArrayList<Record> branches;
    private ArrayList<String> branchNames;
    /**
     * loadStores clears these and puts an "all" entry with an empty store code first, so position
     * 0 exists as soon as loadStores has run.
     */
    private ArrayList<AddressRecord> stores;
    private ArrayList<String> storeNames;
    /**
     * Selected positions into branches, stores and dvryGroupStores respectively; all three are
     * reset to 0 in onActivityCreated and are set from the ChoiceDialog result.
     */
    private int brIndex;
    private int stIndex;
    private int dvryGroupIndex;
    /**
     * The inner helper holds the TCP loaders and the insert and update requests, and reads this
     * fragment's fields directly.
     */
    private NoticeSubmitter submitter = new NoticeSubmitter();

    /**
     * Path of the cropped local image that is not yet uploaded; an empty value means there is no
     * local file to upload or delete.
     */
    private String imagePath = "";
    /**
     * Remote address of the notice's existing image in edit mode; showImage(null) clears it, which
     * makes submitUpdate stop sending the old file name.
     */
    private String imageUrl = "";
    /**
     * Set by uploadImage on success and read by both submit methods; it stays empty when no image
     * was uploaded.
     */
    private String uploadedImageName = "";
    /**
     * The image helper reads and writes imagePath, imageUrl and uploadedImageName on this
     * fragment.
     */
    private ImageHandler imageHandler = new ImageHandler();

    /**
     * Read from the arguments; "2" and "3" choose the two form layouts, and any other value closes
     * the host in onActivityCreated.
     */
    private String noticeType;
    /**
     * Null for a new notice; when present the form is in edit mode, and the existing sequence
     * number and image name come from here.
     */
    private ResNoticeDetail.NoticeDetail noticeDetail;

    /**
     * Only looked up for member type M with a type "3" notice; validateInput refuses to submit a
     * type "3" notice outside account type five while this is empty.
     */
    private AddressRecord workStore;
    private SessionStore session;

    /**
     * One listener serves the OK button, both target buttons, the target radios and the image
     * controls, dispatching on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            // Validation comes first; after that the choice between insert and update depends only
            // on whether noticeDetail is present.
            if (id == R.id.btn_ok) {
                if (validateInput()) {

                    //신규등록
                    if (AppUtility.isEmptyValue(noticeDetail)) {
                        // With no local image the request goes straight out; otherwise it waits
                        // for the upload so that uploadedImageName is filled before the payload is
                        // built.
                        if (AppUtility.isEmptyValue(imagePath)) {
                            submitter.submitInsert();
                        } else {
                            // The upload result is not passed on; the submit reads
                            // uploadedImageName, and a failed upload only shows a toast and sends
                            // nothing.
                            imageHandler.uploadImage(new ResultCallback() {
                                @Override
                                public void onSuccess(String imageName) {
                                    submitter.submitInsert();
                                }

                                @Override
                                public void onFailure(String message) {
                                    MessageHelper.showToast(message);
                                }
                            });
                        }
                    } else {

                        //수정
                        if (AppUtility.isEmptyValue(imagePath)) {
                            submitter.submitUpdate();
                        } else {
                            imageHandler.uploadImage(new ResultCallback() {
                                @Override
                                public void onSuccess(String imageName) {
                                    submitter.submitUpdate();
                                }

                                @Override
                                public void onFailure(String message) {
                                    MessageHelper.showToast(message);
                                }
                            });
                        }
                    }
                }
            } else if (id == R.id.btn_target_br) {
                // ChoiceDialog receives the names and returns "POSITION" and "ACTION" with request
                // 175; the "BrType" action tells onActivityResult to treat the position as a
                // branch index.
                Intent i = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                i.putExtra("DATA", branchNames);
                i.putExtra("ACTION", "BrType");
                startActivityForResult(i, 175);
            } else if (id == R.id.btn_target_st) {
                Intent i = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                // The list offered matches the checked radio, and the returned position is stored
                // into the index for that same list.
                if (myRadio.isChecked()) {
                    i.putExtra("DATA", storeNames);
                } else {
                    i.putExtra("DATA", dvryGroupNames);
                }
                i.putExtra("ACTION", "StType");
                startActivityForResult(i, 175);
            } else if (id == R.id.rb_target_type_br) {
                // Choosing branch-only targeting hides the store chooser; for account type five
                // the submit then sends target type "1" instead of "2".
                setStButtonVisibility(View.GONE);
                setStGroupVisibility(View.GONE);
            } else if (id == R.id.rb_target_type_br_st) {
                setStButtonVisibility(View.VISIBLE);
                setStGroupVisibility(View.VISIBLE);
            } else if (id == R.id.rb_target_gubun_my || id == R.id.rb_target_gubun_dvry) {
                // Both indices go back to 0 so that a position from the other list is never
                // applied, and the button then shows that list's "all" entry.
                stIndex = 0;
                dvryGroupIndex = 0;
                updateStoreButtonText();
            } else if (id == R.id.btn_fileUpload) {
                // The order of these two items matters, because the dialog's position 0 and 1 pick
                // the camera and the gallery below.
                CharSequence[] items = new CharSequence[2];
                items[0] = getString(R.string.wk_setting_take_camera);
                items[1] = getString(R.string.wk_setting_pick_gallery);

                // Choice 0 opens CameraActivity with request 101, and choice 1 opens the picker
                // with 100. onActivityResult crops both results and handles the crop as 102.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("");
                builder.setItems(items, (dialog, position) -> {

                    switch (position) {
                        case 0:
                            Intent camera = new Intent(getActivity(), CameraActivity.class);
                            ActivityUtils.startActivityForResult(getActivity(), camera, 101);
                            break;
                        case 1:
                            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            ActivityUtils.startActivityForResult(getActivity(), gallery, 100);
                            break;
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else if (id == R.id.iv_imgUpload) {
                // A local cropped image takes precedence over the remote one for the enlarged
                // view, because imagePath is checked first.
                if (StringUtils.hasText(imagePath)) {
                    DialogUtils.showImageDialog(getActivity(), "크게보기", Uri.fromFile(new File(imagePath)).toString());
                } else if (StringUtils.hasText(imageUrl)) {
                    DialogUtils.showImageDialog(getActivity(), "크게보기", imageUrl);
                }
            } else if (id == R.id.btn_fileDelete) {
                // deleteImage removes the local file when imagePath is set; otherwise it asks the
                // server to delete the notice's existing file.
                imageHandler.deleteImage();
            }
        }
    };

    /**
     * These argument keys must match the ones read back in onCreate.
     */
    public static NoticeWriteFragment newInstance(String noticeType, ResNoticeDetail.NoticeDetail noticeDetail) {
        // The notice detail may be null for a new notice; both values travel in the fragment
        // arguments rather than in fields.
        NoticeWriteFragment fragment = new NoticeWriteFragment();
        Bundle args = new Bundle();
        args.putString("NOTICE_TYPE", noticeType);
        args.putSerializable("NOTICE_DETAIL", noticeDetail);
        fragment.setArguments(args);
        return fragment;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //// LIFECYCLE
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = SessionStore.getInstance();

        // The arguments are expected to come from newInstance, which sets both keys; the detail is
        // cast back from its serialized form.
        noticeType = getArguments().getString("NOTICE_TYPE");
        noticeDetail = (ResNoticeDetail.NoticeDetail) getArguments().getSerializable("NOTICE_DETAIL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_write, container, false);

        targetGubunGroup = view.findViewById(R.id.vg_target_gubun);
        targetTypeGroup = view.findViewById(R.id.vg_target_type);
        topFixGroup = view.findViewById(R.id.vg_top_fix);
        targetBrGroup = view.findViewById(R.id.vg_target_br);
        targetStGroup = view.findViewById(R.id.vg_target_st);
        // The store group starts hidden and appears only once branch-and-store targeting is
        // selected or restored in edit mode.
        targetStGroup.setVisibility(View.GONE);
        targetWkGroup = view.findViewById(R.id.vg_target_wk);

        workText = view.findViewById(R.id.tv_target_wk);

        myRadio = view.findViewById(R.id.rb_target_gubun_my);
        // Only the radios that change other controls are registered here; the pin and alarm radios
        // are only read when the form is submitted.
        myRadio.setOnClickListener(clickListener);
        dvryRadio = view.findViewById(R.id.rb_target_gubun_dvry);
        dvryRadio.setOnClickListener(clickListener);
        topFixNoRadio = view.findViewById(R.id.rb_top_fix_n);
        topFixYesRadio = view.findViewById(R.id.rb_top_fix_y);
        alarmGroup = view.findViewById(R.id.vg_alarm);
        alarmYesRadio = view.findViewById(R.id.rb_alarm_y);
        alarmNoRadio = view.findViewById(R.id.rb_alarm_n);
        typeBrRadio = view.findViewById(R.id.rb_target_type_br);
        typeBrRadio.setOnClickListener(clickListener);
        typeBrStRadio = view.findViewById(R.id.rb_target_type_br_st);
        typeBrStRadio.setOnClickListener(clickListener);

        brButton = view.findViewById(R.id.btn_target_br);
        brButton.setOnClickListener(clickListener);
        stButton = view.findViewById(R.id.btn_target_st);
        stButton.setOnClickListener(clickListener);

        fileUploadButton = view.findViewById(R.id.btn_fileUpload);
        fileUploadButton.setOnClickListener(clickListener);
        fileDeleteButton = view.findViewById(R.id.btn_fileDelete);
        fileDeleteButton.setOnClickListener(clickListener);
        imageView = view.findViewById(R.id.iv_imgUpload);
        imageView.setOnClickListener(clickListener);

        titleEdit = view.findViewById(R.id.et_title);
        bodyEdit = view.findViewById(R.id.et_body);

        // The OK button is not kept in a field; its clicks reach the shared listener through its
        // id.
        view.findViewById(R.id.btn_ok).setOnClickListener(clickListener);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These defaults mean validateInput's checks on the alarm and pin radios pass unless the
        // layout clears them.
        myRadio.setChecked(true);
        topFixNoRadio.setChecked(true);
        alarmYesRadio.setChecked(true);

        // 초기화
        dvryGroupStores = new ArrayList<>();
        dvryGroupNames = new ArrayList<>();
        branches = new ArrayList<>();
        branchNames = new ArrayList<>();
        stores = new ArrayList<>();
        storeNames = new ArrayList<>();
        brIndex = 0;
        stIndex = 0;
        dvryGroupIndex = 0;

        // Type "2" sets up the target choosers and starts the branch, store and delivery group
        // loads; type "3" only fills the work store label.
        if ("2".equals(noticeType)) {
            setupDefaultTarget();
        } else if ("3".equals(noticeType)) {
            // Member type M resolves the store record from the cache by the session's store code;
            // account type five shows the session's store name and leaves workStore null.
            if (AppFlavor.isMemberTypeM()) {
                String storeCode = session.getStCode();
                workStore = StManager.getInstance().getStore(storeCode);

                if (workStore != null) {
                    workText.setText(workStore.getStName());
                }
            } else if (AppFlavor.isAccountTypeFive()) {
                workText.setText(session.getStName());
            }

            showWorkTarget();
        } else {
            // An unknown or missing type cannot build a valid form, so the user is told and the
            // host is closed.
            MessageHelper.showToast(R.string.error_message_empty_data);
            closeHost();
        }

        // Edit filling runs after the default setup so that its checks and selections override the
        // defaults and can reuse the loaded branches.
        if (!AppUtility.isEmptyValue(noticeDetail)) {
            fillNoticeForm();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes: 100 is the gallery pick, 101 the camera, 102 the crop of either one, and
        // 175 the ChoiceDialog.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The crop result goes to a new file in the app cache, named from the
                        // current time so that earlier crops are not overwritten.
                        File file = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg");
                        Uri newUri = Uri.fromFile(file);

                        // Gallery images are cropped at a free aspect, while camera images are
                        // forced square below.
                        startActivityForResult(Crop.of(intent.getData(), newUri).getIntent(MannaApp.getAppContext()), 102);
                    } catch (Exception e) {
                        AppLogger.logError(tag, "REQ_CODE_IMAGE_ADD", e);
                        MessageHelper.showToast(R.string.error_message);
                    }
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // 카메라에서 사진을 가져온경우
                    try {
                        // CameraActivity returns the saved path in the "IMAGE" extra; an empty
                        // path ends here without starting a crop.
                        String path = intent.getExtras().getString("IMAGE");
                        if (!StringUtils.hasText(path)) {
                            return;
                        }

                        String newName = path;
                        Uri newUri = Uri.fromFile(new File(newName));

                        // Source and output are the same URI, so the crop overwrites the camera
                        // file in place.
                        Crop crop = Crop.of(newUri, newUri);
                        crop.asSquare();
                        startActivityForResult(crop.getIntent(MannaApp.getAppContext()), 102);
                    } catch (Exception e) {
                        AppLogger.logError(tag, "REQ_CODE_IMAGE_CAMERA", e);
                        MessageHelper.showToast(R.string.error_message);
                    }
                }

                break;
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    // A previous local crop is deleted first, so that only one cache file is
                    // tracked in imagePath at a time.
                    if (StringUtils.hasText(imagePath)) {
                        imageHandler.deleteImage();
                    }
                    Uri path = Crop.getOutput(intent);
                    // showImage records the new local path in imagePath, which is what makes the
                    // OK button upload it.
                    showImage(Uri.fromFile(new File(path.getPath())));
                } else if (resultCode == Crop.RESULT_ERROR) {
                    MessageHelper.showToast(Crop.getError(intent).getMessage());
                }

                break;
            case 175:
                if (resultCode == Activity.RESULT_OK) {
                    // The "ACTION" extra echoes what the launching intent sent, which tells a
                    // branch result apart from a store or group result that both use request 175.
                    switch (intent.getExtras().getString("ACTION")) {
                        case "BrType":
                            // A new branch invalidates the store list, so stIndex is reset before
                            // loadStores rebuilds the list and shows its "all" entry.
                            brIndex = intent.getExtras().getInt("POSITION");
                            stIndex = 0;
                            showBrName();
                            submitter.loadStores(branches.get(brIndex).getCode(), null);
                            break;
                        case "StType":
                            // The position is stored into the index for the list that was shown,
                            // which is decided by the same radio that chose the list.
                            if (myRadio.isChecked()) {
                                stIndex = intent.getExtras().getInt("POSITION");
                            } else {
                                dvryGroupIndex = intent.getExtras().getInt("POSITION");
                            }
                            updateStoreButtonText();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A cropped cache file that was never cleared is removed when the fragment is destroyed;
        // remote images are left alone because imagePath is empty for them.
        super.onDestroy();

        if (StringUtils.hasText(imagePath)) {
            imageHandler.deleteImage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //// PRIVATE
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private boolean validateInput() {
        // Checks run in order and stop at the first failure, each showing its own toast or
        // validator message.
        if (!alarmNoRadio.isChecked() && !alarmYesRadio.isChecked()) {
            Toast.makeText(MannaApp.getAppContext(), "알림 여부를 체크 해주세요", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!topFixNoRadio.isChecked() && !topFixYesRadio.isChecked()) {
            Toast.makeText(MannaApp.getAppContext(), "고정 여부를 체크 해주세요", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Outside the branch app a type 3 notice needs workStore, which onActivityCreated looks up
        // from the session store code.
        if ("3".equals(noticeType) && !AppFlavor.isAccountTypeFive()) {
            if (AppUtility.isEmptyValue(workStore)) {
                Toast.makeText(MannaApp.getAppContext(), "마스터 가맹점이 존재하지 않습니다", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // InputValidator receives the text, a field label, a rule string and the EditText to
        // report against; the body uses a larger limit than the title.
        if (!InputValidator.validate(titleEdit.getText().toString(), "제목", "null|max:300", titleEdit)) {
            return false;
        }

        if (!InputValidator.validate(bodyEdit.getText().toString(), "내용", "null|max:4000", bodyEdit)) {
            return false;
        }

        return true;
    }

    /**
     * Rebuilds both branch lists from the branch cache and then shows the name at brIndex, so the
     * cache must return more than brIndex entries.
     */
    private void loadBranches() {
        ArrayList<ContactRecord> list2 = BranchCacheManager.getInstance().getBrList(true, false);

        branches.clear();
        branchNames.clear();
        for (ContactRecord innerItem : list2) {
            Record item = BranchCacheManager.getInstance().toDto(innerItem);
            branches.add(item);
            branchNames.add(item.getName());
        }

        showBrName();
    }

    /**
     * Account type five chooses a branch first, with the store chooser hidden until
     * branch-and-store is picked; the other flavors are fixed to the session's branch.
     */
    private void setupDefaultTarget() {
        if (AppFlavor.isAccountTypeFive()) {
            dvryRadio.setVisibility(View.GONE);
            typeBrRadio.setChecked(true);
            setStButtonVisibility(View.GONE);

            loadBranches();
            // The stores for the branch at position 0 are loaded at once, so the store chooser is
            // ready if the user switches to branch-and-store.
            submitter.loadStores(branches.get(brIndex).getCode(), null);
        } else {
            // Without a session branch code the delivery group option is hidden, and loadStores
            // below sends no request, leaving only the "all" entry.
            if (AppUtility.isEmptyValue(session.getBrCode())) {
                dvryRadio.setVisibility(View.GONE);
            }

            // Non-branch accounts always target stores or groups under their own branch, so the
            // type choice is hidden and branch-and-store is fixed.
            targetTypeGroup.setVisibility(View.GONE);
            typeBrStRadio.setChecked(true);

            setBrButtonVisibility(View.GONE);
            targetBrGroup.setVisibility(View.GONE);

            submitter.loadStores(session.getBrCode(), null);
            // Delivery groups load alongside the stores; updateStoreButtonText guards against the
            // group list still being empty.
            submitter.loadDvryGroups();
        }
    }

    /**
     * Type "3" notices carry no branch, store or pin choice, and both submit methods send empty
     * target fields for them.
     */
    private void showWorkTarget() {
        targetGubunGroup.setVisibility(View.GONE);
        topFixGroup.setVisibility(View.GONE);
        targetTypeGroup.setVisibility(View.GONE);
        targetBrGroup.setVisibility(View.GONE);
        targetWkGroup.setVisibility(View.VISIBLE);
    }

    private void updateStoreButtonText() {
        // The store list has its "all" entry as soon as loadStores has run, whereas the group list
        // stays empty until its response arrives, hence the size check on that side only.
        if (myRadio.isChecked()) {
            stButton.setText(storeNames.get(stIndex));
        } else {
            if (dvryGroupNames.size() != 0) {
                stButton.setText(dvryGroupNames.get(dvryGroupIndex));
            }
        }
    }

    private void setBrButtonVisibility(int visibility) {
        brButton.setVisibility(visibility);
    }

    private void setStButtonVisibility(int visibility) {
        stButton.setVisibility(visibility);
    }

    private void setStGroupVisibility(int visibility) {
        targetStGroup.setVisibility(visibility);
    }

    /**
     * Edit mode hides the alarm choice (submitUpdate sends no alarm field) and locks the target
     * controls that the payload depends on.
     */
    private void fillNoticeForm() {
        alarmGroup.setVisibility(View.GONE);
        titleEdit.setText(noticeDetail.getArticleTitle());
        bodyEdit.setText(noticeDetail.getArticleBody());
        myRadio.setClickable(false);

        if (StringUtils.hasText(noticeDetail.getImgFile1())) {
            // The existing image address is the FILE_DOWN config URL, then column6, then the
            // stored file name; without that config this method returns before restoring the pin
            // and target fields.
            Config config = ConfigCacheManager.getInstance().getConfigByName("FILE_DOWN");
            if (config == null) {
                Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_img, Toast.LENGTH_SHORT).show();
                return;
            }

            imageUrl = config.getUrl() + config.getColumn6() + noticeDetail.getImgFile1();
            Uri uri = Uri.parse(imageUrl);
            // showImage copies the path into imagePath only when it lacks "SYS", so an image
            // served from such a path is treated as remote and never deleted as a local file.
            showImage(uri);
        }

        if ("2".equals(noticeType)) {
            // 상단고정
            if (StringUtils.isEqual(noticeDetail.getTopYn(), "Y")) {
                topFixYesRadio.setChecked(true);
                topFixNoRadio.setChecked(false);
            }

            if (AppFlavor.isAccountTypeFive()) {
                // For account type five the branch, store and type controls are locked once the
                // notice has a target, so the edit resubmits the original target.
                if (StringUtils.hasText(noticeDetail.getTargetGubun())) {
                    brButton.setClickable(false);
                    typeBrStRadio.setClickable(false);
                    typeBrRadio.setClickable(false);

                    if (StringUtils.hasText(noticeDetail.getBrCode())) {
                        // setupDefaultTarget normally fills the branches already; this reload
                        // covers the case where it left the list empty.
                        if (branches.size() == 0) {
                            loadBranches();
                        }

                        // The stored branch code is matched against the loaded branches; if none
                        // matches, brIndex keeps its value of 0.
                        for (int i = 0; i < branches.size(); ++i) {
                            if (StringUtils.isEqual(noticeDetail.getBrCode(), branches.get(i).getCode())) {
                                brIndex = i;
                                break;
                            }
                        }

                        showBrName();

                        // The store selection can only be restored after the store list for that
                        // branch comes back, so it runs in the success callback, which loadStores
                        // calls only for an out code of "1".
                        submitter.loadStores(branches.get(brIndex).getCode(), new ResultCallback() {
                            @Override
                            public void onSuccess(String value) {
                                if (StringUtils.hasText(noticeDetail.getStCode())) {
                                    typeBrStRadio.setChecked(true);
                                    typeBrRadio.setChecked(false);

                                    // With no matching store code stIndex stays where it was, 0
                                    // after onActivityCreated, which selects the "all" entry.
                                    for (int j = 0; j < stores.size(); ++j) {
                                        if (StringUtils.isEqual(noticeDetail.getStCode(), stores.get(j).getStCode())) {
                                            stIndex = j;
                                            break;
                                        }
                                    }

                                    stButton.setClickable(false);
                                    setStButtonVisibility(View.VISIBLE);
                                    setStGroupVisibility(View.VISIBLE);
                                    updateStoreButtonText();
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                            }
                        });
                    }
                }
            } else {
                // With a session branch, a stored target gubun of "2" switches the form to
                // delivery groups; the group index itself stays at 0.
                if (!AppUtility.isEmptyValue(session.getBrCode())) {
                    if (StringUtils.isEqual(noticeDetail.getTargetGubun(), "2")) {
                        myRadio.setChecked(false);
                        dvryRadio.setChecked(true);
                    }

                    updateStoreButtonText();
                }

                // The delivery group radio is locked in edit mode for every non-branch account,
                // whether or not it was selected.
                dvryRadio.setClickable(false);
            }
        }
    }

    private void showBrName() {
        // Requires branchNames to hold an entry at brIndex; both callers run it right after the
        // branch list is filled or brIndex is matched.
        brButton.setText(branchNames.get(brIndex));
    }

    private void showImage(Uri uri) {
        // A null or empty URI clears both image fields and hides the preview and delete button;
        // deleteImage uses this to reset the form.
        if (CommonUtil.isEmptyUri(uri)) {
            imageView.setVisibility(View.GONE);
            fileDeleteButton.setVisibility(View.GONE);
            imagePath = "";
            imageUrl = "";
            return;
        }

        if (!StringUtils.contains(uri.getEncodedPath(), "SYS")) {
            imagePath = uri.getEncodedPath();
        }

        imageView.setVisibility(View.VISIBLE);
        fileDeleteButton.setVisibility(View.VISIBLE);
        ImageLoader.load(uri, imageView);
    }

    /**
     * Image upload and delete act on the shared imagePath, imageUrl and uploadedImageName fields
     * rather than on parameters.
     */
    private class ImageHandler {
        private void uploadImage(ResultCallback callback) {
            Config config = ConfigCacheManager.getInstance().getConfigByName("FILE_UPLOAD");
            // Without the FILE_UPLOAD config the callback is never called, so no submit follows.
            if (config == null) {
                MessageHelper.showToast(MannaApp.getAppContext().getString(R.string.image_upload_error_url));
                return;
            }

            showProgress();

            File imageFile = new File(imagePath);
            // The upload address is the config URL followed by column6, the same pattern the
            // download address uses in fillNoticeForm.
            String uploadUrl = config.getUrl() + config.getColumn6();
            ImageUploader imageUploader = new ImageUploader();

            imageUploader.setSysName("bbs_sys");
            imageUploader.setBoardName("bbs");
            imageUploader.setSubPath("");
            imageUploader.setFile(imageFile);
            imageUploader.setTitle(StringUtils.toSafeString(""));
            imageUploader.setDescription(StringUtils.toSafeString(""));
            imageUploader.setUploadType(ImageUploader.UploadType.Main.getValue());

            try {
                imageUploader.upload(getContext(), uploadUrl, new ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String value) {
                        hideProgress();

                        // The upload reply is split on the "│" character and only its first
                        // segment is kept, so "n1.jpg│x" stores "n1.jpg"; an empty first segment
                        // is reported as a failure.
                        if (StringUtils.hasText(value.split("│")[0])) {
                            uploadedImageName = value.split("│")[0];
                            // The callback gets an empty string because the submit methods read
                            // uploadedImageName from the field instead.
                            callback.onSuccess("");
                        } else {
                            callback.onFailure(MannaApp.getAppContext().getString(R.string.image_upload_error_url));
                        }
                    }

                    @Override
                    public void onFailure(String value) {
                        callback.onFailure(value);
                        hideProgress();
                    }
                });
            } catch (Exception e) {
                // An exception thrown while starting the upload hides the progress and shows the
                // error text, and the callback is never called.
                hideProgress();
                MessageHelper.showToast(e.toString());
            }
        }

        private void deleteImage() {
            // A local file is deleted and the preview cleared only if the file still exists on
            // disk.
            if (StringUtils.hasText(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    file.delete();
                    showImage(null);
                }
            } else {
                showProgress();

                Config config = ConfigCacheManager.getInstance().getConfigByName("FILE_DELETE");

                if (config == null) {
                    hideProgress();
                    MessageHelper.showToast(MannaApp.getAppContext().getString(R.string.image_upload_error_url));
                    return;
                }

                // The remote branch asks the delete API for the notice's existing file, using
                // config column6 and the file name from noticeDetail.
                ApiClient.getInstance().getFileDeleteApi().deleteFile(
                        config.getColumn6(),
                        noticeDetail.getImgFile1()
                ).enqueue(new Callback<List<ResFileDelete>>() {
                    @Override
                    public void onResponse(Call<List<ResFileDelete>> call, final Response<List<ResFileDelete>> response) {
                        try {
                            // Only an HTTP 200 reply is inspected; any other code just hides the
                            // progress through the finally block.
                            if (response.code() == 200) {
                                // success
                                if (!AppUtility.isEmptyList(response.body())) {
                                    // A return code of "Y" in the first result clears imageUrl
                                    // through showImage(null), so a later submitUpdate sends an
                                    // empty image name.
                                    if (StringUtils.isEqual(response.body().get(0).getReturnCode(), "Y")) {
                                        // success
                                        showImage(null);
                                    } else {
                                        // error
                                        MessageHelper.showToast(R.string.error_message);
                                    }
                                } else {
                                    MessageHelper.showToast(R.string.error_message_empty_data);
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        } finally {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ResFileDelete>> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private class NoticeSubmitter {
        /**
         * Appends the delivery groups for the session's branch, with an "all" entry first, to the
         * group lists without clearing them; setupDefaultTarget calls it once.
         */
        private void loadDvryGroups() {
            showProgress();

            StringBuilder sb = new StringBuilder();
            CommonUtil.append(sb, session.getBrCode());
            CommonUtil.append(sb, "");
            CommonUtil.append(sb, "");
            CommonUtil.append(sb, "");

            // The same counter value is embedded in the request message and passed to sendTcp.
            String tcpCount = MessageHelper.nextTcpCount();
            String message = JsonParser.getInstance().buildRequest("AAD1", "ST06_09_V01", sb.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    // Parsing and list changes are posted through runOnUi before the lists, views
                    // and toasts are touched.
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResDvryGroupStore packet = JsonParser.getInstance().fromJson(response, ResDvryGroupStore.class);

                                // An out code of "1" means success; any other code shows the
                                // server's message and leaves the lists as they were.
                                if ("1".equals(packet.getOutCode())) {
                                    ResDvryGroupStore.DvryGroupStore all = new ResDvryGroupStore.DvryGroupStore();
                                    all.setStName("배송그룹 전체");
                                    all.setStCode("");

                                    dvryGroupStores.add(all);
                                    dvryGroupNames.add(all.getStName());

                                    for (ResDvryGroupStore.DvryGroupStore item : packet.getDvryGroupStoreList()) {
                                        dvryGroupStores.add(item);
                                        dvryGroupNames.add(item.getStName());
                                    }
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "getDvryGroupStoreList", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    hideProgress();
                    MessageHelper.showToast(message);
                }
            });
        }

        /**
         * The lists are reset synchronously and the branch's stores are appended when the response
         * arrives; with an empty branch code no request is sent and the callback is never called.
         */
        private void loadStores(String brCode, final ResultCallback callback) {
            stores.clear();
            storeNames.clear();

            AddressRecord all = new AddressRecord();
            all.setStName("가맹점 전체");
            all.setStCode("");
            stores.add(all);
            storeNames.add(all.getStName());

            if (!AppUtility.isEmptyValue(brCode)) {
                showProgress();

                StringBuilder sb = new StringBuilder();
                CommonUtil.append(sb, brCode);
                CommonUtil.append(sb, "");
                CommonUtil.append(sb, "");
                CommonUtil.append(sb, "");
                CommonUtil.append(sb, "A");

                String tcpCount = MessageHelper.nextTcpCount();
                String message = JsonParser.getInstance().buildRequest("AAD1", "ST06_03_V03", sb.toString(), tcpCount);

                TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
                    @Override
                    public void onSuccess(final String response) {
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ResStore resStore = JsonParser.getInstance().fromJson(response, ResStore.class);

                                    if ("1".equals(resStore.getOutCode())) {
                                        AppLogger.logDebugMsg("resStore.storeList : " + resStore.getStoreList().size());

                                        // Collections.sort is stable, so sorting by name and then
                                        // by code gives an order by code, with stores that share a
                                        // code kept in name order.
                                        Collections.sort(resStore.getStoreList(), new OrderStatusUtil.StoreNameComparator());
                                        Collections.sort(resStore.getStoreList(), new OrderStatusUtil.StoreCodeComparator());

                                        for (AddressRecord store : resStore.getStoreList()) {
                                            stores.add(store);
                                            storeNames.add(store.getStName());
                                        }

                                        if (callback != null) callback.onSuccess("");
                                    } else {
                                        Toast.makeText(MannaApp.getAppContext(), resStore.getOutMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    AppLogger.logError(tag, "getStoreList", e);
                                    Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                } finally {
                                    hideProgress();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        hideProgress();
                        MessageHelper.showToast(message);
                    }
                });
            }

            // Runs before any response arrives, so with the store radio checked it reads the
            // one-entry list; callers keep stIndex at 0 for this reason.
            updateStoreButtonText();
        }

        // 공지사항등록
        private void submitInsert() {
            showProgress();

            StringBuilder sb = new StringBuilder();
            // The second field is "1" for a type "2" notice and "2" for every other type.
            CommonUtil.append(sb, session.getUserId());

            if ("2".equals(noticeType)) {
                CommonUtil.append(sb, "1");
            } else {
                CommonUtil.append(sb, "2");
            }

            CommonUtil.append(sb, titleEdit.getText().toString());
            CommonUtil.append(sb, bodyEdit.getText().toString());
            CommonUtil.append(sb, session.getUserName());

            if (AppFlavor.isAccountTypeFive()) {
                // For account type five, brIndex 0 sends an empty branch code; for example brIndex
                // 2 sends the code of branches[2].
                if (brIndex == 0) {
                    CommonUtil.append(sb, "");
                } else {
                    CommonUtil.append(sb, branches.get(brIndex).getCode());
                }
            } else {
                CommonUtil.append(sb, session.getBrCode());
            }

            if ("3".equals(noticeType)) {
                CommonUtil.append(sb, "");
            } else {
                if (AppFlavor.isAccountTypeFive()) {
                    // Account type five sends an empty store code whenever brIndex is 0, even if a
                    // store was picked; otherwise the store at stIndex is sent, and position 0 is
                    // the "all" entry with an empty code.
                    if (brIndex == 0) {
                        CommonUtil.append(sb, "");
                    } else {
                        CommonUtil.append(sb, stores.get(stIndex).getStCode());
                    }
                } else {
                    // Non-branch accounts send the code from whichever list the radio selects;
                    // position 0 of either list carries an empty code.
                    if (myRadio.isChecked()) {
                        CommonUtil.append(sb, stores.get(stIndex).getStCode());
                    } else {
                        CommonUtil.append(sb, dvryGroupStores.get(dvryGroupIndex).getStCode());
                    }
                }
            }

            // Three writer fields follow: "1" with the user and store names for account type five,
            // or "2" with the session's branch code and name.
            if (AppFlavor.isAccountTypeFive()) {
                CommonUtil.append(sb, "1");
                CommonUtil.append(sb, session.getUserName());
                CommonUtil.append(sb, session.getStName());
            } else {
                CommonUtil.append(sb, "2");
                CommonUtil.append(sb, session.getBrCode());
                CommonUtil.append(sb, session.getBrName());
            }

            if (alarmNoRadio.isChecked()) {
                CommonUtil.append(sb, "N");
            } else {
                CommonUtil.append(sb, "Y");
            }

            // Empty when no image was uploaded, because the field starts empty and is only set by
            // a successful upload.
            CommonUtil.append(sb, uploadedImageName);

            // Target type: "3" for a type "3" notice, "1" or "2" for branch-only or
            // branch-and-store under account type five, and "0" otherwise.
            if ("3".equals(noticeType)) {
                CommonUtil.append(sb, "3");
            } else if (AppFlavor.isAccountTypeFive()) {
                if (typeBrRadio.isChecked()) {
                    CommonUtil.append(sb, "1");
                } else {
                    CommonUtil.append(sb, "2");
                }
            } else {
                CommonUtil.append(sb, "0");
            }

            if (topFixNoRadio.isChecked()) {
                CommonUtil.append(sb, "N");
            } else {
                CommonUtil.append(sb, "Y");
            }

            // The last two fields name the branch for delivery group targeting and the target
            // gubun, "1" for own stores and "2" for groups; both are empty for type "3".
            if ("3".equals(noticeType)) {
                CommonUtil.append(sb, "");
                CommonUtil.append(sb, "");
            } else {
                if (myRadio.isChecked()) {
                    CommonUtil.append(sb, "");
                    CommonUtil.append(sb, "1");
                } else {
                    CommonUtil.append(sb, session.getBrCode());
                    CommonUtil.append(sb, "2");
                }
            }

            String tcpCount = MessageHelper.nextTcpCount();
            String message = JsonParser.getInstance().buildRequest("AAD1", "ST08_20_V02", sb.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResponseHeader packet = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                // On success the host activity gets RESULT_OK and is finished,
                                // which ends this form.
                                if ("1".equals(packet.getOutCode())) {
                                    Toast.makeText(MannaApp.getAppContext(), "작업이 완료되었습니다", Toast.LENGTH_SHORT).show();

                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "insertNotice", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    hideProgress();
                    MessageHelper.showToast(message);
                }
            });
        }

        // 공지사항수정
        private void submitUpdate() {
            // The update payload repeats the insert's first seven fields, then differs: it has no
            // writer or alarm fields and carries the notice's sequence number.
            showProgress();

            StringBuilder sb = new StringBuilder();
            CommonUtil.append(sb, session.getUserId());

            if ("2".equals(noticeType)) {
                CommonUtil.append(sb, "1");
            } else {
                CommonUtil.append(sb, "2");
            }

            CommonUtil.append(sb, titleEdit.getText().toString());
            CommonUtil.append(sb, bodyEdit.getText().toString());
            CommonUtil.append(sb, session.getUserName());

            if (AppFlavor.isAccountTypeFive()) {
                if (brIndex == 0) {
                    CommonUtil.append(sb, "");
                } else {
                    CommonUtil.append(sb, branches.get(brIndex).getCode());
                }
            } else {
                CommonUtil.append(sb, session.getBrCode());
            }

            if ("3".equals(noticeType)) {
                CommonUtil.append(sb, "");
            } else {
                if (AppFlavor.isAccountTypeFive()) {
                    if (brIndex == 0) {
                        CommonUtil.append(sb, "");
                    } else {
                        CommonUtil.append(sb, stores.get(stIndex).getStCode());
                    }
                } else {
                    if (myRadio.isChecked()) {
                        CommonUtil.append(sb, stores.get(stIndex).getStCode());
                    } else {
                        CommonUtil.append(sb, dvryGroupStores.get(dvryGroupIndex).getStCode());
                    }
                }
            }

            CommonUtil.append(sb, "1");
            // The sequence number from noticeDetail identifies which notice the server updates.
            CommonUtil.append(sb, noticeDetail.getSeqNo());
            // A newly uploaded file wins; otherwise the existing file name is kept while imageUrl
            // is still set, and an empty name is sent after the old image was deleted.
            if (StringUtils.hasText(uploadedImageName)) {
                CommonUtil.append(sb, uploadedImageName);
            } else if (StringUtils.hasText(imageUrl)) {
                CommonUtil.append(sb, noticeDetail.getImgFile1());
            } else {
                CommonUtil.append(sb, "");
            }

            // Here a type "3" notice sends target type "0", while submitInsert sends "3" for it.
            if ("3".equals(noticeType)) {
                CommonUtil.append(sb, "0");
            } else if (AppFlavor.isAccountTypeFive()) {
                if (typeBrRadio.isChecked()) {
                    CommonUtil.append(sb, "1");
                } else {
                    CommonUtil.append(sb, "2");
                }
            } else {
                CommonUtil.append(sb, "0");
            }

            if (topFixNoRadio.isChecked()) {
                CommonUtil.append(sb, "N");
            } else {
                CommonUtil.append(sb, "Y");
            }

            // The closing two fields follow the same rules as in submitInsert, so the target gubun
            // stays consistent with the radio selection.
            if ("3".equals(noticeType)) {
                CommonUtil.append(sb, "");
                CommonUtil.append(sb, "");
            } else {
                if (myRadio.isChecked()) {
                    CommonUtil.append(sb, "");
                    CommonUtil.append(sb, "1");
                } else {
                    CommonUtil.append(sb, session.getBrCode());
                    CommonUtil.append(sb, "2");
                }
            }

            String tcpCount = MessageHelper.nextTcpCount();
            String message = JsonParser.getInstance().buildRequest("AAD1", "ST08_21_V02", sb.toString(), tcpCount);

            TcpManager.getInstance().sendTcp(tcpCount, message, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String response) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResponseHeader packet = JsonParser.getInstance().fromJson(response, ResponseHeader.class);

                                // Success ends the edit the same way an insert ends, with
                                // RESULT_OK and finishing the host.
                                if ("1".equals(packet.getOutCode())) {
                                    Toast.makeText(MannaApp.getAppContext(), "작업이 완료되었습니다", Toast.LENGTH_SHORT).show();

                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(MannaApp.getAppContext(), packet.getOutMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(tag, "updateNotice", e);
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            } finally {
                                hideProgress();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    hideProgress();
                    MessageHelper.showToast(message);
                }
            });
        }
    }
}
