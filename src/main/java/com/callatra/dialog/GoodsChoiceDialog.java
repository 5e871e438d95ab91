/*
 * Runs a step-by-step option picker for one goods item, shown as a transparent dialog-style
 * activity. onCreate reads the OPTION and GOODS extras, sorts the first option list into four
 * groups by option type, and opens the first group that has entries. A fifth, add-on step comes
 * after the groups. Every step reuses one RecyclerView, whose adapter showOptions reloads. onClick
 * copies the adapter's radio pick into the index field of the step being left, then moves to the
 * next or previous non-empty step, while add-on counts build up in selectedAddList through the
 * adapter's buttons. finishWithResult writes the picks and add-ons into the goods object and
 * returns it as the GOODS extra with RESULT_OK.
 */
package com.callatra.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsOption;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.AppUtility;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 선택주문 팝업
 * */

@SuppressWarnings("deprecation")
public class GoodsChoiceDialog extends BaseActivity implements View.OnClickListener {
    private ImageButton closeButton;//닫기 버튼
    private RecyclerView optionRecycler;//옵션 목록
    /**
     * One adapter serves all five steps, and its selectedIndex only holds the pick for the step
     * now on screen. That pick must be copied into selectedIndex1 to selectedIndex4 before the
     * step changes, or it is lost.
     */
    private OptionAdapter optionAdapter;
    private LinearLayoutCompat option1Layout;//옵션1 레이아웃
    private LinearLayoutCompat option2Layout;//옵션2 레이아웃
    private LinearLayoutCompat option3Layout;//옵션3 레이아웃
    private LinearLayoutCompat option4Layout;//옵션4 레이아웃
    private LinearLayoutCompat option5Layout;//옵션5 레이아웃
    private TextView option1Tab;//옵션1 타이틀
    private TextView option2Tab;//옵션2 타이틀
    private TextView option3Tab;//옵션3 타이틀
    private TextView option4Tab;//옵션4 타이틀
    private TextView goodsTitle;//상품명
    private RelativeLayout option2PrevLayout;//옵션2 레이아웃 버튼
    private RelativeLayout option2NextLayout;//옵션2 레이아웃 버튼
    private RelativeLayout option3PrevLayout;//옵션3 레이아웃 버튼
    private RelativeLayout option3NextLayout;//옵션3 레이아웃 버튼
    private RelativeLayout option4PrevLayout;//옵션4 레이아웃 버튼
    private RelativeLayout option4NextLayout;//옵션4 레이아웃 버튼
    private RelativeLayout option5PrevLayout;//옵션5 레이아웃 버튼
    private RelativeLayout option5NextLayout;//옵션5 레이아웃 버튼
    /**
     * getOptionList1 supplies the typed options that onCreate sorts into the four groups;
     * getOptionList2 is the add-on list shown on the last step.
     */
    private ResGoodsOption optionInfo; // 옵션 정보
    /**
     * Filled in onCreate with the optionInfo entries of option type "1"; types "2" to "4" go to
     * the next three lists, and any other type is shown in no step.
     */
    private ArrayList<ResGoodsOption.Option> option1List; //옵션1 정보
    private ArrayList<ResGoodsOption.Option> option2List; //옵션2 정보
    private ArrayList<ResGoodsOption.Option> option3List; //옵션3 정보
    private ArrayList<ResGoodsOption.Option> option4List; //옵션4 정보
    /**
     * Add-on options whose count is above zero. An option enters at count 1 through
     * addSelectedGoods and leaves when updateOrderCount is called with 0.
     */
    private ArrayList<ResGoodsOption.Option> selectedAddList; //추가상품 담기
    private ResGoods.Goods goods;
    /**
     * -1 means nothing is picked in that step; otherwise it is a position in option1List, which
     * finishWithResult reads. The next three fields work the same way for their own lists.
     */
    private int selectedIndex1 = -1;//선택된 옵션1의 index
    private int selectedIndex2 = -1;//선택된 옵션2의 index
    private int selectedIndex3 = -1;//선택된 옵션3의 index
    private int selectedIndex4 = -1;//선택된 옵션4의 index
    /**
     * Stays -1 and is only passed to showOptions when onCreate opens straight onto the add-on
     * step, which draws check boxes instead of radio buttons.
     */
    private int selectedAddIndex = -1;//선택된 추가상품의 index

