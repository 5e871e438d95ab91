/*
 * Collects a message text, checks it against a length limit from resources, and returns it to the
 * caller as the activity result. The send button returns the text with the message type it
 * received. The close button finishes without setting a result.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import lib.common.res.ResourceUtil;

import com.callatra.util.InputValidator;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class RealMessageSendDialog extends BaseActivity {
    private EditText messageInput;
    /**
     * Read from the incoming MSG_TYPE extra, 0 when absent, and returned unchanged with the text.
     */
    private int messageType;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_msg_send) {
                if (validateMessage()) {
                    Intent msg = new Intent();
                    msg.putExtra("MSG_CONTENT", messageInput.getText().toString());
                    msg.putExtra("MSG_TYPE", messageType);
                    // Only a valid message produces RESULT_OK, so callers can ignore other
                    // results.
                    setResult(RESULT_OK, msg);

                    finish();
                }
            }
            else if (v.getId() == R.id.btn_msg_close) {
                finish();
            }
        }

    };


    private boolean validateMessage() {
        String msgCont = messageInput.getText().toString();
        String language, fieldName;

        // The rule string is "null|max:" followed by the integer resource limit; the EditText is
        // passed so the validator can act on the field.
        language = "null|max:" + ResourceUtil.getInteger(R.integer.SY_MESSAGE_MSG_CONTENT);
        fieldName = "메세지 내용";

        if (InputValidator.validate(msgCont, fieldName, language, messageInput)) {
            return true;

        }
        else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing for the soft keyboard keeps the input and buttons visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_realmessage_send);
        messageType = getIntent().getIntExtra("MSG_TYPE", 0);
        messageInput = findViewById(R.id.et_message_content);
        findViewById(R.id.btn_msg_send).setOnClickListener(clickListener);
        findViewById(R.id.btn_msg_close).setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
