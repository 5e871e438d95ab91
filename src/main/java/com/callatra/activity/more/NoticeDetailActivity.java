/*
 * Opens one notice, identified by the "NOTICE_TYPE" and "NOTICE_SEQ_NO" extras, in a
 * NoticeDetailFragment and forwards activity results to it. If either extra is missing or empty,
 * the screen closes before any layout is set.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.more.NoticeDetailFragment;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {

    private NoticeDetailFragment noticeFragment;
    String noticeType;
    String noticeSeqNo;

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null when onCreate finished early because an extra was missing.
        if(noticeFragment != null) {
            noticeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        noticeSeqNo = intent.getStringExtra("NOTICE_SEQ_NO");
        noticeType = intent.getStringExtra("NOTICE_TYPE");
        // Checked before setContentView, so an invalid launch never inflates the layout.
        if(AppUtility.isEmptyString(noticeType) || AppUtility.isEmptyString(noticeSeqNo)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_notice_detail);
        setToolbarTitleRes(R.string.notice_detail);

        // The fragment is given the type and sequence number that were just checked to be
        // non-empty.
        noticeFragment = NoticeDetailFragment.newInstance(noticeType, noticeSeqNo);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fg_notice_detail, noticeFragment);
        fragmentTransaction.commit();
    }
}
