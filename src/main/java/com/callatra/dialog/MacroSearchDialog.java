/*
 * Lets the user pick a delivery address for one store and hands it back to the caller as an
 * AddressRecord under "RESULT_ADDR". Address words and keyword groups are downloaded over TCP,
 * stored through AddressRepository and browsed by three filter lists (area, group,
 * initial-consonant range) whose current selections feed one repository query. Free-text search
 * lists local matches first, then appends results from two chained HTTP lookups. onCreate must run
 * initRecyclers before refreshAddresses, because the refresh and save callbacks write straight
 * into the adapters. Radius, detail view, area type and the last synced store code live in
 * PrefsStore and persist between openings.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.dto.AddressRecord;
import com.callatra.entity.database.ProfileRecord;
import com.callatra.entity.database.SettingsRecord;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.macro.AddressRepository;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.packet.ResKakaoLocation;
import com.callatra.entity.packet.ResText;
import com.callatra.api.ApiClient;
import com.callatra.network.TcpManager;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.ActivityUtils;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.OrderStatusUtil;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fenriRa.hermes.commonActivity.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MacroSearchDialog extends BaseActivity {

    /**
     * Radius choices in kilometres, shown in the picker as "<n> Km". The picker sends back an
     * index into this same array, so its order is what maps a tapped row to a stored value.
     */
    private final String[] distanceOptions = {"1", "2", "3", "4", "5", "7", "10", "15", "20"};

    /**
     * Store code from the launching intent; onCreate finishes the screen when it is empty, so the
     * rest of the class can assume it is set.
     */
    private String stCode;
    /**
     * Endpoint for both HTTP lookups, taken from column 6 of the "ADDR_SEARCH" config record.
     */
    private String searchUrl;
    /**
     * The store's coordinates are kept as strings: sent unchanged to the HTTP API, and parsed with
     * parseDoubleSafe only for the distance filter in kakaoAddressSearch.
     */
    private String longitude;
    private String latitude;
    private AppCompatButton distanceButton;
    private CheckBox detailCheckBox;
    private AppCompatRadioButton dongTypeOneRadio;
    private AppCompatEditText addressEdit;
    private RecyclerView keyboardList;
    private RecyclerView dongList;
    private RecyclerView groupList;
    private RecyclerView addressList;
    private KeyboardAdapter keyboardAdapter;
    private DongAdapter dongAdapter;
    private GroupAdapter groupAdapter;
    private AddressAdapter addressAdapter;
    private LinearLayoutCompat addressGroupLayout;
    /**
     * Sent as the page parameter of both HTTP lookups; this class never changes it, so only the
     * first page is ever requested.
     */
    private int pageNumber = 1;
    /**
     * The last text submitted to searchAddress, used to block an identical repeat search; the
     * clear button and a radius change reset it so the same text can run again.
     */
    private String lastQuery;

    /**
     * Helper objects that group related methods; they hold no state of their own and read the
     * activity's fields when called.
     */
    private ViewSetup viewSetup = new ViewSetup();
    private SearchActions searchActions = new SearchActions();
    private WordListLoader wordLoader = new WordListLoader();

    /**
     * Runs a free-text search. It rejects empty input, switches the screen into result mode and,
     * unless the text repeats the previous search, delegates to stWordSearch.
     */
    private void searchAddress() {
        String query = addressEdit.getText().toString();
        if (AppUtility.isEmptyString(query)) {
            Toast.makeText(MannaApp.getAppContext(), "검색 할 주소를 입력하세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hiding the keyboard list also changes row colouring, because AddressHolder.bind checks
        // keyboardList visibility to tell browse mode from search-result mode.
        keyboardList.setVisibility(View.GONE);
        addressGroupLayout.setVisibility(View.GONE);

        // Text matching lastQuery only shows a toast, so the list keeps its current results and no
        // network call is made.
        if (StringUtils.equalsNonBlank(query, lastQuery)) {
            MessageHelper.showToast(R.string.delivery_request_error_addr_overlap_search);
        } else {
            lastQuery = query;
            stWordSearch(query);
        }
    }

    // Rows are separated by "│"; the trailing ";" keeps an empty last column.
    private SettingsRecord parseGroup(String line) {
        SettingsRecord record = new SettingsRecord();
        // A blank line still yields an empty record, which the caller adds to the group list like
        // any other.
        if (CommonUtil.isEmpty(line)) {
            return record;
        }

        String[] col = (line + ";").split("│");
        // Columns are read by fixed index. A line with fewer than five columns throws
        // ArrayIndexOutOfBoundsException, which the catch in handleResponse turns into an error
        // toast and drops the whole response.
        record.setId(col[0]);
        record.setKey(col[1]);
        record.setLabel(col[2]);
        record.setGroup(col[3]);
        record.setOrder(StringUtils.parseIntSafe(col[4]));
        return record;
    }

    /**
     * Builds an address record from one "│"-separated line using 17 fixed positions: word, type,
     * search type, spare, region levels, lot and road address, road name, building, numbers, then
     * Y, X and distance. An empty line gives an empty record; a short line throws and fails the
     * whole response in handleResponse.
     */
    private ProfileRecord parseAddress(String line) {
        ProfileRecord record = new ProfileRecord();
        if (CommonUtil.isEmpty(line)) {
            return record;
        }

        String[] col = (line + ";").split("│");
        record.setWord(col[0]);
        record.setType(col[1]);
        record.setSchType(col[2]);
        record.setSpare3(col[3]);
        record.setSido(col[4]);
        record.setSigungu(col[5]);
        record.setDong(col[6]);
        record.setJibunAddr(col[7]);
        record.setRoadAddr(col[8]);
        record.setHDong(col[9]);
        record.setRoadName(col[10]);
        record.setBuildingName(col[11]);
        record.setMainAddrNo(col[12]);
        record.setMainBuildingNo(col[13]);
        record.setLocationY(col[14]);
        record.setLocationX(col[15]);
        record.setDistance(StringUtils.parseIntSafe(col[16]));
        return record;
    }

    /**
     * Remote lookup, sent with mode "A". With secondSearch true it is the free-text path: in-range
     * results are appended to the list, and keyword lookup always follows. With secondSearch false
     * it resolves a tapped "keyword" row: the first in-range result is returned at once, with the
     * tapped row's building name.
     */
    private void kakaoAddressSearch(String searchHint, ProfileRecord word, boolean secondSearch) {
        showProgress();

        // The preference holds kilometres and the request takes metres; for example "5" becomes
        // 5000, and this same value is the cut-off in the loop below.
        int distance = StringUtils.parseIntSafe(PrefsStore.getInstance().getString("ST_WORK_ADDR_DIS", "5")) * 1000;
        ApiClient.getInstance()
                .getAddressApi()
                .searchAddress(searchUrl, "A", searchHint, longitude, latitude, "" + distance, "" + pageNumber, "15")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 200) {
                                ResKakaoLocation resData = JsonParser.getInstance().parseResponse(response, ResKakaoLocation.class);
                                // Returning here still runs the finally block, so the progress
                                // indicator is hidden and keyword lookup still starts.
                                if (AppUtility.isEmptyValue(resData) && secondSearch) {
                                    return;
                                }

                                if (resData.getReturnCode().equals("1")) {
                                    List<ProfileRecord> items = new ArrayList<>();
                                    for (ResKakaoLocation.Addr addr : resData.getOutRow1()) {
                                        //가맹점 위치 기준 거리 계산
                                        double storeDistance = OrderStatusUtil.distanceMeters(StringUtils.parseDoubleSafe(latitude), StringUtils.parseDoubleSafe(longitude),
                                                StringUtils.parseDoubleSafe(addr.getLocationY()), StringUtils.parseDoubleSafe(addr.getLocationX()));
                                        // Results farther from the store than the radius are
                                        // dropped. With a radius of 5000 and an address 6200 m
                                        // away, the address is skipped. In the tapped-row path, if
                                        // every result is skipped nothing is returned and the
                                        // screen stays open.
                                        if (distance < storeDistance) continue;

                                        ProfileRecord item = new ProfileRecord();
                                        item.setSchType(addr.getSchType());
                                        item.setSido(addr.getSido());
                                        item.setSigungu(addr.getSigungu());
                                        item.setDong(addr.getDong());
                                        item.setJibunAddr(addr.getJibunAddr());
                                        item.setRoadAddr(addr.getRoadAddr());
                                        item.setHDong(addr.getHDong());
                                        item.setRoadName(addr.getRoadName());
                                        item.setBuildingName(addr.getBuildingName());
                                        // Sub-numbers are joined with a hyphen, so main "123" and
                                        // sub "4" give "123-4". An empty sub-number leaves the
                                        // main number as it is.
                                        item.setMainAddrNo(addr.getMainAdderssNo());
                                        if (!AppUtility.isEmptyString(addr.getSubAdderssNo())) {
                                            item.setMainAddrNo(item.getMainAddrNo() + "-" + addr.getSubAdderssNo());
                                        }
                                        item.setMainBuildingNo(addr.getMainBuildingNo());
                                        if (!AppUtility.isEmptyString(addr.getSubBuildingNo())) {
                                            item.setMainBuildingNo(item.getMainBuildingNo() + "-" + addr.getSubBuildingNo());
                                        }
                                        item.setLocationX(addr.getLocationX());
                                        item.setLocationY(addr.getLocationY());
                                        if (secondSearch) {
                                            items.add(item);
                                        } else {
                                            // The tapped keyword's building name replaces the
                                            // remote one, so the returned address keeps the label
                                            // the user chose.
                                            item.setBuildingName(word.getBuildingName());
                                            returnAddress(item);
                                            return;
                                        }
                                    }
                                    // Appended, not set, so remote results follow the local
                                    // matches that stWordSearch already placed in the list.
                                    addressAdapter.addItems(items);
                                } else {
                                    // If the remote side reports no match for a tapped keyword,
                                    // the keyword row itself is returned unchanged.
                                    if (!secondSearch) returnAddress(word);
                                }
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            AppLogger.logError(tag, "kakaoLocationAddressSearch", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        } finally {
                            hideProgress();
                            // Keyword lookup is started only after this response is fully handled.
                            // That keeps the two requests in sequence and places keyword results
                            // after address results.
                            if (secondSearch) {
                                kakaoKeywordSearch(searchHint);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed request moves on to keyword lookup whatever secondSearch is, so
                        // the tapped-row path can also end up appending keyword results.
                        hideProgress();
                        kakaoKeywordSearch(searchHint);
                    }
                });
    }

    /**
     * Second remote lookup, sent with mode "K" and the same radius and page. It appends every
     * returned row without a distance filter. These rows get no type here, so tapping one goes
     * through returnAddress directly, unless the record class itself defaults to "keyword".
     */
    private void kakaoKeywordSearch(String searchHint) {
        showProgress();

        String distance = "" + StringUtils.parseIntSafe(PrefsStore.getInstance().getString("ST_WORK_ADDR_DIS", "5")) * 1000;
        ApiClient.getInstance()
                .getAddressApi()
                .searchAddress(searchUrl, "K", searchHint, longitude, latitude, distance, "" + pageNumber, "15")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 200) {
                                ResKakaoLocation resData = JsonParser.getInstance().parseResponse(response, ResKakaoLocation.class);
                                // Returning inside try still runs finally, so progress is hidden
                                // even on an empty body.
                                if (AppUtility.isEmptyValue(resData)) return;

                                if (resData.getReturnCode().equals("1")) {
                                    List<ProfileRecord> items = new ArrayList<>();
                                    for (ResKakaoLocation.Addr addr : resData.getOutRow1()) {
                                        ProfileRecord item = new ProfileRecord();
                                        item.setSchType(addr.getSchType());
                                        item.setSido(addr.getSido());
                                        item.setSigungu(addr.getSigungu());
                                        item.setDong(addr.getDong());
                                        item.setJibunAddr(addr.getJibunAddr());
                                        item.setRoadAddr(addr.getRoadAddr());
                                        item.setHDong(addr.getHDong());
                                        item.setRoadName(addr.getRoadName());
                                        item.setBuildingName(addr.getBuildingName());
                                        item.setMainAddrNo(addr.getMainAdderssNo());
                                        if (!AppUtility.isEmptyString(addr.getSubAdderssNo())) {
                                            item.setMainAddrNo(item.getMainAddrNo() + "-" + addr.getSubAdderssNo());
                                        }
                                        item.setMainBuildingNo(addr.getMainBuildingNo());
                                        if (!AppUtility.isEmptyString(addr.getSubBuildingNo())) {
                                            item.setMainBuildingNo(item.getMainBuildingNo() + "-" + addr.getSubBuildingNo());
                                        }
                                        item.setLocationX(addr.getLocationX());
                                        item.setLocationY(addr.getLocationY());
                                        items.add(item);
                                    }
                                    addressAdapter.addItems(items);
                                }
                            } else {
                                Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            AppLogger.logError(tag, "kakaoLocationKeywordSearch", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        } finally {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Starts a search when the soft keyboard's search action fires in the address field; other
     * actions and views are ignored.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            int id = v.getId();
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (id == R.id.et_address_search) {
                    searchAddress();
                }
            }

            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the search starts.
            return false;
        }
    };

    /**
     * Toolbar navigation takes the same path as the system back button.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.btn_address_search) {
                // The button is briefly disabled so a quick double tap cannot start two
                // overlapping searches.
                LoadingPopups.disableTemporarily(v);
                searchAddress();
            } else if (id == R.id.btn_address_delete) {
                // Clearing restores browse mode. select(0) on the area list also resets the
                // keyboard and group lists to their first entries, and each of those resets
                // re-runs the local query.
                keyboardList.setVisibility(View.VISIBLE);
                addressGroupLayout.setVisibility(View.VISIBLE);
                addressEdit.setText("");
                lastQuery = "";
                dongAdapter.select(0);
            } else if (id == R.id.btn_toolbar_addr_search_dis) {
                // The picker gets display labels such as "7 Km". Its answer comes back in
                // onActivityResult as a position into distanceOptions.
                ArrayList<Object> items = new ArrayList<>();
                for (String d : distanceOptions) {
                    items.add(d + " Km");
                }

                Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
                intent.putExtra("DATA", items);
                intent.putExtra("ACTION", "AddressSearchDis");
                intent.putExtra("WITH_COUNT", 3);
                startActivityForResult(intent, 175);
            } else if (id == R.id.cb_toolbar_addr_detail_view_yn) {
                // Stored as "Y"/"N", and the list is redrawn so AddressHolder.bind re-evaluates
                // whether the address line is shown.
                PrefsStore.getInstance().putString("ST_WORK_ADDR_DETAIL_VIEW_YN", detailCheckBox.isChecked() ? "Y" : "N");
                addressAdapter.notifyDataSetChanged();
            } else if (id == R.id.rb_addr_dong1) {
                // The area type switches the area list between grouping by the sido field ("0")
                // and by the dong field ("1"). It is reloaded here, and the same value is read by
                // every later query.
                PrefsStore.getInstance().putString("ST_WORK_ADDR_DONG_TYPE", "0");
                searchActions.loadDongs();
            } else if (id == R.id.rb_addr_dong2) {
                PrefsStore.getInstance().putString("ST_WORK_ADDR_DONG_TYPE", "1");
                searchActions.loadDongs();
            }
        }
    };

    /**
     * Copies the chosen record into the numbered slots of an AddressRecord, sets it as an OK
     * result and closes the screen. hDong and roadName are not carried over, and slots 5 and 7 are
     * left unset.
     */
    private void returnAddress(ProfileRecord word) {
        AddressRecord address = new AddressRecord();
        address.acceptSpare1(word.getWord());
        address.acceptSpare2(word.getType());
        address.setAddr1(word.getSchType());
        address.setAddr2(word.getSpare3());
        address.setAddr3(word.getSido());
        address.setAddr4(word.getSigungu());
        address.setAddr6(word.getJibunAddr());
        address.setAddr8(word.getDong());
        address.setAddr9(word.getRoadAddr());
        address.setAddr10(word.getBuildingName());
        address.setAddr11(word.getMainAddrNo());
        address.setAddr12(word.getMainBuildingNo());
        address.setLatY(word.getLocationY());
        address.setLngX(word.getLocationX());

        Intent intent = new Intent();
        intent.putExtra("RESULT_ADDR", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Local half of a free-text search. It replaces the list with repository matches, and then
     * always starts the remote lookup from finally, so a local failure only logs and the remote
     * results still arrive.
     */
    private void stWordSearch(String searchHint) {
        try {
            showProgress();
            addressAdapter.clearItems();
            List<ProfileRecord> dbAddrList = AddressRepository.getInstance().searchAddresses(searchHint);
            if (!AppUtility.isEmptyList(dbAddrList)) {
                addressAdapter.setItems(dbAddrList);
            }
        } catch (Exception e) {
            AppLogger.logError(tag, "stWordSearch", e);
        } finally {
            kakaoAddressSearch(searchHint, null, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 175 && resultCode == RESULT_OK) {
            String action = ActivityUtils.getStringExtra(data, "ACTION");
            if (AppUtility.isEmptyString(action)) return;

            switch (action) {
                case "AddressSearchDis":
                    Bundle bundle = data.getExtras();
                    // POSITION indexes distanceOptions; for example 5 selects "7", which is
                    // stored, labelled "7 Km" and used as 7000 m on the next lookup. A missing key
                    // gives Bundle's default 0, which selects "1".
                    int position = bundle.getInt("POSITION");
                    PrefsStore.getInstance().putString("ST_WORK_ADDR_DIS", distanceOptions[position]);
                    searchActions.updateDistanceLabel();
                    // Clearing lastQuery lets the user re-run the same text under the new radius.
                    lastQuery = "";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macro_search);

        Toolbar toolbar = findViewById(R.id.tb);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_title_back);
        getSupportActionBar().setTitle(R.string.ord_takeout_detail_address_search);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        stCode = getIntent().getStringExtra("ST_CODE");
        longitude = getIntent().getStringExtra("ST_LONGITUDE");
        latitude = getIntent().getStringExtra("ST_LATITUDE");
        if (AppUtility.isEmptyString(stCode)) {
            Toast.makeText(MannaApp.getAppContext(), "가맹점 정보가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Config record = ConfigCacheManager.getInstance().getConfigByName("ADDR_SEARCH");
        if (record == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Column 6 of the config record is used as the full endpoint for both HTTP lookups.
        searchUrl = record.getColumn6();

        distanceButton = findViewById(R.id.btn_toolbar_addr_search_dis);
        distanceButton.setOnClickListener(clickListener);
        searchActions.updateDistanceLabel();

        detailCheckBox = findViewById(R.id.cb_toolbar_addr_detail_view_yn);
        detailCheckBox.setOnClickListener(clickListener);
        // Detail view defaults to "Y" when never saved.
        String option = PrefsStore.getInstance().getString("ST_WORK_ADDR_DETAIL_VIEW_YN", "Y");
        detailCheckBox.setChecked(option.equals("Y"));

        dongTypeOneRadio = findViewById(R.id.rb_addr_dong1);
        dongTypeOneRadio.setOnClickListener(clickListener);
        AppCompatRadioButton dongTypeTwoRadio = findViewById(R.id.rb_addr_dong2);
        dongTypeTwoRadio.setOnClickListener(clickListener);
        String dongType = PrefsStore.getInstance().getString("ST_WORK_ADDR_DONG_TYPE", "0");
        // An empty or "0" saved value selects the first area type; any other value selects the
        // second.
        if (AppUtility.isEmptyString(dongType) || dongType.equals("0")) {
            dongTypeOneRadio.setChecked(true);
        } else {
            dongTypeTwoRadio.setChecked(true);
        }

        addressEdit = findViewById(R.id.et_address_search);
        addressEdit.setOnEditorActionListener(editorActionListener);

        findViewById(R.id.btn_address_search).setOnClickListener(clickListener);
        findViewById(R.id.btn_address_delete).setOnClickListener(clickListener);
        addressGroupLayout = findViewById(R.id.li_address_grp);

        // initRecyclers must come first, because refreshAddresses and its callbacks call straight
        // into all four adapters.
        viewSetup.initRecyclers();
        viewSetup.refreshAddresses(false, true);
    }

    /**
     * A single text entry, used both for the keyboard range buttons and for area names.
     */
    private class WordItem {
        private String word;

        private WordItem() {
        }

        private WordItem(String word) {
            this.word = word;
        }
    }

    /**
     * Orders entries by String.compareTo, that is by UTF-16 code units, so area names come out in
     * code-point order.
     */
    private class WordComparator implements Comparator<WordItem> {
        @Override
        public int compare(WordItem o1, WordItem o2) {
            return o1.word.compareTo(o2.word);
        }
    }

    private class WordListLoader {
        /**
         * Requests the store's keyword groups and address words over TCP and saves them to the
         * repository. fullSync is passed to both saves unchanged. Success callbacks refill the
         * filter lists and re-run the query, so the screen updates once each save completes.
         */
        private void load(boolean fullSync) {
            showProgress();

            String groupNo = PrefsStore.getInstance().getString("ST_WORD_GRP_NO", "0");
            String addrNo = PrefsStore.getInstance().getString("ST_WORD_ADDR_NO", "0");

            // The parameter is the store code, the saved group number and the saved address
            // number, each followed by "│". With neither number saved it becomes "<stCode>│0│0│".
            String param = stCode + "│";
            param = param + groupNo + "│";
            param = param + addrNo + "│";
            String tcpCount = MessageHelper.nextTcpCount();
            String query = JsonParser.getInstance().buildRequestWithMode("AAD1", "ST09_01_V01", param, tcpCount, "1");
            TcpManager.getInstance().sendTcp(tcpCount, query, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // TCP callbacks are posted to the UI thread because the handlers touch views
                    // and adapters.
                    runOnUiThread(() -> handleResponse(response, fullSync));
                }

                @Override
                public void onFailure(String reason) {
                    runOnUiThread(() -> showError(reason));
                }

                private void handleResponse(String response, boolean fullSync) {
                    try {
                        ResText resData = JsonParser.getInstance().fromJson(response, ResText.class);
                        String outCode = resData.getOutCode();
                        if ("1".equals(outCode)) {
                            if (!CommonUtil.isEmpty(resData.getRow1())) {
                                ArrayList<SettingsRecord> groups = new ArrayList<>();
                                for (String g : resData.getRow1()) {
                                    groups.add(parseGroup(g));
                                }
                                // Groups are saved only when row 1 has data. With no groups the
                                // save callback never fires, the group list stays unfilled, and
                                // queries get an empty group key.
                                AddressRepository.getInstance().saveKeywords(fullSync, groups, () -> onKeywordsSaved(), error -> onKeywordsError(error));
                            }
                            if (!CommonUtil.isEmpty(resData.getRow2())) {
                                ArrayList<ProfileRecord> words = new ArrayList<>();
                                for (String w : resData.getRow2()) {
                                    words.add(parseAddress(w));
                                }
                                for (ProfileRecord word : words) {
                                    // First-consonant initials are stored for the word and the
                                    // building name, presumably what the keyboard range buttons
                                    // are matched against in the repository.
                                    word.setWordInitials(StringUtils.firstConsonant(word.getWord()));
                                    word.setLabelInitials(StringUtils.firstConsonant(word.getBuildingName()));
                                }
                                // As with groups, an empty row 2 skips the save, so the store code
                                // is not recorded and the next opening treats the data as stale
                                // again.
                                AddressRepository.getInstance().saveAddresses(fullSync, words, () -> onAddressesSaved(), error -> onAddressesError(error));
                            }
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), resData.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "getStWordList", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        // Progress is hidden once the response is parsed, before the saves finish;
                        // results appear later through onKeywordsSaved and onAddressesSaved.
                        hideProgress();
                    }
                }

                private void showError(String errorMessage) {
                    hideProgress();
                    MessageHelper.showToastWithMode(errorMessage, "", "Y");
                }

                private void onKeywordsSaved() {
                    searchActions.loadGroups();
                }

                private void onKeywordsError(Throwable error) {
                    AppLogger.logError(tag, "getStWordList Grp DB onError", error);
                    Toast.makeText(MannaApp.getAppContext(), "주소 데이터 저장중 오류가 발생하였습니다. 다시 시도 하십시오.", Toast.LENGTH_SHORT).show();
                }

                private void onAddressesSaved() {
                    // The code is recorded only after addresses are saved, so refreshAddresses on
                    // the next opening can skip the reset when the store is unchanged.
                    PrefsStore.getInstance().putString("ST_WORK_ST_CODE", stCode);
                    searchActions.loadDongs();
                    searchActions.searchAddresses();
                }

                private void onAddressesError(Throwable error) {
                    AppLogger.logError(tag, "getStWordList Addr DB onError", error);
                    Toast.makeText(MannaApp.getAppContext(), "주소 데이터 저장중 오류가 발생하였습니다. 다시 시도 하십시오.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private class SearchActions {
        /**
         * Rebuilds the result list from the four current filters: area text, area type ("0"/"1"),
         * group key and keyboard text. Each adapter's getItem(-1) returns its selected entry, and
         * an empty or out-of-range selection becomes "". Position 0 passes its own entry, such as
         * the "all" key or the "전체" text.
         */
        private void searchAddresses() {
            WordItem word = keyboardAdapter.getItem(-1);
            WordItem dong = dongAdapter.getItem(-1);
            SettingsRecord group = groupAdapter.getItem(-1);
            List<ProfileRecord> results = AddressRepository.getInstance().findAddresses(
                    AppUtility.isEmptyValue(dong) ? "" : dong.word,
                    dongTypeOneRadio.isChecked() ? "0" : "1",
                    AppUtility.isEmptyValue(group) ? "" : group.getKey(),
                    AppUtility.isEmptyValue(word) ? "" : word.word);
            addressAdapter.setItems(results);
        }

        private void updateDistanceLabel() {
            String label = PrefsStore.getInstance().getString("ST_WORK_ADDR_DIS", "5") + " Km";
            distanceButton.setText(label);
        }

        /**
         * Fills the area list with distinct values from every stored address of the current type:
         * sido for type "0", dong otherwise, skipping empty ones. For example sido values A, B, A
         * give two names, and setItems then puts "전체" in front, making three rows.
         */
        private void loadDongs() {
            List<ProfileRecord> dbAddrList = AddressRepository.getInstance().findAddresses("", dongTypeOneRadio.isChecked() ? "0" : "1",
                    "", "");
            Map<String, String> wordMap = new HashMap<>();
            for (ProfileRecord word : dbAddrList) {
                if (dongTypeOneRadio.isChecked()) {
                    if (!AppUtility.isEmptyString(word.getSido())) wordMap.put(word.getSido(), "");
                } else {
                    if (!AppUtility.isEmptyString(word.getDong())) wordMap.put(word.getDong(), "");
                }
            }

            List<String> keys = new ArrayList<>(wordMap.keySet());
            List<WordItem> items = new ArrayList<>();
            for (String k : keys) {
                WordItem item = new WordItem();
                item.word = k;
                items.add(item);
            }
            // HashMap order is arbitrary, so sorting is what gives the area list a stable order.
            Collections.sort(items, new WordComparator());
            dongAdapter.setItems(items);
        }

        /**
         * setItems wraps these rows with its "all" and "other" entries.
         */
        private void loadGroups() {
            List<SettingsRecord> keywords = AddressRepository.getInstance().findKeywords();
            groupAdapter.setItems(keywords);
        }
    }

    private class ViewSetup {
        /**
         * Creates the four adapters and their single-column lists. The keyboard list scrolls
         * horizontally and the other three vertically.
         */
        private void initRecyclers() {
            keyboardAdapter = new KeyboardAdapter();
            keyboardList = findViewById(R.id.rv_keyboard);
            keyboardList.setAdapter(keyboardAdapter);
            keyboardList.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.HORIZONTAL, false));
            List<WordItem> keyboard = new ArrayList<>();
            // Eight range buttons; KeyboardAdapter puts "전체" in front, so the list shows nine
            // entries, with the first selected.
            keyboard.add(new WordItem("ㄱ-ㄴ"));
            keyboard.add(new WordItem("ㄷ-ㄹ"));
            keyboard.add(new WordItem("ㅁ-ㅂ"));
            keyboard.add(new WordItem("ㅅ-ㅇ"));
            keyboard.add(new WordItem("ㅈ-ㅊ"));
            keyboard.add(new WordItem("ㅋ-ㅌ"));
            keyboard.add(new WordItem("ㅍ-ㅎ"));
            keyboard.add(new WordItem("기타"));
            keyboardAdapter.setItems(keyboard);


            dongAdapter = new DongAdapter();
            dongList = findViewById(R.id.rv_address_dong);
            dongList.setAdapter(dongAdapter);
            dongList.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.VERTICAL, false));


            groupAdapter = new GroupAdapter();
            groupList = findViewById(R.id.rv_address_grp);
            groupList.setAdapter(groupAdapter);
            groupList.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.VERTICAL, false));


            addressAdapter = new AddressAdapter();
            addressList = findViewById(R.id.rv_address);
            addressList.setAdapter(addressAdapter);
            addressList.setLayoutManager(new GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.VERTICAL, false));
        }

        /**
         * Entry point of the data load. With store true it first checks whether the cached data
         * belongs to this store and calls itself again with store false. With simpleRefresh true
         * it skips the local check and downloads straight away. Otherwise it downloads only when
         * the repository has no addresses for the current area type, and fills the lists from
         * local data when it does.
         */
        private void refreshAddresses(boolean simpleRefresh, boolean store) {
            if (store) {
                String previousStCode = PrefsStore.getInstance().getString("ST_WORK_ST_CODE", "");
                // A different or missing saved store code means the cached addresses belong to
                // another store, so they are wiped before anything is shown.
                if (AppUtility.isEmptyString(previousStCode) || !stCode.equals(previousStCode)) {
                    AppLogger.logDebug(tag, "가맹점이 변경되어 주소 초기화");
                    AddressRepository.getInstance().resetAddressData(new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            AppLogger.logDebug(tag, "주소 초기화 성공");
                            // The saved code is cleared on both success and error, and the forced
                            // reload (simpleRefresh true) then downloads everything again with
                            // fullSync true.
                            PrefsStore.getInstance().putString("ST_WORK_ST_CODE", "");

                            viewSetup.refreshAddresses(true, false);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            AppLogger.logError(tag, "주소 초기화 실패", error);
                            PrefsStore.getInstance().putString("ST_WORK_ST_CODE", "");
                            viewSetup.refreshAddresses(true, false);
                        }
                    });
                } else {
                    viewSetup.refreshAddresses(false, false);
                }
                return;
            }

            List<ProfileRecord> dbAddrList = new ArrayList<>();
            if (!simpleRefresh) {
                dbAddrList = AddressRepository.getInstance().findAddresses("", dongTypeOneRadio.isChecked() ? "0" : "1",
                        "", "");
            }
            // The list is empty either because the download was forced or because the repository
            // holds nothing for this area type; both cases fetch over TCP, and fullSync is true
            // only in the forced case.
            if (dbAddrList.size() == 0) {
                wordLoader.load(simpleRefresh);
            } else {
                searchActions.loadDongs();
                searchActions.loadGroups();
                searchActions.searchAddresses();
            }
        }
    }

    /**
     * Area filter. Tapping an entry puts its name into the search field and resets the other two
     * filters, which re-runs the query.
     */
    private class DongAdapter extends RecyclerView.Adapter<DongAdapter.DongHolder> {
        private List<WordItem> dongs = Collections.synchronizedList(new ArrayList<WordItem>());
        /**
         * Index of the highlighted entry; reset to 0 on every reload, and read by getItem(-1) and
         * bind.
         */
        private int selectedPos;

        private void setItems(List<WordItem> items) {
            reset();
            if (!AppUtility.isEmptyList(items)) {
                // "전체" is added only when there are at least two names; a single name appears
                // alone and is selected by default.
                if (items.size() > 1) dongs.add(new WordItem("전체"));
                dongs.addAll(items);
                notifyDataSetChanged();
            }
            dongList.scrollToPosition(0);
        }

        private void reset() {
            selectedPos = 0;
            if (!AppUtility.isEmptyList(dongs)) {
                dongs.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * -1 means the current selection. It returns null when the list is empty or the index is
         * past the end, which callers treat as no filter.
         */
        private WordItem getItem(int pos) {
            if (pos == -1) pos = selectedPos;
            if (AppUtility.isEmptyList(dongs) || dongs.size() <= pos) return null;
            return dongs.get(pos);
        }

        /**
         * Selecting an area resets the keyboard and group lists to position 0. Each of those
         * select calls runs searchAddresses, so one tap queries the repository twice.
         */
        private void select(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
            keyboardAdapter.select(0);
            groupAdapter.select(0);
        }

        @Override
        public void onBindViewHolder(@NonNull final DongHolder holder, final int position) {
            final WordItem item = dongs.get(holder.getAdapterPosition());
            holder.bind(item, holder.getAdapterPosition());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyboardList.setVisibility(View.VISIBLE);
                    addressGroupLayout.setVisibility(View.VISIBLE);
                    // The text gets a trailing space so the user can keep typing after the area
                    // name; "전체" clears the field instead.
                    String label = item.word.equals("전체") ? "" : item.word + " ";
                    addressEdit.setText(label);
                    select(holder.getAdapterPosition());
                }
            });
        }

        @NonNull
        @Override
        public DongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_st_word_other, parent, false);
            return new DongHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return dongs.size();
        }

        class DongHolder extends RecyclerView.ViewHolder {
            private LinearLayoutCompat bodyLayout;
            private TextView wordText;

            private DongHolder(View itemView) {
                super(itemView);
                bodyLayout = itemView.findViewById(R.id.li_body);
                wordText = itemView.findViewById(R.id.tv_word);
            }

            private void bind(WordItem item, int pos) {
                wordText.setText(item.word);
                // Both branches set the same text colour; only the background tells the selected
                // entry apart.
                if (selectedPos == pos) {
                    bodyLayout.setBackgroundResource(R.color.bg_3);
                    wordText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    bodyLayout.setBackgroundResource(R.color.bg_4);
                    wordText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        }
    }

    /**
     * Group filter built from repository keyword records, framed by two fixed entries.
     */
    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {
        private List<SettingsRecord> groups = Collections.synchronizedList(new ArrayList<SettingsRecord>());
        private int selectedPos;

        /**
         * Position 0 is always an entry keyed "all" and the last is always "other", even when no
         * groups were loaded, so the list never has fewer than two entries.
         */
        private void setItems(List<SettingsRecord> items) {
            reset();
            SettingsRecord item = new SettingsRecord();
            item.setKey("all");
            item.setLabel("전체");
            groups.add(item);
            if (!AppUtility.isEmptyList(items)) {
                groups.addAll(items);
                notifyDataSetChanged();
            }
            item = new SettingsRecord();
            item.setKey("other");
            item.setLabel("기타");
            groups.add(item);
        }

        private void reset() {
            selectedPos = 0;
            if (!AppUtility.isEmptyList(groups)) {
                groups.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * Same lookup rule as the other filters: -1 reads the selection, and an empty list or
         * out-of-range index gives null.
         */
        private SettingsRecord getItem(int pos) {
            if (pos == -1) pos = selectedPos;
            if (AppUtility.isEmptyList(groups) || groups.size() <= pos) return null;
            return groups.get(pos);
        }

        /**
         * Changing the group re-runs the query at once; selecting 0 also scrolls back to the
         * start.
         */
        private void select(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
            if (selectedPos == 0) groupList.scrollToPosition(0);
            searchActions.searchAddresses();
        }

        @Override
        public void onBindViewHolder(@NonNull final GroupHolder holder, final int position) {
            final SettingsRecord item = groups.get(holder.getAdapterPosition());
            // Null or invalid records are not bound and get no click handler.
            if (AppUtility.isEmptyValue(item) || !item.isValid()) return;

            holder.bind(item, holder.getAdapterPosition());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(holder.getAdapterPosition());
                }
            });
        }

        @NonNull
        @Override
        public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_st_word_other, parent, false);
            return new GroupHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        class GroupHolder extends RecyclerView.ViewHolder {
            private LinearLayoutCompat bodyLayout;
            private TextView wordText;

            private GroupHolder(View itemView) {
                super(itemView);
                bodyLayout = itemView.findViewById(R.id.li_body);
                wordText = itemView.findViewById(R.id.tv_word);
            }

            private void bind(SettingsRecord item, int pos) {
                wordText.setText(item.getLabel());
                if (selectedPos == pos) {
                    bodyLayout.setBackgroundResource(R.color.bg_3);
                    wordText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    bodyLayout.setBackgroundResource(R.color.bg_4);
                    wordText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        }
    }

    /**
     * Initial-consonant range filter whose entries are fixed in initRecyclers.
     */
    private class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyboardHolder> {
        private List<WordItem> keywords = Collections.synchronizedList(new ArrayList<WordItem>());
        private int selectedPos;

        /**
         * "전체" is inserted at position 0 before the given ranges.
         */
        private void setItems(List<WordItem> items) {
            reset();
            keywords.add(new WordItem("전체"));
            if (!AppUtility.isEmptyList(items)) {
                keywords.addAll(items);
                notifyDataSetChanged();
            }
        }

        private void reset() {
            selectedPos = 0;
            if (!AppUtility.isEmptyList(keywords)) {
                keywords.clear();
                notifyDataSetChanged();
            }
        }

        private WordItem getItem(int pos) {
            if (pos == -1) pos = selectedPos;
            if (AppUtility.isEmptyList(keywords) || keywords.size() <= pos) return null;
            return keywords.get(pos);
        }

        /**
         * As in the group filter, any selection change re-runs the query, so dongAdapter.select(0)
         * triggers one query here and another in groupAdapter.select(0).
         */
        private void select(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
            if (selectedPos == 0) keyboardList.scrollToPosition(0);
            searchActions.searchAddresses();
        }

        @Override
        public void onBindViewHolder(@NonNull final KeyboardHolder holder, final int position) {
            final WordItem item = keywords.get(holder.getAdapterPosition());
            holder.bind(item, holder.getAdapterPosition());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(holder.getAdapterPosition());
                }
            });
        }

        @NonNull
        @Override
        public KeyboardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_st_word_keyboard, parent, false);
            return new KeyboardHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return keywords.size();
        }

        class KeyboardHolder extends RecyclerView.ViewHolder {
            private LinearLayoutCompat bodyLayout;
            private TextView wordText;

            private KeyboardHolder(View itemView) {
                super(itemView);
                bodyLayout = itemView.findViewById(R.id.li_body);
                wordText = itemView.findViewById(R.id.tv_word);
            }

            private void bind(WordItem item, int pos) {
                wordText.setText(item.word);
                if (selectedPos == pos) {
                    bodyLayout.setBackgroundResource(R.color.bg_3);
                    wordText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    bodyLayout.setBackgroundResource(R.color.bg_4);
                    wordText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        }
    }

    /**
     * Result list. It is filled by the local query with setItems and extended by the remote
     * lookups with addItems; each row either returns its address or first resolves it remotely.
     */
    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
        private List<ProfileRecord> items = Collections.synchronizedList(new ArrayList<ProfileRecord>());

        /**
         * Replaces the contents and scrolls to the top, used for local queries and the first step
         * of a free-text search.
         */
        private void setItems(List<ProfileRecord> results) {
            clearItems();
            if (!AppUtility.isEmptyList(results)) {
                items.addAll(results);
                notifyDataSetChanged();
            }
            addressList.scrollToPosition(0);
        }

        /**
         * Appends without scrolling, so remote results arrive below what is already shown.
         */
        private void addItems(List<ProfileRecord> results) {
            if (!AppUtility.isEmptyList(results)) {
                items.addAll(results);
                notifyDataSetChanged();
            }
        }

        private void clearItems() {
            if (!AppUtility.isEmptyList(items)) {
                items.clear();
                notifyDataSetChanged();
            }
        }

        // Appends the part of address2 after its first two tokens in brackets.
        private String joinAddressLabel(String address1, String address2) {
            // Example: "A-gu" and "Seoul A-gu B-dong 12-3" give "A-gu[B-dong 12-3]", with no space
            // before the bracket. An address2 of two tokens or fewer is bracketed whole, and an
            // empty address1 returns address2 as it is.
            if (AppUtility.isEmptyString(address1)) {
                address1 = address2;
            } else {
                if (!AppUtility.isEmptyString(address2)) {
                    String[] tokens = address2.split(" ");
                    String subAddr;
                    if (tokens.length > 2) {
                        subAddr = tokens[2];
                        for (int i = 3; i < tokens.length; i++) {
                            subAddr = subAddr + " " + tokens[i];
                        }
                    } else {
                        subAddr = address2;
                    }
                    address1 = address1 + "[" + subAddr + "]";
                }
            }
            return address1;
        }

        /**
         * Rows of type "keyword" are resolved remotely before returning; every other row is
         * returned as stored.
         */
        private void onItemClick(final ProfileRecord word, View v) {
            if ("keyword".equals(word.getType())) {
                // The hint prefers the lot address and falls back to the sigungu field, each
                // followed by the building name. For example "B-dong 12-3" and "Tower" give
                // "B-dong 12-3 Tower".
                String hint = StringUtils.hasText(word.getJibunAddr()) ?
                        (word.getJibunAddr() + " " + word.getBuildingName()) :
                        (word.getSigungu() + " " + word.getBuildingName());
                kakaoAddressSearch(hint, word, false);
            } else {
                returnAddress(word);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final AddressHolder holder, final int position) {
            final ProfileRecord item = items.get(holder.getAdapterPosition());
            if (AppUtility.isEmptyValue(item) || !item.isValid()) return;

            holder.bind(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item, v);
                }
            });
        }

        @NonNull
        @Override
        public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_st_word_addr, parent, false);
            return new AddressHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class AddressHolder extends RecyclerView.ViewHolder {
            private final LinearLayoutCompat container;
            private final TextView wordText;
            private final TextView addrText;

            private AddressHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.vg_addr);
                wordText = itemView.findViewById(R.id.tv_word);
                addrText = itemView.findViewById(R.id.tv_addr);
            }

            /**
             * Fills one result row; its look depends on mode, row type and the detail checkbox.
             */
            private void bind(ProfileRecord item) {
                // In browse mode (keyboard list visible), and for "address" or "keyword" rows, the
                // background is white. Other rows in search-result mode get the highlight colour,
                // setting local word entries apart from remote results.
                if (keyboardList.getVisibility() == View.VISIBLE || "address".equals(item.getType()) || "keyword".equals(item.getType())) {
                    container.setBackgroundColor(ContextCompat.getColor(MannaApp.getAppContext(), R.color.white));
                } else {
                    container.setBackgroundColor(ContextCompat.getColor(MannaApp.getAppContext(), R.color.macro_search_st_word));
                }
                // The title combines word and building name: word "A" with building "B" shows "A
                // B", matching values show once, and an empty word shows only the building name.
                if (AppUtility.isEmptyString(item.getWord())) {
                    if (AppUtility.isEmptyString(item.getBuildingName())) {
                        wordText.setText("");
                    } else {
                        wordText.setText(item.getBuildingName());
                    }
                } else {
                    if (item.getWord().equals(item.getBuildingName())) {
                        wordText.setText(item.getWord());
                    } else {
                        wordText.setText(item.getWord() + " " + item.getBuildingName());
                    }
                }

                // The address line is hidden only when detail view is off and the row is neither
                // "address" nor "keyword"; those two types always show it.
                if (!detailCheckBox.isChecked() && !"address".equals(item.getType()) && !"keyword".equals(item.getType())) {
                    addrText.setVisibility(View.GONE);
                } else {
                    addrText.setVisibility(View.VISIBLE);
                    addrText.setText(joinAddressLabel(item.getSigungu(), item.getJibunAddr()));
                }
            }
        }
    }
}