    /**
     * 버튼 클릭시
     */
    @Override
    public void onClick(View v) {
        // Before handling the click, saves the adapter's current pick into the field of whichever
        // of steps 1 to 4 is visible. The add-on step has no single pick, so nothing is saved
        // while it shows. This is what lets showOptions restore a pick when the user returns to a
        // step.
        if (option1Layout.getVisibility() == View.VISIBLE) {
            selectedIndex1 = optionAdapter.getSelectedIndex();
        } else if (option2Layout.getVisibility() == View.VISIBLE) {
            selectedIndex2 = optionAdapter.getSelectedIndex();
        } else if (option3Layout.getVisibility() == View.VISIBLE) {
            selectedIndex3 = optionAdapter.getSelectedIndex();
        } else if (option4Layout.getVisibility() == View.VISIBLE) {
            selectedIndex4 = optionAdapter.getSelectedIndex();
        }

        if (v.getId() == R.id.btn_close) {//닫기버튼 클릭
            finish();
        } else if (v.getId() == R.id.tv_option1) {//옵션1 타이틀 클릭시
            selectOptionTab("옵션 1");
        } else if (v.getId() == R.id.ll_option1_next) {//옵션1 다음 버튼 클릭시
            // A step's next button requires a pick in that step. A tab click instead checks every
            // earlier step that has options, as seen further down.
            if (selectedIndex1 == -1) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            // Next skips empty groups in the order 2, 3, 4, then the add-on step, and finishes
            // when nothing is left. Example: with only groups 1 and 3 and no add-ons, next on step
            // 1 opens step 3, and next there calls finishWithResult.
            if (!AppUtility.isEmptyValue(option2List)) {
                selectOptionTab("옵션 2");
            } else if (!AppUtility.isEmptyValue(option3List)) {
                selectOptionTab("옵션 3");
            } else if (!AppUtility.isEmptyValue(option4List)) {
                selectOptionTab("옵션 4");
            } else if (!AppUtility.isEmptyValue(optionInfo.getOptionList2())) {
                selectOptionTab("추가상품");
            } else {
                finishWithResult();
            }
        } else if (v.getId() == R.id.tv_option2) {//옵션2 타이틀 클릭시
            // A tab may jump ahead only when every earlier step that has options already has a
            // pick. An empty earlier group never blocks the jump.
            if (selectedIndex1 == -1 && !AppUtility.isEmptyValue(option1List)) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            selectOptionTab("옵션 2");
        } else if (v.getId() == R.id.ll_option2_next) {//옵션2 다음 버튼 클릭시
            if (selectedIndex2 == -1) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!AppUtility.isEmptyValue(option3List)) {
                selectOptionTab("옵션 3");
            } else if (!AppUtility.isEmptyValue(option4List)) {
                selectOptionTab("옵션 4");
            } else if (!AppUtility.isEmptyValue(optionInfo.getOptionList2())) {
                selectOptionTab("추가상품");
            } else {
                finishWithResult();
            }
        } else if (v.getId() == R.id.ll_option2_prev) {//옵션2 이전 버튼 클릭시
            // Previous goes to the nearest earlier step that has options. When there is none, it
            // only shows a toast and the current step stays.
            if (!AppUtility.isEmptyValue(option1List)) {
                selectOptionTab("옵션 1");
            } else {
                Toast.makeText(MannaApp.getAppContext(), "등록된 옵션1이 없습니다", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_option3) {//옵션3 타이틀 클릭시
            if (selectedIndex1 == -1 && !AppUtility.isEmptyValue(option1List)) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            } else if (selectedIndex2 == -1 && !AppUtility.isEmptyValue(option2List)) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            selectOptionTab("옵션 3");
        } else if (v.getId() == R.id.ll_option3_next) {//옵션3 다음 버튼 클릭시
            if (selectedIndex3 == -1) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!AppUtility.isEmptyValue(option4List)) {
                selectOptionTab("옵션 4");
            } else if (!AppUtility.isEmptyValue(optionInfo.getOptionList2())) {
                selectOptionTab("추가상품");
            } else {
                finishWithResult();
            }
        } else if (v.getId() == R.id.ll_option3_prev) { //이전버튼 클릭시
            // Same backward search as above, starting one step further on: group 2 first, then
            // group 1.
            if (!AppUtility.isEmptyValue(option2List)) {
                selectOptionTab("옵션 2");
            } else if (!AppUtility.isEmptyValue(option1List)) {
                selectOptionTab("옵션 1");
            } else {
                Toast.makeText(MannaApp.getAppContext(), "등록된 옵션이 없습니다", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_option4) {//옵션4 타이틀 클릭시
            // Checks steps 1 to 3 in order and reports only the first one that lacks a pick.
            if (selectedIndex1 == -1 && !AppUtility.isEmptyValue(option1List)) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            } else if (selectedIndex2 == -1 && !AppUtility.isEmptyValue(option2List)) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            } else if (selectedIndex3 == -1 && !AppUtility.isEmptyValue(option3List)) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            selectOptionTab("옵션 4");
        } else if (v.getId() == R.id.ll_option4_next) {//옵션4 다음 버튼 클릭시
            if (selectedIndex4 == -1) {
                Toast.makeText(context, R.string.ord_takeout_detail_goods_option_choice, Toast.LENGTH_SHORT).show();
                return;
            }
            // Step 4 is the last typed step, so next either opens the add-on step or finishes.
            if (!AppUtility.isEmptyValue(optionInfo.getOptionList2())) {
                selectOptionTab("추가상품");
            } else {
                finishWithResult();
            }
        } else if (v.getId() == R.id.ll_option4_prev) { //이전버튼 클릭시
            if (!AppUtility.isEmptyValue(option3List)) {
                selectOptionTab("옵션 3");
            } else if (!AppUtility.isEmptyValue(option2List)) {
                selectOptionTab("옵션 2");
            } else if (!AppUtility.isEmptyValue(option1List)) {
                selectOptionTab("옵션 1");
            } else {
                Toast.makeText(MannaApp.getAppContext(), "등록된 옵션이 없습니다", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.ll_option5_prev) { //이전버튼 클릭시
            // From the add-on step, previous walks back from group 4 to group 1 and opens the
            // first one with options.
            if (!AppUtility.isEmptyValue(option4List)) {
                selectOptionTab("옵션 4");
            }  else if (!AppUtility.isEmptyValue(option3List)) {
                selectOptionTab("옵션 3");
            }  else if (!AppUtility.isEmptyValue(option2List)) {
                selectOptionTab("옵션 2");
            } else if (!AppUtility.isEmptyValue(option1List)) {
                selectOptionTab("옵션 1");
            } else {
                Toast.makeText(MannaApp.getAppContext(), "등록된 옵션이 없습니다", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.ll_option5_next) { //다음버튼 클릭시
            // The add-on step needs no pick, so next finishes with whatever counts selectedAddList
            // holds.
            finishWithResult();
        }
    }

    /**
     * 옵션 탭 선택시
     */
    private void selectOptionTab(String tab) {
        // All four tab backgrounds are reset to white first, so only the tab chosen below ends
        // gray. The add-on step has no tab, so on that step all four stay white.
        option1Tab.setBackgroundResource(R.color.white);
        option2Tab.setBackgroundResource(R.color.white);
        option3Tab.setBackgroundResource(R.color.white);
        option4Tab.setBackgroundResource(R.color.white);
        // Exactly one of the five step layouts is left visible; onClick and the adapter read that
        // visibility to know the current step. A tab string that matches no case changes no layout
        // and only clears the tab highlight.
        if ("옵션 1".equals(tab)) {
            option1Layout.setVisibility(View.VISIBLE);
            option2Layout.setVisibility(View.GONE);
            option3Layout.setVisibility(View.GONE);
            option4Layout.setVisibility(View.GONE);
            option5Layout.setVisibility(View.GONE);
            option1Tab.setBackgroundResource(R.color.gray);
            showOptions(selectedIndex1, option1List);
        } else if ("옵션 2".equals(tab)) {
            option1Layout.setVisibility(View.GONE);
            option2Layout.setVisibility(View.VISIBLE);
            option3Layout.setVisibility(View.GONE);
            option4Layout.setVisibility(View.GONE);
            option5Layout.setVisibility(View.GONE);
            option2Tab.setBackgroundResource(R.color.gray);
            showOptions(selectedIndex2, option2List);
        } else if ("옵션 3".equals(tab)) {
            option1Layout.setVisibility(View.GONE);
            option2Layout.setVisibility(View.GONE);
            option3Layout.setVisibility(View.VISIBLE);
            option4Layout.setVisibility(View.GONE);
            option5Layout.setVisibility(View.GONE);
            option3Tab.setBackgroundResource(R.color.gray);
            showOptions(selectedIndex3, option3List);
        } else if ("옵션 4".equals(tab)) {
            option1Layout.setVisibility(View.GONE);
            option2Layout.setVisibility(View.GONE);
            option3Layout.setVisibility(View.GONE);
            option4Layout.setVisibility(View.VISIBLE);
            option5Layout.setVisibility(View.GONE);
            option4Tab.setBackgroundResource(R.color.gray);
            showOptions(selectedIndex4, option4List);
        } else if ("추가상품".equals(tab)) {
            option1Layout.setVisibility(View.GONE);
            option2Layout.setVisibility(View.GONE);
            option3Layout.setVisibility(View.GONE);
            option4Layout.setVisibility(View.GONE);
            option5Layout.setVisibility(View.VISIBLE);
            // Passes -1 so no radio row is marked. The layout above is made visible first, so the
            // rebind draws check boxes and counts for these rows.
            showOptions(-1, optionInfo.getOptionList2());
        }
    }

    /* 옵션 비교 */
    private boolean isSameOption(ResGoodsOption.Option option1, ResGoodsOption.Option option2) {
        // Two options count as the same add-on when their stGoodsNo values are equal under
        // StringUtils.isEqual; names and prices are not compared.
        if (StringUtils.isEqual(option1.getStGoodsNo(), option2.getStGoodsNo())) {
            return true;
        }
        return false;
    }

    /**
     * Finds the add-on in selectedAddList by isSameOption and writes the new count, as a string,
     * to both the shown option and the stored entry. A count of 0 resets the option to "0" and
     * removes the entry. An option not yet in the list is left unchanged, so a first increment
     * must go through addSelectedGoods.
     */
    private void updateOrderCount(ResGoodsOption.Option subOption, int cnt) {
        for (int i = 0; i < selectedAddList.size(); i++) {
            if (isSameOption(subOption, selectedAddList.get(i))) {
                if (cnt == 0) {
                    subOption.setOrdCnt("0");
                    // Returning right after the removal keeps the loop from reading the index that
                    // has just shifted.
                    selectedAddList.remove(i);
                    return;
                }
                subOption.setOrdCnt(StringUtils.intToString(cnt));
                selectedAddList.get(i).setOrdCnt(StringUtils.intToString(cnt));
                return;
            }

        }
    }

    /**
     * The index is set before setOptions because setOptions calls notifyDataSetChanged, and the
     * rebind reads selectedIndex to decide which radio button is checked.
     */
    private void showOptions(int selectedIndex, ArrayList<ResGoodsOption.Option> options) {
        optionAdapter.setSelectedIndex(selectedIndex);
        optionAdapter.setOptions(options);
    }

    /**
     * Stores the option object itself, so later count writes in updateOrderCount reach this stored
     * entry. The ordGoodsNo set here is replaced by the final key in finishWithResult.
     */
    private void addSelectedGoods(ResGoodsOption.Option subOption) {
        subOption.setOrdGoodsNo(goods.getOrdGoodsNo());
        subOption.setOrdCnt("1");
        selectedAddList.add(subOption);
    }

    /**
     * Builds the display name as the goods name followed by the picked option names in
     * parentheses, in step order. Example: goods "Coffee" with picks "Large" in step 1 and "Ice"
     * in step 3 becomes "Coffee(Large,Ice)". With no picks the name is unchanged.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        StringBuffer goodsName = new StringBuffer();
        goodsName.append(goods.getGoodsName());

        // The order count goes up by one each time the dialog finishes with a result.
        goods.setOrdCnt(goods.getOrdCnt() + 1);

        if (selectedIndex1 == -1 && selectedIndex2 == -1 && selectedIndex3 == -1 && selectedIndex4 == -1) {

        } else {
            goodsName.append("(");
            // Each step with a pick copies its option number, name and price into the goods fields
            // for that step. A comma is added only when a later step also has a pick, so no
            // trailing comma appears.
            if (selectedIndex1 != -1) {
                goodsName.append(option1List.get(selectedIndex1).getOptionName());
                goods.setOption1No(option1List.get(selectedIndex1).getStGoodsOpNo());
                goods.setOption1Name(option1List.get(selectedIndex1).getOptionName());
                goods.setOption1Price(option1List.get(selectedIndex1).getOptionPrice());
                if (selectedIndex2 != -1 || selectedIndex3 != -1 || selectedIndex4 != -1) {
                    goodsName.append(",");
                }
            }
            if (selectedIndex2 != -1) {
                goodsName.append(option2List.get(selectedIndex2).getOptionName());
                goods.setOption2No(option2List.get(selectedIndex2).getStGoodsOpNo());
                goods.setOption2Name(option2List.get(selectedIndex2).getOptionName());
                goods.setOption2Price(option2List.get(selectedIndex2).getOptionPrice());
                if (selectedIndex3 != -1 || selectedIndex4 != -1) {
                    goodsName.append(",");
                }
            }
            if (selectedIndex3 != -1) {
                goodsName.append(option3List.get(selectedIndex3).getOptionName());
                goods.setOption3No(option3List.get(selectedIndex3).getStGoodsOpNo());
                goods.setOption3Name(option3List.get(selectedIndex3).getOptionName());
                goods.setOption3Price(option3List.get(selectedIndex3).getOptionPrice());
                if (selectedIndex4 != -1) {
                    goodsName.append(",");
                }
            }
            if (selectedIndex4 != -1) {
                goodsName.append(option4List.get(selectedIndex4).getOptionName());
                goods.setOption4No(option4List.get(selectedIndex4).getStGoodsOpNo());
                goods.setOption4Name(option4List.get(selectedIndex4).getOptionName());
                goods.setOption4Price(option4List.get(selectedIndex4).getOptionPrice());
            }
            goodsName.append(")");
        }

        // The order price stays the base price: the goods lists, the order total and the server
        // add the four option prices to it themselves.
        goods.setGoodsName(goodsName.toString());
        // The order key is built from stGoodsNo and the four option numbers. The loop below then
        // stamps that key on every selected add-on, which ties the add-ons to this ordered line.
        goods.setOrdGoodsNo(
                goods.getStGoodsNo()
                        + goods.getOption1No()
                        + goods.getOption2No()
                        + goods.getOption3No()
                        + goods.getOption4No());

        if (!AppUtility.isEmptyValue(selectedAddList)) {
            for (int i = 0; i < selectedAddList.size(); i++) {
                selectedAddList.get(i).setOrdGoodsNo(goods.getOrdGoodsNo());
            }
        }
        // The goods object goes back with the add-on list attached, including when that list is
        // empty.
        goods.setAddGoodsList(selectedAddList);
        intent.putExtra("GOODS", goods);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Both extras are required. If either is missing, or the cast throws on a wrongly
            // typed extra, the empty-data toast shows and the activity finishes before any view is
            // set up.
            optionInfo = (ResGoodsOption) getIntent().getSerializableExtra("OPTION");
            goods = (ResGoods.Goods) getIntent().getSerializableExtra("GOODS");
            if (AppUtility.isEmptyValue(optionInfo) || AppUtility.isEmptyValue(goods)) {
                MessageHelper.showToast(R.string.error_param_empty_data);
                finish();
                return;
            }
        } catch (Exception e) {
            MessageHelper.showToast(R.string.error_param_empty_data);
            finish();
            return;
        }

        // These flags show the window over the lock screen and turn the screen on. The transparent
        // window background leaves only the layout's own panel visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_goods_choice);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        optionRecycler = findViewById(R.id.rv_option);
        option2Layout = findViewById(R.id.ll_option2);
        option3Layout = findViewById(R.id.ll_option3);
        option4Layout = findViewById(R.id.ll_option4);
        option5Layout = findViewById(R.id.ll_option5);
        // ll_option1 is the option-1 step whose visibility onClick and selectOptionTab check;
        // ll_option1_next is its next button.
        option1Layout = findViewById(R.id.ll_option1);
        findViewById(R.id.ll_option1_next).setOnClickListener(this);
        option2PrevLayout = findViewById(R.id.ll_option2_prev);
        option2PrevLayout.setOnClickListener(this);
        option2NextLayout = findViewById(R.id.ll_option2_next);
        option2NextLayout.setOnClickListener(this);
        option3PrevLayout = findViewById(R.id.ll_option3_prev);
        option3PrevLayout.setOnClickListener(this);
        option3NextLayout = findViewById(R.id.ll_option3_next);
        option3NextLayout.setOnClickListener(this);
        option4PrevLayout = findViewById(R.id.ll_option4_prev);
        option4PrevLayout.setOnClickListener(this);
        option4NextLayout = findViewById(R.id.ll_option4_next);
        option4NextLayout.setOnClickListener(this);
        option5PrevLayout = findViewById(R.id.ll_option5_prev);
        option5PrevLayout.setOnClickListener(this);
        option5NextLayout = findViewById(R.id.ll_option5_next);
        option5NextLayout.setOnClickListener(this);


        goodsTitle = findViewById(R.id.tv_goods_title);
        option1Tab = findViewById(R.id.tv_option1);
        option2Tab = findViewById(R.id.tv_option2);
        option3Tab = findViewById(R.id.tv_option3);
        option4Tab = findViewById(R.id.tv_option4);
        option1Tab.setOnClickListener(this);
        option2Tab.setOnClickListener(this);
        option3Tab.setOnClickListener(this);
        option4Tab.setOnClickListener(this);

        goodsTitle.setText(goods.getGoodsName());

        option1List = new ArrayList<>();
        option2List = new ArrayList<>();
        option3List = new ArrayList<>();
        option4List = new ArrayList<>();
        selectedAddList = new ArrayList<>();

        // Sorts the typed options into the four groups by comparing each entry's option type with
        // "1" to "4".
        for (ResGoodsOption.Option opt : optionInfo.getOptionList1()) {
            if (opt.getOptionType().equals("1")) {
                option1List.add(opt);
            } else if (opt.getOptionType().equals("2")) {
                option2List.add(opt);
            } else if (opt.getOptionType().equals("3")) {
                option3List.add(opt);
            } else if (opt.getOptionType().equals("4")) {
                option4List.add(opt);
            }
        }

        // 옵션이 없는 경우 옵션 TAB 숨김
        if (AppUtility.isEmptyValue(option1List)) {
            option1Tab.setVisibility(View.GONE);
        }
        if (AppUtility.isEmptyValue(option2List)) {
            option2Tab.setVisibility(View.GONE);
        }
        if (AppUtility.isEmptyValue(option3List)) {
            option3Tab.setVisibility(View.GONE);
        }
        if (AppUtility.isEmptyValue(option4List)) {
            option4Tab.setVisibility(View.GONE);
        }
        // The adapter must exist before selectOptionTab runs, because selectOptionTab calls
        // showOptions on it.
        optionAdapter = new OptionAdapter();
        optionRecycler.setAdapter(optionAdapter);
        optionRecycler.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));
        // Opens on the first group that has options. With no typed options at all, the dialog
        // starts on the add-on step.
        if (!AppUtility.isEmptyValue(option1List)) {
            selectOptionTab("옵션 1");
            showOptions(selectedIndex1, option1List);
        } else if (!AppUtility.isEmptyValue(option2List)) {
            selectOptionTab("옵션 2");
            showOptions(selectedIndex2, option2List);
        } else if (!AppUtility.isEmptyValue(option3List)) {
            selectOptionTab("옵션 3");
            showOptions(selectedIndex3, option3List);
        } else if (!AppUtility.isEmptyValue(option4List)) {
            selectOptionTab("옵션 4");
            showOptions(selectedIndex4, option4List);
        } else {
            selectOptionTab("추가상품");
            showOptions(selectedAddIndex, optionInfo.getOptionList2());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 옵션 어댑터
     * */
    private class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
        /**
         * Position of the checked radio row in the current list, or -1. Row and radio taps set it,
         * showOptions overwrites it, and onClick reads it back.
         */
        private int selectedIndex = -1; //선택된 Item index
        /**
         * Holds the adapter's own copy of the current step's options; setOptions clears and
         * refills this list rather than replacing it.
         */
        private List<ResGoodsOption.Option> options;

        public OptionAdapter() {
            options = Collections.synchronizedList(new ArrayList<ResGoodsOption.Option>());
        }

        /**
         * A null argument leaves the adapter empty, so getItemCount returns 0 and no rows are
         * drawn.
         */
        public void setOptions(ArrayList<ResGoodsOption.Option> options) {
            this.options.clear();
            if (options != null) {
                this.options.addAll(options);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return options.size();
        }


        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_choice_option, parent, false);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final OptionViewHolder holder, final int position) {
            // Binds the row's option and passes its position, which the radio check compares
            // against selectedIndex.
            holder.bind(options.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the add-on step a row tap does nothing. On steps 1 to 4 it marks that row
                    // and redraws every row, so the radio button checked before is cleared.
                    if (option5Layout.getVisibility() == View.VISIBLE) {

                    } else {
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }

                }
            });
        }

