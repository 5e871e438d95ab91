/*
 * Shows a grid of text choices passed in through the launching intent and returns the user's pick
 * as an activity result. onCreate reads ACTION, WITH_COUNT, TITLE, DATA, MULTI_TYPE and
 * MULTI_DATA, checks them, sizes the cells from the screen width and hands the list to
 * ChoiceAdapter through updateGridSize. In single mode a tap finishes at once with POSITION,
 * ACTION and STRING. In multi mode taps toggle entries in selectedMap, and the search button
 * returns that map. For the "MemoMacroType" action, the last cell opens OrdMemoMacroDialog, and
 * its result rebuilds the list.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.util.screen.ScreenUtil;

import com.callatra.entity.database.LabelEntry;
import com.callatra.entity.database.macro.UserSettingRepository;
import com.callatra.session.MannaApp;
import com.callatra.util.AppUtility;
import com.callatra.util.AppLogger;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class ChoiceDialog extends BaseActivity {
    private GridView gridView;
    private int itemWidth; // 아이템 가로 길이
    private int itemHeight; // 아이템 세로 길이
    /**
     * Read from WITH_COUNT with a default of 3, and only 3 or 4 pass the check in onCreate; it
     * sets both the grid's column count and the divisor for itemWidth.
     */
    private int columnCount; // 줄 갯수값
    private String action; // 수행 동작
    private boolean multiSelect; // 다중 선택 여부
    private ArrayList<String> dataList; // 설정 데이터
    /**
     * Keys are grid positions and the values are always ""; it is created only when multiSelect is
     * true, so every use of it depends on that mode.
     */
    private HashMap<Integer, String> selectedMap; // 다중 선택값

    private ChoiceAdapter adapter; // 표시 아이템

    /**
     * Shared by the close button and, in multi mode only, the search button; search returns the
     * whole selection while close finishes without setting a result.
     */
    private View.OnClickListener clickListener = v -> {
        final int id = v.getId();
        if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.btn_search) {
            // With nothing selected and a first entry of "전체", position 0 is put in the map, so
            // the caller receives the "all" choice instead of an empty map.
            if (selectedMap.size() == 0) {
                // 선택값 없는 경우 전체로 공백 설정
                if (dataList.get(0).equals("전체")) {
                    selectedMap.put(0, "");
                }
            }

            if (AppUtility.isEmptyString(action)) {
                action = "";
            }

            Intent intent = new Intent();
            // -1 marks a multi-select result, because no single index applies; the chosen
            // positions travel as the HashMap under DATA.
            intent.putExtra("POSITION", -1);
            intent.putExtra("ACTION", action);
            intent.putExtra("DATA", selectedMap);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 다이얼로그 관련 - 어댑터
     */
    private class ChoiceAdapter extends BaseAdapter {
        private List<String> items;

        ChoiceAdapter() {
            // 기존 항목
            items = Collections.synchronizedList(new ArrayList<String>());
        }

        /**
         * 항목 전달
         *
         * @param allItems 전체 항목값
         */
        void setItems(List<String> allItems) {
            AppLogger.logDebug(tag, "ALL_TAB.........");
            // Clears the list held before, which is the caller's own list object (dataList on
            // later calls), so every call here passes a newly built list.
            if (items != null) {
                items.clear();
            }

            items = allItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            // Returns null for an empty list, and getView then sets that null as the cell text.
            if (!AppUtility.isEmptyList(items)) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * 항목 선택
         *
         * @param position 위치 정보
         * @param data     선택 데이터
         */
        private void onItemSelected(int position, String data, View view) {
            // Toggling keeps "전체" at index 0 exclusive. For example, with {0} selected, tapping 2
            // removes 0 and gives {2}. Tapping 0 clears everything and gives {0}. Tapping the
            // selected 0 again keeps {0}, so it cannot be cleared to nothing.
            if (multiSelect) {
                // 다중 선택 적용
                if (selectedMap.containsKey(position)) {
                    // 선택해제
                    if (dataList.get(0).equals("전체")) {
                        // 첫 항목이 전체인 경우
                        if (position == 0) {
                            selectedMap.clear();
                            selectedMap.put(position, "");
                        } else {
                            selectedMap.remove(position);
                        }
                    } else {
                        // 첫 항목이 전체가 아닌 경우
                        selectedMap.remove(position);
                    }
                } else {
                    // 선택 추가
                    if (dataList.get(0).equals("전체")) {
                        // 첫 항목이 전체인 경우
                        if (position == 0) {
                            // 모두 제거 후 설정
                            selectedMap.clear();
                        } else {
                            // 전체 설정 제거
                            selectedMap.remove(0);
                        }
                    }

                    selectedMap.put(position, "");
                }

                // A full redraw is needed because picking or dropping position 0 also changes the
                // other cells' background colours.
                adapter.notifyDataSetChanged();
                return;
            }

            if (AppUtility.isEmptyString(action)) {
                action = "";
            }
            // The last cell is the user-settings entry that onActivityResult appends; tapping it
            // opens OrdMemoMacroDialog with request code 1 and leaves this dialog open.
            if (StringUtils.isEqual(action, "MemoMacroType") && position == getCount() - 1) {
                // 사용자 설정인 경우 진입
                Intent intent = new Intent(MannaApp.getAppContext(), OrdMemoMacroDialog.class);
                startActivityForResult(intent, 1);
                return;
            }

            // A single-select result is the tapped index and its text, and the dialog closes at
            // once.
            Intent intent = new Intent();
            intent.putExtra("POSITION", position);
            intent.putExtra("ACTION", AppUtility.isEmptyString(action) ? "" : action);
            intent.putExtra("STRING", data);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            // 항목 데이터값
            String item = getItem(position);

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(MannaApp.getAppContext());
                convertView = inflater.inflate(R.layout.item_choice, parent, false);
                // Row height is set only when a view is first inflated, so a later change to
                // itemHeight reaches newly created cells only, not recycled ones.
                viewHolder = new ItemViewHolder();

                // 행 영역
                viewHolder.rowLayout = convertView.findViewById(R.id.rl);

                // 표시 텍스트
                viewHolder.titleText = convertView.findViewById(R.id.tv1);

                // 아이템 크기
                viewHolder.rowLayout.getLayoutParams().height = itemHeight;

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            if (viewHolder != null) {
                // 데이터 표시
                viewHolder.titleText.setText(item);

                // The colour is set on every bind because recycled views would otherwise keep the
                // highlight of the position they showed before.
                if (multiSelect) {
                    // 다중 선택인 경우 행 색상 설정...
                    viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(MannaApp.getAppContext(), selectedMap.containsKey(position) ? R.color.color_55 : R.color.white));
                }
            }

            // The listener is bound again on each call so the captured position and text match the
            // row the view now shows.
            convertView.setOnClickListener(v -> {
                onItemSelected(position, item, v);
            });
            return convertView;
        }

        /**
         * 항목 홀더
         */
        private class ItemViewHolder {

            // 행 영역
            private RelativeLayout rowLayout;

            // 데이터 텍스트
            private TextView titleText;
        }
    }

    /**
     * 그리드 영역 변경
     */
    private void updateGridSize() {
        // Cells are itemWidth square, computed in onCreate as (screen width − 40) / columnCount.
        // For example, 1080 px wide with 3 columns gives 346. Seven items then need more than two
        // rows, so the grid is capped at 3 × 346 = 1038 px, and anything past three rows scrolls.
        final int gridSize = dataList.size();

        // 해당 아이템 수에 맞춰 그리드 높이 설정..
        if (gridSize <= columnCount) {
            // 1줄인 경우..
            gridView.getLayoutParams().height = itemWidth;
        } else if (gridSize <= columnCount * 2) {
            // 2줄인 경우..
            gridView.getLayoutParams().height = itemWidth * 2;
        } else {
            // 3줄 이상인 경우..
            gridView.getLayoutParams().height = itemWidth * 3;
        }

        // With ten or more items in 3 columns, cells shrink to itemWidth − 40 (306 in the example
        // above). This must happen before setItems so that the first inflation uses the smaller
        // height.
        if (gridSize > (columnCount * 3)) {
            // 3줄을 넘는 경우 아이템 높이 축소
            itemHeight = itemWidth - 40;
        }

        adapter.setItems(dataList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the memo macro editor, is handled; other codes and cancelled
        // results leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    AppLogger.logDebug(tag, "매크로로 데이터 초기화...");
                    // 데이터 초기화
                    final List<LabelEntry> usersList = UserSettingRepository.getInstance().findUserSettings(1, 1, Sort.ASCENDING);
                    // 항목 리스트
                    dataList = new ArrayList<>();
                    // The list is rebuilt as the fixed macro array, then the stored user entries
                    // with non-blank names, then the trailing "사용자 설정" entry, so the editor entry
                    // stays at the last position that onItemSelected checks.
                    final String[] menuArray = MannaApp.getAppContext().getResources().getStringArray(R.array.memo_macro_value);
                    Collections.addAll(dataList, menuArray);

                    // 사용자 정의
                    for (LabelEntry entry : usersList) {
                        if (StringUtils.hasText(entry.getName())) {
                            dataList.add(entry.getName());
                        }
                    }

                    // 사용자 정의 항목
                    dataList.add("사용자 설정");

                    adapter.setItems(dataList);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 배경색 적용
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent window background lets the layout appear as a floating dialog over the
        // previous screen.
        setContentView(R.layout.dialog_choice);

        // 수행 동작
        action = getIntent().getStringExtra("ACTION");

        // 줄 갯수
        columnCount = getIntent().getIntExtra("WITH_COUNT", 3);

        // 타이틀 텍스트
        final String title = getIntent().getStringExtra("TITLE");

        // 데이터 확인
        dataList = getIntent().getStringArrayListExtra("DATA");

        // 다중 선택 여부
        multiSelect = getIntent().getBooleanExtra("MULTI_TYPE", false);
        if (multiSelect) {
            // 버튼 표시
            findViewById(R.id.btn_search).setVisibility(View.VISIBLE);

            findViewById(R.id.btn_search).setOnClickListener(clickListener);

            // The map is built before the column and data checks and before any view is bound,
            // because getView and the listeners read it in multi mode.
            selectedMap = new HashMap<>();

            // 선택 데이터 우선 설정....
            final List<Integer> temp = (ArrayList) getIntent().getSerializableExtra("MULTI_DATA");
            // MULTI_DATA must be present in multi mode; each listed position starts as selected.
            for (int val : temp) {
                selectedMap.put(val, "");
            }
        }

        // The dialog closes with a toast, setting no result, for any column count other than 3 or
        // 4.
        if (columnCount != 3 && columnCount != 4) {
            // 오류인 경우 창 닫기
            Toast.makeText(MannaApp.getAppContext(), "선택창 설정값이 잘못되었습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A missing or empty DATA list also closes the dialog before any grid setup.
        if (AppUtility.isEmptyList(dataList)) {
            // 오류인 경우 창 닫기
            Toast.makeText(MannaApp.getAppContext(), "선택할 데이터가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (!AppUtility.isEmptyString(title)) {
            // 타이틀 표시
            final Button titleButton = findViewById(R.id.btn_title);
            titleButton.setVisibility(View.VISIBLE);
            titleButton.setText(title);
        }

        // 닫기
        findViewById(R.id.btn_close).setOnClickListener(clickListener);

        // 그리드 영역 선언
        gridView = findViewById(R.id.gv);

        // 아이템 설정
        adapter = new ChoiceAdapter();
        gridView.setAdapter(adapter);

        // 열 갯수
        gridView.setNumColumns(columnCount);

        // 아이템 크기
        itemWidth = (int) (ScreenUtil.getScreenWidth(this) - 40) / columnCount;

        // 아이템 세로 설정
        itemHeight = itemWidth;

        // 아이템 데이터 설정
        updateGridSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
