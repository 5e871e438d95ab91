/*
 * Text field whose limit counts UTF-8 bytes instead of characters, taking that limit from the
 * view's android:maxLength setting and passing it to a ByteLengthTextWatcher.
 */
package fenriRa.hermes.commonActivity.view;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import fenriRa.hermes.commonActivity.watcher.ByteLengthTextWatcher;

public class EditTextVarchar extends AppCompatEditText {
    public EditTextVarchar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readMaxLength(context, attrs);
    }

    private void readMaxLength(Context context, AttributeSet attrs) {
        int maxLength = -1;
        if(attrs != null) {
            maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
            // If the attribute lookup finds nothing, the first LengthFilter the superclass
            // installed supplies the limit instead; with null attrs or no such filter the limit
            // stays -1, which turns the watcher's check off.
            if (maxLength==-1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (InputFilter filter : getFilters()) {
                    if (filter instanceof InputFilter.LengthFilter) {
                        maxLength = ((InputFilter.LengthFilter) filter).getMax();
                        break;
                    }
                }
            }
        }
        addTextChangedListener(new ByteLengthTextWatcher(context, this, maxLength));
    }
}
