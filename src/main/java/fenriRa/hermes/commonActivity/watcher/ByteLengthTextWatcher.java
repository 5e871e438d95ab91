/*
 * Rejects edits that make an EditText's UTF-8 encoding longer than a byte limit. beforeTextChanged
 * snapshots the text, and afterTextChanged measures the result and, when it is too long, puts the
 * snapshot back, moves the cursor and shows a toast built once in the constructor. A negative
 * limit disables both the snapshot and the check.
 */
package fenriRa.hermes.commonActivity.watcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

import fenriRa.hermes.commonActivity.StyleRes;

public class ByteLengthTextWatcher implements TextWatcher {

    private final String TAG = ByteLengthTextWatcher.class.getSimpleName();
    private EditText editText;
    private Toast toast;
    private int maxBytes;
    private CharSequence previousText;

    @SuppressLint("ShowToast")
    public ByteLengthTextWatcher(Context context, EditText editTextView, int maxBytes) {
        this.editText = editTextView;
        this.maxBytes = maxBytes;

        this.toast = Toast.makeText(context, StyleRes.resId, Toast.LENGTH_SHORT);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(maxBytes > -1) {
            previousText = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached so the setText below does not call back into this watcher; it is reattached at
        // the end on every path, including the encoding failure.
        editText.removeTextChangedListener(this);
        if(maxBytes > -1) {
            try {
                // Restore the previous text when the UTF-8 length exceeds the limit
                if (editText.getText().toString().getBytes("UTF-8").length > maxBytes) {
                    int curLength = editText.getText().length();
                    int pos = editText.getSelectionStart();

                    editText.setText(previousText);

                    // The cursor shifts left by the characters removed: 12 chars with the cursor
                    // at 10, restored to 9 chars, gives 10 + (9 - 12) = 7; a result of 0 or past
                    // the end puts it at the end.
                    int newPos = pos + (editText.getText().length() - curLength);
                    if (newPos > 0 && newPos <= editText.getText().length()) {
                        editText.setSelection(newPos);
                    } else {
                        editText.setSelection(editText.getText().length());
                    }

                    toast.show();
                }
            } catch (UnsupportedEncodingException ex) {
                Log.e(TAG, Log.getStackTraceString(ex));
            }
            previousText = null;
        }
        editText.addTextChangedListener(this);
    }
}
