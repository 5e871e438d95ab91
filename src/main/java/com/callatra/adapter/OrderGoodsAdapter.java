/*
 * Shows the goods of one order in a RecyclerView, and each row has its own nested list of options.
 * The constructor picks one of two server queries by succType and sends it through TcpManager. The
 * reply is parsed on the UI thread into ResGoods.Goods rows, and each row holds the option rows
 * whose ordGoodsNo matches its own; the result is handed to setGoodsList. The host, a BaseActivity
 * or a BaseFragment, supplies the progress indicator and the activity used to reach the UI thread.
 * OrderGoodsListener is told about row counts and taps.
 */
package com.callatra.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsOption;
import com.callatra.entity.packet.ResOrderGoods;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * 주문 상세에 보여줄 상품 어댑터 (UI 포함)
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder> {
    /**
     * Log tag passed to AppLogger in bind and reply errors.
     */
    private final String tag = OrderGoodsAdapter.class.getSimpleName();

    /**
     * Expected to be a BaseActivity or a BaseFragment; any other object makes getActivity return
     * null and the progress calls do nothing.
     */
    private Object host;

    private ArrayList<ResGoods.Goods> goods = new ArrayList<>();
    /**
     * Must be non-null, because the constructor calls it right away.
     */
    private OrderGoodsListener listener;

    /**
     * Reports a count of 0 before any data arrives, then starts loading; rows appear later through
     * the network callback, which reports the count again when a reply is applied.
     */
    public OrderGoodsAdapter(Object host, String aoNo, String odNo, int succType, OrderGoodsListener l) {
        this.host = host;
        listener = l;
        listener.onCountChanged( goods.size() );

        loadGoods(aoNo, odNo, succType);


    }

    /**
     * Resolves the activity behind the host; for a fragment this is whatever its getActivity
     * returns at call time, so a detached fragment yields null and the network callbacks then
     * ignore their reply.
     */
    private Activity getActivity() {
        Activity a = null;

        if( host instanceof BaseActivity ) {
            a = (BaseActivity)host;

        } else if( host instanceof BaseFragment) {
            a = ((BaseFragment)host).getActivity();
        }

        return a;
    }

    /**
     * Forwards to the host's own progress indicator; a host of any other type shows nothing.
     */
    private void showProgress() {
        if( host instanceof BaseActivity ) {
            ((BaseActivity)host).showProgress();

        } else if( host instanceof BaseFragment) {
            ((BaseFragment)host).showProgress();
        }
    }

    private void hideProgress() {
        if( host instanceof BaseActivity ) {
            ((BaseActivity)host).hideProgress();

        } else if( host instanceof BaseFragment) {
            ((BaseFragment)host).hideProgress();
        }
    }

    /**
     * Replaces all rows, and null clears them. The listener hears the new count before the
     * RecyclerView is told to redraw.
     */
    public void setGoodsList(List<ResGoods.Goods> goodsList) {
        goods.clear();

        if( goodsList != null ) goods.addAll( goodsList );

        listener.onCountChanged( goods.size() );

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list, not a copy; edits made through it bypass
     * notifyDataSetChanged and onCountChanged.
     */
    public List<ResGoods.Goods> getGoodsList() {
        return goods;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // Rows that AppUtility treats as empty are skipped, and the view keeps whatever it showed
        // before.
        if( AppUtility.isEmptyValue(holder) ) return;

        final ResGoods.Goods g = goods.get(position);
        if( AppUtility.isEmptyValue(g) ) return;

        // A failure while filling a row is logged and swallowed, so one bad item does not crash
        // the whole list.
        try {
            holder.bind(g);
            // The click listener is set again on every bind, so a recycled view reports the goods
            // now at its position.
            holder.itemView.setOnClickListener( (v) -> {
                onGoodsClick(g, v);
            });
        }
        catch( Exception e ) {
            AppLogger.logError(tag, "onBindViewHolder", e);
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_detail_goods, parent, false);
        return new GoodsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        if( goods != null ) return goods.size();

        return 0;
    }

    /**
     * Both order keys must be non-empty or nothing is sent. succType 1 queries ST01_04_V01 and 3
     * queries A301_13_V01. Any other value, for example 2, sends nothing, so the list stays empty
     * after the constructor's count of 0.
     */
    private void loadGoods(String aoNo, String odNo, int succType ) {
        if (AppUtility.isEmptyString(aoNo) || AppUtility.isEmptyString(odNo)) return;

        switch (succType) {
            case 1:
                requestOrderGoods(aoNo, odNo);
                break;

            case 3:
                requestOrderGoodsV2(aoNo, odNo);
                break;

            default:
                break;
        }

    }

    /**
     * 주문 상품 목록 조회 (ST01_04_V01)
     */
    private void requestOrderGoods(String aoNo, String odNo) {
        showProgress();

        // Each field is followed by the U+2502 separator, in the order aoNo, user id, odNo; for
        // example aoNo A1, user U9 and odNo O5 become A1│U9│O5│.
        String aoNo2 = aoNo + "\u2502";
        String stNo = SessionStore.getInstance().getUserId() + "\u2502";
        String odNo2 = odNo + "\u2502";
        // The key is built once and given to both buildRequest and sendTcp.
        final String tcpKey = MessageHelper.nextTcpCount();
        String input = JsonParser.getInstance().buildRequest("AAD1",
                "ST01_04_V01",
                aoNo2 + stNo + odNo2, tcpKey);

        TcpManager.getInstance().sendTcp(tcpKey, input, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                // The reply may arrive after the host is gone; when no activity can be reached,
                // the reply is ignored.
                Activity activity = getActivity();
                if (activity == null) return;
                // The work moves to the main thread because setGoodsList notifies the RecyclerView
                // and Toast touches views, and both must happen there.
                activity.runOnUiThread( () -> {
                    try {

                        ResOrderGoods res = JsonParser.getInstance().fromJson(body, ResOrderGoods.class);

                        // Only outCode "1" counts as success; any other code shows the server's
                        // outMsg and leaves the current rows unchanged.
                        if ("1".equals(res.getOutCode())) {
                            ArrayList<ResGoods.Goods> dataList = new ArrayList<>();

                            // goodsList
                            if (!AppUtility.isEmptyList(res.getGoodsList())) {
                                for (ResOrderGoods.Goods item : res.getGoodsList()) {
                                    // A goods row is dropped only when it has no name and its
                                    // stGoodsNo is empty or "0"; for example, stGoodsNo "0" with
                                    // the name Latte is kept.
                                    if ((AppUtility.isEmptyString(item.getStGoodsNo()) || item.getStGoodsNo().equals("0"))
                                            && (AppUtility.isEmptyString(item.getGoodsName()))) continue;

                                    // Item 데이터 구성(행)
                                    ResGoods.Goods goods = new ResGoods.Goods();
                                    goods.setStGoodsNo(item.getStGoodsNo());
                                    goods.setGoodsName(item.getGoodsName());
                                    // The order count arrives as text and is stored as an int
                                    // through parseIntSafe.
                                    goods.setOrdCnt(StringUtils.parseIntSafe(item.getOrdCnt()));
                                    goods.setOrdPrice(item.getOrdPrice());

                                    goods.setOption1No(item.getOption1No());
                                    goods.setOption1Name(item.getOption1Name());
                                    goods.setOption1Price(item.getOption1Price());

                                    goods.setOption2No(item.getOption2No());
                                    goods.setOption2Name(item.getOption2Name());
                                    goods.setOption2Price(item.getOption2Price());

                                    goods.setOption3No(item.getOption3No());
                                    goods.setOption3Name(item.getOption3Name());
                                    goods.setOption3Price(item.getOption3Price());

                                    goods.setOption4No(item.getOption4No());
                                    goods.setOption4Name(item.getOption4Name());
                                    goods.setOption4Price(item.getOption4Price());

                                    // This ordGoodsNo is the key that ties the option rows below
                                    // to this goods row.
                                    goods.setOrdGoodsNo(item.getOrdGoodsNo());      // ordGoods No - Key

                                    goods.setAddGoodsList(new ArrayList<>());
                                    // Item 데이터 구성(열) - 옵션리스트

                                    // 옵션리스트중 해당OrdGoodsNo만 매칭
                                    for (ResOrderGoods.AddGoods addItem : res.getAddGoodsList()) {
                                        // The whole option list is scanned for every goods row. An
                                        // option row is dropped when stGoodsOpNo is empty, or when
                                        // it is "0" and the option has no name.
                                        if (AppUtility.isEmptyString(addItem.getStGoodsOpNo())
                                                || (addItem.getStGoodsOpNo().equals("0") && AppUtility.isEmptyString(addItem.getAddGoodsName()))
                                        ) continue;

                                        // Only options whose ordGoodsNo equals this row's are
                                        // attached to it.
                                        if (!goods.getOrdGoodsNo().equals(addItem.getOrdGoodsNo())) continue;
                                        ResGoodsOption.Option opt = new ResGoodsOption.Option();
                                        opt.setStGoodsNo(addItem.getStGoodsNo());
                                        opt.setStGoodsOpNo(addItem.getStGoodsOpNo());
                                        opt.setOptionName(addItem.getAddGoodsName());
                                        opt.setOrdCnt(addItem.getAddGoodsCnt());

                                        opt.setOptionPrice(addItem.getAddGoodsPrice());

                                        opt.setAddGoodsNo(addItem.getAddGoodsNo());
                                        opt.setOrdGoodsNo(addItem.getOrdGoodsNo());
                                        goods.getAddGoodsList().add(opt);
                                    }

                                    dataList.add(goods);
                                }
                            }

                            // A success reply with an empty goodsList still calls setGoodsList,
                            // which clears the rows and reports 0.
                            setGoodsList( dataList );
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Parse or mapping errors are logged and shown as a generic error toast
                        // instead of the server message.
                        AppLogger.logError(tag, "getOrdGoodsList succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                    finally {
                        // Progress is hidden after success, server error and exception alike.
                        hideProgress();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // Failure handling also needs an activity to reach the UI thread.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    hideProgress();
                    // On a network failure the previous list stays and the message is shown
                    // through MessageHelper.
                    MessageHelper.showToastWithMode(message, "", "Y");
                });
            }
        });
    }
    /**
     * 주문 상품 목록 조회 (A301_13_V01)
     */
    private void requestOrderGoodsV2(String aoNo, String odNo) {
        // Uses the same request layout and reply mapping as requestOrderGoods, but sends it as
        // A301_13_V01.
        showProgress();

        String aoNo2 = aoNo + "\u2502";
        String stNo = SessionStore.getInstance().getUserId() + "\u2502";
        String odNo2 = odNo + "\u2502";
        final String tcpKey = MessageHelper.nextTcpCount();
        String input = JsonParser.getInstance().buildRequest("AAD1",
                "A301_13_V01",
                aoNo2 + stNo + odNo2, tcpKey);

        TcpManager.getInstance().sendTcp(tcpKey, input, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread( () -> {
                    try {

                        ResOrderGoods res = JsonParser.getInstance().fromJson(body, ResOrderGoods.class);

                        if ("1".equals(res.getOutCode())) {
                            ArrayList<ResGoods.Goods> dataList = new ArrayList<>();

                            // goodsList
                            if (!AppUtility.isEmptyList(res.getGoodsList())) {
                                for (ResOrderGoods.Goods item : res.getGoodsList()) {
                                    // Goods rows are dropped by the same rule as in the
                                    // ST01_04_V01 path.
                                    if ((AppUtility.isEmptyString(item.getStGoodsNo()) || item.getStGoodsNo().equals("0"))
                                            && (AppUtility.isEmptyString(item.getGoodsName()))) continue;

                                    // Item 데이터 구성(행)
                                    ResGoods.Goods goods = new ResGoods.Goods();
                                    goods.setStGoodsNo(item.getStGoodsNo());
                                    goods.setGoodsName(item.getGoodsName());
                                    goods.setOrdCnt(StringUtils.parseIntSafe(item.getOrdCnt()));
                                    goods.setOrdPrice(item.getOrdPrice());

                                    goods.setOption1No(item.getOption1No());
                                    goods.setOption1Name(item.getOption1Name());
                                    goods.setOption1Price(item.getOption1Price());

                                    goods.setOption2No(item.getOption2No());
                                    goods.setOption2Name(item.getOption2Name());
                                    goods.setOption2Price(item.getOption2Price());

                                    goods.setOption3No(item.getOption3No());
                                    goods.setOption3Name(item.getOption3Name());
                                    goods.setOption3Price(item.getOption3Price());

                                    goods.setOption4No(item.getOption4No());
                                    goods.setOption4Name(item.getOption4Name());
                                    goods.setOption4Price(item.getOption4Price());

                                    goods.setOrdGoodsNo(item.getOrdGoodsNo());      // ordGoods No - Key

                                    goods.setAddGoodsList(new ArrayList<>());

                                    // Item 데이터 구성(열) - 옵션리스트
                                    // 옵션리스트중 해당OrdGoodsNo만 매칭
                                    for (ResOrderGoods.AddGoods addItem : res.getAddGoodsList()) {

                                        // Unlike the ST01_04_V01 path, option rows are not
                                        // filtered by stGoodsOpNo or name here; every row whose
                                        // ordGoodsNo matches is attached.
                                        if (!goods.getOrdGoodsNo().equals(addItem.getOrdGoodsNo())) continue;
                                        ResGoodsOption.Option opt = new ResGoodsOption.Option();
                                        opt.setStGoodsNo(addItem.getStGoodsNo());
                                        opt.setStGoodsOpNo(addItem.getStGoodsOpNo());
                                        opt.setOptionName(addItem.getAddGoodsName());
                                        opt.setOrdCnt(addItem.getAddGoodsCnt());
                                        opt.setOptionPrice(addItem.getAddGoodsPrice());

                                        opt.setOrdGoodsNo(addItem.getOrdGoodsNo());

                                        opt.setAddGoodsNo(addItem.getAddGoodsNo());

                                        goods.getAddGoodsList().add(opt);
                                    }

                                    dataList.add(goods);
                                }
                            }

                            setGoodsList( dataList );
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        AppLogger.logError(tag, "getOrdGoodsList succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                    finally {
                        // Progress is hidden here whatever the outcome of parsing.
                        hideProgress();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    hideProgress();
                    MessageHelper.showToastWithMode(message, "", "Y");
                });
            }
        });
    }

    /**
     * A tap on a row that AppUtility treats as empty only refreshes the list; otherwise the row's
     * goods is passed to the listener.
     */
    private void onGoodsClick(ResGoods.Goods goods, View view) {
        if( AppUtility.isEmptyValue(goods) ) {
            notifyDataSetChanged();

            return;
        }

        listener.onGoodsSelected(goods);
    }

    /**
     * 상품 아이템(RecyclerView.ViewHolder)
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once in the constructor and reused on every bind.
         */
        private final TextView nameView;
        private final TextView priceView;
        private final TextView countView;
        private final TextView sumView;
        private final RecyclerView optionList;

        /**
         * The unit price is the goods price plus the four fixed option prices, parsed as floats,
         * and the line sum multiplies it by ordCnt. For example, ordPrice 3000 with option prices
         * 500, 0, 0, 0 and ordCnt 2 shows 3500 and 7000. The add-goods options are not part of
         * this price; they show their own sums in the nested list.
         */
        public void bind(ResGoods.Goods goods) {
            this.nameView.setText(goods.getGoodsName());
            float price = StringUtils.parseFloatSafe(goods.getOrdPrice()) +
                    StringUtils.parseFloatSafe(goods.getOption1Price()) +
                    StringUtils.parseFloatSafe(goods.getOption2Price()) +
                    StringUtils.parseFloatSafe(goods.getOption3Price()) +
                    StringUtils.parseFloatSafe(goods.getOption4Price());
            this.priceView.setText(MoneyFormatter.formatAmountFloat(price));
            // ordCnt is an int, so it is turned into text first, because setText with an int would
            // treat it as a resource id.
            this.countView.setText(goods.getOrdCnt() + "");
            this.sumView.setText(MoneyFormatter.formatAmountFloat(price * goods.getOrdCnt()));

            // 옵션 목록 표시
            bindOptions(goods.getAddGoodsList());
        }

        /**
         * A new OptionAdapter and layout manager are attached on each bind, so a recycled row
         * never keeps the options of the goods it held before; an empty list hides the nested view
         * instead.
         */
        private void bindOptions(ArrayList<ResGoodsOption.Option> options) {
            if( !AppUtility.isEmptyList(options) ) {

                // option item list
                OptionAdapter adp = new OptionAdapter();
                optionList.setAdapter(adp);
                optionList.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));
                adp.setOptions(options);
                optionList.setVisibility(View.VISIBLE);
            }

            else optionList.setVisibility(View.GONE);
        }

        private GoodsViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
            this.priceView = (TextView) view.findViewById(R.id.tv_goods_price);
            this.countView = (TextView) view.findViewById(R.id.tv_goods_cnt);
            this.sumView = (TextView) view.findViewById(R.id.tv_goods_price_sum);

            // The nested option list sits inside each goods row.
            optionList = (RecyclerView) view.findViewById(R.id.rv_option5);


        }
    }

    /**
     * Lists the add-goods options of one goods row; each instance belongs to a single
     * GoodsViewHolder bind.
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

        /**
         * Filled by copying from the caller's list in setOptions, never by sharing that list.
         */
        private List<ResGoodsOption.Option> options = Collections.synchronizedList(new ArrayList<>());

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_detail_goods_option5, parent, false);
            return new OptionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            holder.bind(options.get(position));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        /**
         * Clears this list, copies the given rows in and redraws; the caller's list object is not
         * kept.
         */
        public void setOptions(ArrayList<ResGoodsOption.Option> options) {
            this.options.clear();
            this.options.addAll(options);
            notifyDataSetChanged();
        }


        class OptionViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameView;
            private final TextView priceView;
            private final TextView countView;
            private final TextView sumView;

            /**
             * The price text is MoneyFormatter.format of the raw string, while the sum is price
             * times count, computed as floats; for example, price "500" and count "3" show 1500.
             * The count string is shown as it is.
             */
            public void bind(ResGoodsOption.Option option) {
                this.nameView.setText(option.getOptionName());
                this.priceView.setText(MoneyFormatter.format(option.getOptionPrice()));
                this.countView.setText(option.getOrdCnt());
                this.sumView.setText(MoneyFormatter.formatAmountFloat(
                        StringUtils.parseFloatSafe(option.getOptionPrice()) * StringUtils.parseFloatSafe(option.getOrdCnt())));
            }

            private OptionViewHolder(View view) {
                super(view);
                this.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
                this.priceView = (TextView) view.findViewById(R.id.tv_goods_price);
                this.countView = (TextView) view.findViewById(R.id.tv_goods_cnt);
                this.sumView = (TextView) view.findViewById(R.id.tv_goods_price_sum);
            }

        }
    }


    /**
     * onCountChanged fires from the constructor and from every setGoodsList; onGoodsSelected fires
     * when a non-empty row is tapped.
     */
    public interface OrderGoodsListener {
        void onGoodsSelected(ResGoods.Goods goods);
        void onCountChanged(int cnt);
    }

}
