/*
 * Dialog-style activity for editing one line of text. It shows the "TITLE" and "TEXT" extras, and
 * on OK returns the edited text as a "TEXT" result extra with RESULT_OK. Cancel, or OK with empty
 * text, finishes without setting a result, so the caller gets the activity's default canceled
 * result.
 */
package fenriRa.hermes.commonActivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import lib.common.util.CommonUtil;

public class MEditTextDialog extends AppCompatActivity implements View.OnClickListener {

    private EditText editText;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.btnOk) {
                // Empty input is treated like cancel, so the caller never receives an empty
                // string.
                if(CommonUtil.isEmpty(editText.getText().toString())) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("TEXT", editText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
        } else if (id == ViewIdRes.btnCancel) {
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the dialog appear over the lock screen, dismiss the keyguard and
        // turn the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD + WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutRes.editTextLayout);

        // The empty defaults stay only if reading the extras throws; an extra that is absent sets
        // the value to null instead.
        String title = "";
        String text = "";

        try {
            title = getIntent().getStringExtra("TITLE");
            text = getIntent().getStringExtra("TEXT");
        } catch (Exception ex) {}

        AppCompatTextView labelTitle = (AppCompatTextView)findViewById(ViewIdRes.labelTitle);
        labelTitle.setText(title);

        editText = (EditText)findViewById(ViewIdRes.editText);
        editText.setText(text);

        findViewById(ViewIdRes.btnOk).setOnClickListener(this);
        findViewById(ViewIdRes.btnCancel).setOnClickListener(this);
    }
}
