/*
 * Keeps a phone-number EditText formatted with hyphens. beforeTextChanged records the first
 * character an edit replaces, onTextChanged uses it so deleting a '-' also deletes the character
 * before it, and afterTextChanged strips everything but digits and '*' and reinserts hyphens based
 * on the length and a "02" prefix. The watcher is detached during that step so its own edits do
 * not retrigger it.
 */
package fenriRa.hermes.commonActivity.watcher;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class PhoneTextWatcher implements TextWatcher {

    private EditText editText;
    private Character previousChar;

    @SuppressLint("ShowToast")
    public PhoneTextWatcher(EditText editTextView) {
        this.editText = editTextView;
    }

    private void formatPhoneNumber(Editable editable) {
        // Keep only digits and '*'
        for (int i=0;i<editable.length();i++) {
            // '0' to '9' sit between '/' and ':' in ASCII, so this condition catches every
            // non-digit.
            if('/'>=editable.charAt(i) || editable.charAt(i)>=':') {
                if(editable.charAt(i) != '*') {
                    editable.delete(i, i + 1);
                    --i;
                }
            }
        }

        // len counts the cleaned text before any hyphen, while later insert positions include the
        // first hyphen, so "0212345678" (10) becomes 02-12345678, then 02-1234-5678 with the
        // insert at 7.
        int len = editable.length();
        if(editable.toString().startsWith("02")) {
            if(len >= 3) {
                editable.insert(2, "-");
            }

            if(6<=len && len<=9) {
                editable.insert(6, "-");
            } else if(len==10) {
                editable.insert(7, "-");
            } else if(len>=11) {
                editable.insert(8, "-");
            }
        } else {
            if(len>=4) {
                editable.insert(3, "-");
            }

            if(7<=len && len<=10) {
                editable.insert(7, "-");
            } else if(len==11) {
                editable.insert(8, "-");
            } else if(len>=12) {
                editable.insert(9, "-");
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A removed '-' also removes the character in front of it
        if(previousChar != null && previousChar == '-' && start>0) {
            // start>0 ensures a character exists before the removed position.
            editText.getText().delete(start-1, start);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(count > 0) {
            this.previousChar = s.charAt(start);
        } else {
            this.previousChar = null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.removeTextChangedListener(this);
        try {
            if(s.length() > 0) {
                formatPhoneNumber(s);
            }
        } catch (Exception e) {
            Log.e("TelTextWatcher", Log.getStackTraceString(e));
        }
        editText.addTextChangedListener(this);
    }
}
