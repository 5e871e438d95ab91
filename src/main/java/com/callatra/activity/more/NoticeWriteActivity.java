/*
 * Hosts the notice-writing screen: onCreate reads the notice type and optional notice detail from
 * the launching intent, closes at once when the type is empty, and otherwise picks the toolbar
 * title and places a NoticeWriteFragment built from both values. Activity results are passed on to
 * that fragment. finish plays a slide-out transition, and back goes through it as well.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callatra.entity.packet.ResNoticeDetail;
import com.callatra.fragment.more.NoticeWriteFragment;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 공지사항 작성 화면
 */
public class NoticeWriteActivity extends BaseActivity {
    private ResNoticeDetail.NoticeDetail noticeDetail;
    private String noticeType;

    /**
     * Set only after the type check passes in onCreate, so it stays null when the screen closed
     * early; onActivityResult checks for that before forwarding.
     */
    private NoticeWriteFragment noticeWriteFragment;

    /**
     * {@inheritDoc}
     */
    @Override
    public void finish() {
        super.finish();
        // Running after super.finish means every close path, including back and the early exit in
        // onCreate, slides the screen out to the right.
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (noticeWriteFragment != null) {
            noticeWriteFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        noticeType = getIntent().getStringExtra("NOTICE_TYPE");
        // getSerializableExtra returns null when the extra is absent, and that null is handed to
        // the fragment unchanged.
        noticeDetail = (ResNoticeDetail.NoticeDetail) getIntent().getSerializableExtra("NOTICE_DETAIL");

        // Returning before setContentView means no layout or fragment is ever created for an
        // intent without a type.
        if (AppUtility.isEmptyString(noticeType)) {
            finish();

            return;
        }

        setContentView(R.layout.activity_notice_write);
        // 공지 타입 "2" 는 총판 공지 작성
        setToolbarTitleRes("2".equals(noticeType) ? R.string.notice_br_write : R.string.notice_wk_write);

        noticeWriteFragment = NoticeWriteFragment.newInstance(noticeType, noticeDetail);

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fg_notice_write, noticeWriteFragment);
        fragmentTransaction.commit();
    }
}
