package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.entity.database.LabelEntry;
import com.callatra.entity.database.macro.UserSettingRepository;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 이 클래스는 메모 단축키 설정 화면입니다.
 * 5개의 메모 단축키를 관리할 수 있습니다.
 */
public class OrdMemoMacroDialog extends BaseActivity {

    /**
     * 5개의 메모 단축키
     */
    private List<LabelEntry> macros;
    /**
     * Each row holds one macro's memo field. save reads the text back from these rows by position.
     */
    private RecyclerView recyclerView;

    /**
     * 메모 단축키 어댑터
     */
    private MacroAdapter adapter;
    /**
     * 메모 단축키 로드와 저장
     */
    private MacroController macroController = new MacroController();
    /**
     * 안드로이드 클릭 리스너
     */
    private View.OnClickListener clickListener = v -> onButtonClick(v);

    /**
     * 이 메소드는 클릭 이벤트를 처리합니다.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close: // 창닫기
                finish();
                break;
            case R.id.btn_save: // 메모 저장
                macroController.save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_memo_macro);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_save).setOnClickListener(clickListener);
        recyclerView = findViewById(R.id.rv_item);
        adapter = new MacroAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        macroController.load();
    }

    /**
     * 이 메소드는 destory 이벤트
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 이 메소드는 pause 이벤트
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 이 메소드는 resume 이벤트
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 메모 단축키 제어 컨트롤러
     */
    private class MacroController {

        /**
         * 메모 단축키를 로드하는 메소드
         */
        private void load() {
            // If nothing is stored yet, five empty type-1 entries are saved and load runs again,
            // so the list always holds stored rows.
            macros = UserSettingRepository.getInstance().findUserSettings(1, 1, Sort.ASCENDING);
            if (macros.size() == 0) {
                macros = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    LabelEntry se = new LabelEntry();
                    se.setType(1);
                    UserSettingRepository.getInstance().saveUserSetting(se);
                }
                load();
                return;
            } else {
                AppLogger.logDebug(tag, "size: " + macros.size());
                // The adapter copies the entries into its own list, but the entry objects
                // themselves are shared with macros.
                adapter.setItems(macros);
            }
        }

        /**
         * 메모 단축키를 저장하는 메소드
         */
        private void save() {
            // Writes each laid-out row's text into the entry at the same position. Rows that are not
            // laid out keep the text already recorded in their entry. This assumes exactly five entries.
            for (int i = 0; i < 5; i++) {
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                if (vh == null) {
                    continue;
                }
                String value = ((EditText) vh.itemView.findViewById(R.id.et_memo_macro))
                        .getText().toString();
                macros.get(i).setName(value);
            }
            UserSettingRepository.getInstance().saveUserSettings(macros);
            // RESULT_OK tells the caller the macros changed before the screen closes.
            setResult(RESULT_OK);
            MessageHelper.showToast("수정되었습니다.");
            finish();
        }
    }

    /**
     * 메모 단축키 어댑터 클래스
     */
    private class MacroAdapter extends RecyclerView.Adapter<MacroAdapter.MacroViewHolder> {
        /**
         * 메모 단축키 목록
         */
        private List<LabelEntry> items;

        /**
         * 메모 단축키 어댑터 생성자
         */
        public MacroAdapter() {
            // Synchronized wrapper around the list. It is never null after construction.
            this.items = Collections.synchronizedList(new ArrayList<>());
        }

        /**
         * 뷰 홀더를 생성하는 메소드입니다.
         *
         * @return 생성된 뷰 홀더
         */
        @Override
        public MacroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MacroViewHolder vh = new MacroViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_memo_macro, parent, false));

            // Delete only empties the text field. The stored value changes only when the user
            // saves.
            vh.deleteButton.setOnClickListener(v -> {
                vh.memoView.setText("");
            });

            vh.memoView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (vh.entry != null) {
                        vh.entry.setName(s.toString());
                    }
                }
            });

            return vh;
        }

        /**
         * 메모 단축키를 바인딩 하는 메소드
         *
         * @param holder   holder
         * @param position 포지션
         */
        @Override
        public void onBindViewHolder(MacroViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }


        /**
         * 메모 단축키 개수를 반환하는 메소드
         *
         * @return 아이템 개수
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * 목록을 새 값으로 바꾸는 메소드
         *
         * @param values 리스트
         */
        public void setItems(List<LabelEntry> values) {
            // Replaces the contents instead of keeping the caller's list, so later changes to
            // values are not seen here.
            if (items != null) {
                items.clear();
            }

            items.addAll(values);
            notifyDataSetChanged();
        }

        /**
         * 메모 단축키 holder
         */
        public class MacroViewHolder extends RecyclerView.ViewHolder {
            /**
             * 타이틀 뷰
             */
            private final TextView titleView;
            /**
             * 메모 단축키 뷰
             */
            private final EditText memoView;
            /**
             * 삭제 버튼 뷰
             */
            private final ImageButton deleteButton;
            /**
             * 현재 바인딩된 메모 단축키
             */
            private LabelEntry entry;

            /**
             * 메모 단축키 항목의 view를 설정합니다.
             *
             * @param itemView view 정보
             */
            public MacroViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                memoView = itemView.findViewById(R.id.et_memo_macro);
                deleteButton = itemView.findViewById(R.id.btn_delete);
            }

            /**
             * 제목과 index 번호 설정해주는 메소드입니다.
             */
            public void bind(LabelEntry se, int i) {
                // Titles are 1-based, so position 0 shows "설정 1".
                titleView.setText("설정 " + (i + 1));
                entry = se;
                memoView.setText(se.getName());
            }
        }
    }
}
