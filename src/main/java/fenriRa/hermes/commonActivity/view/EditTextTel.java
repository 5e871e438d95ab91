/*
 * Phone-number input field that caps text at 15 characters and attaches a PhoneTextWatcher to
 * insert hyphens while typing; getString returns the text with every '-' removed.
 */
package fenriRa.hermes.commonActivity.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import fenriRa.hermes.commonActivity.watcher.PhoneTextWatcher;

public class EditTextTel extends AppCompatEditText {

    public EditTextTel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        // Only an input type exactly equal to TYPE_CLASS_NUMBER gets the extra '-' and '*' keys;
        // any variation or flag bits skip this.
        if (getInputType() == InputType.TYPE_CLASS_NUMBER) {
            setKeyListener(DigitsKeyListener.getInstance("0123456789-*"));
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        addTextChangedListener(new PhoneTextWatcher(this));
    }

    public String getString() {
        return getText().toString().replaceAll("-", "");
    }
}
