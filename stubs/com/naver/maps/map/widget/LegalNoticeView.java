package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.TextView;

import com.naver.maps.map.StringIds;

/**
 * Stand-in for the Naver Map SDK's legal notice panel (com.naver.maps:map-sdk is not served here),
 * which LogoView shows in a dialog when the logo is tapped: the map data notice as plain text.
 */
public class LegalNoticeView extends TextView {

    public LegalNoticeView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setText(StringIds.legalNotice);
    }
}