        /**
         * Item View Holder
         * */
        public class OptionViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView priceView;
            private final RadioButton radioButton;
            private final CheckBox checkBox;
            private final LinearLayoutCompat countLayout;
            private final TextView countView;
            private final ImageButton minusButton;
            private final ImageButton plusButton;

            public OptionViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_goods_name);
                priceView = itemView.findViewById(R.id.tv_goods_price);
                radioButton = itemView.findViewById(R.id.rb_choice);
                checkBox = itemView.findViewById(R.id.cb_choice);
                countLayout = itemView.findViewById(R.id.ll_cnt);
                countView = itemView.findViewById(R.id.tv_cnt);
                minusButton = itemView.findViewById(R.id.btn_minus);
                plusButton = itemView.findViewById(R.id.btn_plus);
            }

            /**
             * Holders are reused, so every bind first resets the controls to radio mode and then
             * switches to check box and count mode when the add-on layout is visible. For the same
             * reason, every listener is set again on each bind.
             */
            public void bind(ResGoodsOption.Option option, final int position) {
                nameView.setText(option.getOptionName());
                priceView.setText("+" + MoneyFormatter.format(option.getOptionPrice()));
                radioButton.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                if (option5Layout.getVisibility() == View.VISIBLE) {
                    radioButton.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                    countLayout.setVisibility(View.VISIBLE);
                    nameView.setText(nameView.getText().toString());
                    // The shown count comes from the option's own ordCnt, which addSelectedGoods
                    // and updateOrderCount keep up to date. That is how counts stay right after
                    // scrolling or leaving the step and coming back.
                    if (StringUtils.parseIntSafe(option.getOrdCnt()) > 0) {
                        countView.setText(option.getOrdCnt());
                        checkBox.setChecked(true);
                    } else {
                        countView.setText("0");
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        }
                    }
                } else {
                    if (selectedIndex == position) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }

                minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is read from the shown text. At 0 the tap is ignored; a drop
                        // to 0 unchecks the box and updateOrderCount removes the add-on.
                        int cnt = StringUtils.parseIntSafe(countView.getText().toString());
                        if (cnt == 0) {
                            return;
                        }

                        cnt--;
                        countView.setText(StringUtils.intToString(cnt));
                        if (cnt == 0) {
                            checkBox.setChecked(false);
                        }
                        updateOrderCount(option, cnt);
                    }
                });

                plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(true);
                        // The first increment, from 0 to 1, adds the option through
                        // addSelectedGoods, because updateOrderCount only changes entries already
                        // in the list. Example: the text "2" becomes 3, and updateOrderCount
                        // writes "3" to the option.
                        int cnt = StringUtils.parseIntSafe(countView.getText().toString());
                        cnt++;
                        if (cnt == 1) {
                            addSelectedGoods(option);
                        } else {
                            updateOrderCount(option, cnt);
                        }
                        countView.setText(StringUtils.intToString(cnt));
                    }
                });

                // On the add-on step, a tap on the name is passed on to the check box. On other
                // steps the name is made non-clickable, so a reused row does not keep the earlier
                // listener.
                if (option5Layout.getVisibility() == View.VISIBLE) {
                    nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.performClick();
                        }
                    });
                } else {
                    nameView.setOnClickListener(null);
                    nameView.setClickable(false);
                }

                // The radio button does what a row tap does, but without the add-on check; on the
                // add-on step this button is hidden.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedIndex = position;
                        OptionAdapter.this.notifyDataSetChanged();
                    }
                });
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking the box when the count is 0 sets it to 1 and adds the option;
                        // checking at a higher count changes nothing. Unchecking sets 0 and
                        // removes the option from selectedAddList.
                        if (checkBox.isChecked()) {
                            int cnt = StringUtils.parseIntSafe(countView.getText().toString());
                            if(cnt==0) {
                                countView.setText("1");
                                addSelectedGoods(option);
                            }
                        } else {
                            countView.setText("0");
                            updateOrderCount(option, 0);
                        }
                    }
                });
            }
        }
    }
}
