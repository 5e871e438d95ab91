/*
 * Lists saved text snippets of one type code in a swipeable list, and lets the user add, edit,
 * delete or pick one; picking one returns it to the caller as a result. onCreate reads the
 * MSG_TYPE extra into messageType, and loadMacros and saveMacro both turn it into the same type
 * code (202 gives 3, anything else gives 2), so reading and writing stay on the same subset. Every
 * change goes through UserSettingRepository, then the list is either refilled or trimmed, and
 * updateEmptyState switches between the list and the empty view. The adapter stores each entry's
 * id and name on its row view, and the click handlers read them back from there.
 */
package com.callatra.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.entity.database.LabelEntry;
import com.callatra.entity.database.macro.UserSettingRepository;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import androidx.core.view.ViewCompat;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class MacroDialog extends BaseActivity implements View.OnClickListener {
    /**
     * Raw value of the MSG_TYPE intent extra, 0 when absent; it is only compared against 202 to
     * choose the stored type code.
     */
    private int messageType;

    private RecyclerView recyclerView;
    private AppCompatTextView emptyView;
    private MacroAdapter adapter;

    /**
     * Validates the typed text and writes one entry, then reloads the whole list from the
     * repository rather than patching the adapter. Only an exactly empty string is rejected, so
     * text made only of spaces is saved.
     */
    private void saveMacro(AppCompatEditText editText, int id, DialogInterface dialog, int btnPosition) {
        String memo = editText.getText().toString();
        if (memo.isEmpty()) {
            MessageHelper.showToast("\ube48\uac12\uc740 \uc785\ub825\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
            return;
        }

        LabelEntry labelEntry = new LabelEntry();
        // The id is only set for a positive value, so the add path (id 0) leaves it unset, while
        // an edit carries the row's id into the save. Example: a long press on entry 7 arrives
        // here with id 7, and that entry is written back with id 7.
        if (id > 0) labelEntry.setId(id);
        // Same mapping as loadMacros: messageType 202 is stored with code 3, and any other value
        // with 2.
        labelEntry.setType(messageType == 202 ? 3 : 2);
        labelEntry.setName(editText.getText().toString());

        UserSettingRepository.getInstance().saveUserSetting(labelEntry);
        loadMacros();
    }

    /**
     * Queries entries of the current type code, passing 1 and ascending sort to the repository,
     * and replaces the adapter contents; setItems also refreshes the empty state. The adapter,
     * recyclerView and emptyView must already be assigned before this runs.
     */
    void loadMacros() {
        int commentCd = messageType == 202 ? 3 : 2;
        List<LabelEntry> labelList = UserSettingRepository.getInstance().findUserSettings(commentCd, 1, Sort.ASCENDING);
        adapter.setItems(labelList);
    }

    /**
     * Shows the empty view instead of the list when there is no adapter or it holds zero items; it
     * runs after every bulk load and every single delete.
     */
    void updateEmptyState() {
        if (adapter == null || adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a one-line text editor inside an AlertDialog, prefilled with memo. An id of 0 means a
     * new entry and picks the completion label for the positive button; a positive id picks the
     * edit label and is passed on to saveMacro, so the same entry is written back.
     */
    void showMacroDialog(int id, String memo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AppCompatEditText editText = new AppCompatEditText(this);
        editText.setTextColor(MannaApp.getAppContext().getResources().getColor(R.color.black));
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(MannaApp.getAppContext().getResources().getColor(R.color.black)));
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // These margins are raw pixel values, not scaled for screen density.
        params.setMargins(10, 0, 10, 0);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // setLines and setMaxLines of 1 keep the field to a single line despite the multi-line
        // input flag.
        editText.setLines(1);
        editText.setMaxLines(1);
        editText.setText(memo);

        container.addView(editText, params);

        builder.setView(container);
        builder.setMessage("\uc0c1\uc6a9\uad6c\ub97c \uc785\ub825\ud558\uc138\uc694.");
        builder.setPositiveButton(id > 0 ? "\uc218\uc815" : "\uc644\ub8cc",
                (dialog, position) -> {
                    saveMacro(editText, id, dialog, position);
                });

        builder.setNegativeButton("\ub2eb\uae30", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Removes the entry at an adapter position from the repository first, then from the adapter's
     * list, and notifies only that one position instead of reloading everything. Both the swipe
     * callback and the row's delete button use it.
     */
    void deleteMacro(int position) {
        LabelEntry labelEntry = adapter.items.get(position);
        if (labelEntry != null) {
            UserSettingRepository.getInstance().deleteUserSetting(labelEntry.getId());
            // The entry is removed by object rather than by index, while notifyItemRemoved still
            // uses the original position.
            adapter.items.remove(labelEntry);
            adapter.notifyItemRemoved(position);
            updateEmptyState();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_close) finish();
        // btn_add opens the editor with id 0 and empty text, which makes it a new entry.
        if (v.getId() == R.id.btn_add) showMacroDialog(0, "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_macro);

        // A missing or zero MACRO extra counts as an invalid launch: the activity shows a toast
        // and closes before any view is set up.
        int from = getIntent().getIntExtra("MACRO", 0);
        messageType = getIntent().getIntExtra("MSG_TYPE", 0);

        if (from == 0) {
            MessageHelper.showToast("\uc62c\ubc14\ub974\uc9c0 \uc54a\ub294 \uc811\uadfc\uc785\ub2c8\ub2e4.");
            finish();
            return;
        }

        AppLogger.logErrorMessage(tag, messageType + "");

        emptyView = findViewById(R.id.tv_empty);
        adapter = new MacroAdapter();

        recyclerView = findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list stays hidden until loadMacros reaches setItems and updateEmptyState decides
        // whether the list or the empty view is shown.
        recyclerView.setVisibility(View.GONE);
        // Attaching the swipe helper sends left and right swipes to deleteMacro.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);

        ((ImageButton) findViewById(R.id.btn_close)).setOnClickListener(this);
        ((AppCompatButton) findViewById(R.id.btn_add)).setOnClickListener(this);

        // Must come after the adapter and both views exist, because the load ends in
        // updateEmptyState.
        loadMacros();
    }

    // 스와이프 콜백 정의
    ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {


        // Drag directions are passed as 0 in the constructor, so only swipes are active and this
        // return value does not reorder anything.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // A swipe in either direction deletes the row at once, without any confirmation.
            MacroDialog.this.deleteMacro(viewHolder.getAdapterPosition());
        }
    };

    /**
     * Adapter over an in-memory copy of the repository entries; the outer deleteMacro reads and
     * changes items directly.
     */
    class MacroAdapter extends RecyclerView.Adapter<MacroAdapter.MacroViewHolder> {
        List<LabelEntry> items;

        public MacroAdapter() {
            // The list is wrapped as synchronized once, and setItems clears and refills this same
            // instance, so the reference never changes.
            items = Collections.synchronizedList(new ArrayList<>());
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull MacroViewHolder holder, int position) {
            // The entry is picked by the holder's adapter position rather than by the position
            // argument.
            int index = holder.getAdapterPosition();
            LabelEntry entry = MacroAdapter.this.items.get(index);
            holder.bind(entry);
            // The entry id is stored as the view id and the name as the tag; onMacroSelected and
            // onMacroLongClick read these back instead of looking up items.
            holder.itemView.setId(entry.getId());
            holder.itemView.setTag(entry.getName());
            holder.itemView.setOnClickListener(v -> onMacroSelected(v));
            holder.itemView.setOnLongClickListener(v -> onMacroLongClick(v));
            holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));
        }

        /**
         * Returns the tapped entry's name under MACRO, echoes messageType under MSG_TYPE with
         * RESULT_OK, and then closes.
         */
        private void onMacroSelected(View v) {
            Intent intent = new Intent();
            intent.putExtra("MACRO", (String) v.getTag());
            intent.putExtra("MSG_TYPE", messageType);
            setResult(RESULT_OK, intent);
            finish();
        }

        /**
         * Opens the editor with the row's id, so a positive id leads to an update; returning true
         * consumes the long press so no click follows it.
         */
        private boolean onMacroLongClick(View v) {
            showMacroDialog(v.getId(), (String) v.getTag());
            return true;
        }

        /**
         * The position is read at click time, not bind time, so it reflects any deletions made
         * since the row was bound.
         */
        private void onDeleteClick(MacroViewHolder holder, View v) {
            deleteMacro(holder.getAdapterPosition());
        }

        @NonNull
        @Override
        public MacroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_macro, parent, false);
            return new MacroViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces all rows and refreshes the empty state before the full notify; callers pass the
         * repository result.
         */
        public void setItems(List<LabelEntry> entryList) {
            items.clear();
            items.addAll(entryList);
            updateEmptyState();
            notifyDataSetChanged();
        }

        // ViewHolder 클래스 정의
        class MacroViewHolder extends RecyclerView.ViewHolder {
            final AppCompatTextView nameView;
            final AppCompatImageButton deleteButton;

            public MacroViewHolder(View itemView) {
                super(itemView);
                nameView =  itemView.findViewById(R.id.tv_macro);
                deleteButton =  itemView.findViewById(R.id.btn_delete);
            }

            public void bind(LabelEntry entry) {
                nameView.setText(entry.getName());
            }
        }
    }
}
