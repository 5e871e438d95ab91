/*
 * Keeps an amount field grouped with commas by rewriting the whole text in a TextWatcher after
 * each edit, while getString hands back the bare digits.
 */
package fenriRa.hermes.commonActivity.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount field that groups the digits with commas while typing ("1234567" shows "1,234,567").
 */
public class EditTextNumber extends AppCompatEditText {

    public EditTextNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        // Only the exact plain number type matches; if flags such as signed or decimal are added,
        // the key listener is left as it is.
        if (getInputType() == InputType.TYPE_CLASS_NUMBER) {
            // The commas put in by the watcher must pass the key listener too.
            setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
        }
        addTextChangedListener(new CommaTextWatcher());
    }

    public String getString() {
        // Returns the digits without commas.
        return getText() == null ? "" : getText().toString().replaceAll(",", "");
    }

    /**
     * Rewrites the text as grouped digits after every edit, keeping the cursor behind the same
     * digit. Leading zeros are dropped ("007" shows "7").
     */
    private class CommaTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // getSelectionEnd is -1 when there is no selection, which is read as the end of the
            // text.
            int cursor = getSelectionEnd() < 0 ? text.length() : Math.min(getSelectionEnd(), text.length());
            // The cursor is tracked as a count of digits before it, since commas move but the
            // digits keep their order.
            int digitsBeforeCursor = text.substring(0, cursor).replaceAll("[^0-9]", "").length();

            String digits = text.replaceAll("[^0-9]", "");
            // The lookahead keeps one zero, so "000" becomes "0" rather than "".
            String trimmed = digits.replaceFirst("^0+(?=[0-9])", "");
            // The removed zeros all stood at the front; if the cursor sat among them, as in
            // "0|07", the count goes to -1 and is clamped to 0 below.
            digitsBeforeCursor -= digits.length() - trimmed.length();

            // A computed negative amount keeps its sign (typing allows digits only).
            StringBuilder formatted = new StringBuilder(text.startsWith("-") && !trimmed.isEmpty() ? "-" : "");
            for (int i = 0; i < trimmed.length(); i++) {
                // A comma goes before each digit that has a multiple of three digits after it: for
                // "12345" it lands before index 2, giving "12,345".
                if (i > 0 && (trimmed.length() - i) % 3 == 0) {
                    formatted.append(',');
                }
                formatted.append(trimmed.charAt(i));
            }
            if (formatted.toString().equals(text)) {
                return;
            }

            // Detached so that the replace below does not call this watcher again.
            removeTextChangedListener(this);
            s.replace(0, s.length(), formatted);
            int position = 0;
            // Walks forward past the same number of digits as before, skipping commas and the
            // sign: "1,2345" with the cursor at the end (5 digits) ends at position 6 of "12,345".
            for (int seen = 0; position < formatted.length() && seen < Math.max(digitsBeforeCursor, 0); position++) {
                if (formatted.charAt(position) != ',' && formatted.charAt(position) != '-') seen++;
            }
            setSelection(Math.min(position, getText().length()));
            addTextChangedListener(this);
        }
    }
}
