/*
 * Lets the user pick an order-distance filter of 0 to 10 km from eleven radio buttons and applies
 * it as soon as one is tapped. onCreate requires a DATA type string, wires every button to
 * onClick, and for "DVRY_DISTANCE" sets the store/customer labels and shows the vg_distance0
 * group. onClick maps the tapped button to its km value, and applyDistance stores it, posts the
 * event and closes with RESULT_OK.
 */
package com.callatra.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class DistanceDialog extends BaseActivity  implements  View.OnClickListener{
    private RadioButton radioDistance0;
    private RadioButton radioDistance1;
    private RadioButton radioDistance2;
    private RadioButton radioDistance3;
    private RadioButton radioDistance4;
    private RadioButton radioDistance5;
    private RadioButton radioDistance6;
    private RadioButton radioDistance7;
    private RadioButton radioDistance8;
    private RadioButton radioDistance9;
    private RadioButton radioDistance10;

    private ViewGroup distanceGroup;

    private ImageView fromIcon;
    private ImageView toIcon;

    private TextView fromLabel;
    private TextView toLabel;

    /**
     * Taken from the DATA extra; the stored preference and the OrderAllInit event happen only when
     * it equals "DVRY_DISTANCE".
     */
    private String dataType;


    /*
        거리 데이터 적용
    */
    private void applyDistance(int distance){
        // Saves the choice under DVRY_DISTANCE_RANGE, then posts OrderAllInit on the shared event
        // bus so order lists reload with the new range.
        if( "DVRY_DISTANCE".equals(dataType) ) {
            PrefsStore.getInstance().putInt("DVRY_DISTANCE_RANGE", distance);

            Events.getBus().post(new Events.Event(Events.EventType.OrderAllInit));
        }

        // Zero is reported as "all orders" only while the 0 button is visible; otherwise the km
        // message is shown with the formatted number, e.g. "3km 이내…".
        if( radioDistance0.getVisibility() == View.VISIBLE && distance == 0){
            Toast.makeText(MannaApp.getAppContext(), "전체 주문이 보여집니다", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(MannaApp.getAppContext(), StringUtils.formatNumber(distance) + "km 이내의 주문만 보여집니다", Toast.LENGTH_SHORT).show();
        }

        // No intent data is attached, so callers learn the value from the stored preference, not
        // from the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view){
        // Each button id maps to its index in km, from rb_distance0 = 0 to rb_distance10 = 10; ids
        // not listed are ignored.
        if(view.getId() == R.id.rb_distance0){
            applyDistance(0);
        }else if(view.getId() == R.id.rb_distance1){
            applyDistance(1);
        }else if(view.getId() == R.id.rb_distance2){
            applyDistance(2);
        }else if(view.getId() == R.id.rb_distance3){
            applyDistance(3);
        }else if(view.getId() == R.id.rb_distance4){
            applyDistance(4);
        }else if(view.getId() == R.id.rb_distance5){
            applyDistance(5);
        }else if(view.getId() == R.id.rb_distance6){
            applyDistance(6);
        }else if(view.getId() == R.id.rb_distance7){
            applyDistance(7);
        }else if(view.getId() == R.id.rb_distance8){
            applyDistance(8);
        }else if(view.getId() == R.id.rb_distance9){
            applyDistance(9);
        }else if(view.getId() == R.id.rb_distance10){
            applyDistance(10);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a DATA type the dialog closes before any layout is set, so none of the view
        // fields are assigned.
        dataType = getIntent().getStringExtra("DATA");
        if (AppUtility.isEmptyString(dataType)) {
            finish();
            return;
        }

        // These flags let the dialog appear over the lock screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_distance);

        // 아이콘 설정
        fromIcon = findViewById(R.id.iv_from);
        toIcon = findViewById(R.id.iv_to);

        // 텍스트 선언
        fromLabel = findViewById(R.id.tv_from);
        toLabel = findViewById(R.id.tv_to);

        // 행 영역
        radioDistance0 = findViewById(R.id.rb_distance0);
        // All eleven buttons share this activity as their listener, so one tap applies the value
        // and finishes.
        radioDistance0.setOnClickListener(this);
        radioDistance1 = findViewById(R.id.rb_distance1);
        radioDistance1.setOnClickListener(this);
        radioDistance2 = findViewById(R.id.rb_distance2);
        radioDistance2.setOnClickListener(this);
        radioDistance3 = findViewById(R.id.rb_distance3);
        radioDistance3.setOnClickListener(this);
        radioDistance4 = findViewById(R.id.rb_distance4);
        radioDistance4.setOnClickListener(this);
        radioDistance5 = findViewById(R.id.rb_distance5);
        radioDistance5.setOnClickListener(this);
        radioDistance6 = findViewById(R.id.rb_distance6);
        radioDistance6.setOnClickListener(this);
        radioDistance7 = findViewById(R.id.rb_distance7);
        radioDistance7.setOnClickListener(this);
        radioDistance8 = findViewById(R.id.rb_distance8);
        radioDistance8.setOnClickListener(this);
        radioDistance9 = findViewById(R.id.rb_distance9);
        radioDistance9.setOnClickListener(this);
        radioDistance10 = findViewById(R.id.rb_distance10);
        radioDistance10.setOnClickListener(this);

        distanceGroup = findViewById(R.id.vg_distance0);

        // Other data types keep the layout's own icons, labels and vg_distance0 visibility.
        if( "DVRY_DISTANCE".equals(dataType) ){
            // 배달 거리 설정인 경우
            fromIcon.setBackgroundResource(R.drawable.icn_top_location_red);
            fromLabel.setTextColor(getResources().getColor(R.color.color_21));
            fromLabel.setText("가맹점");

            toIcon.setBackgroundResource(R.drawable.icn_top_location_grn);
            toLabel.setTextColor(getResources().getColor(R.color.color_43));
            toLabel.setText("고객");

            distanceGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
