/*
 * Lists the levels of the indoor zone selected on an attached NaverMap as a vertical, snapping
 * list and lets the user pick one. setMap subscribes to indoor selection changes, and each change
 * reaches updateLevels. updateLevels hides the list when nothing is selected, only moves the
 * highlight when the zone is unchanged, and otherwise builds a new LevelAdapter for the zone.
 * Tapping a row highlights it in the adapter and asks the map for that level's indoor view.
 * LevelLayoutManager makes smooth scrolls center the target row, and onMeasure sizes the view to a
 * whole number of rows, at most five.
 */
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.LayoutIds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.ViewIds;
import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorSelection;
import com.naver.maps.map.indoor.IndoorZone;

/**
 * NaverMap의 IndoorLevel 객체를 선택하는 뷰입니다.<br>
 * NaverMap과 연결됩니다.<br>
 * 실내지도 정보가 설정되지 않은 경우 보이지 않습니다.<br>
 * <br>
 * 레이아웃에서 다음 XML 태그를 이용할 수 있습니다.<br>
 * <pre class="prettyprint">
 * &lt;com.naver.maps.map.widget.IndoorLevelPickerView
 *     android:id="@+id/indoorLevelPickerView"
 *     android:layout_width="...."
 *     android:layout_height="...." /&gt;</pre>
 */
public class IndoorLevelPickerView extends FrameLayout {

    private NaverMap map;
    private RecyclerView levelList;
    private LevelAdapter adapter;
    /**
     * Display density and the 40 dp row height in pixels, both computed once in init for
     * onMeasure; density 2 gives itemHeight 80 px.
     */
    private float density;
    private float itemHeight;

    public IndoorLevelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Passes each selection, null included, to updateLevels, which hides the list for null.
     */
    private final NaverMap.OnIndoorSelectionChangeListener indoorListener = new NaverMap.OnIndoorSelectionChangeListener() {
        @Override
        public void onIndoorSelectionChange(IndoorSelection indoor) {
            updateLevels(indoor);
        }
    };

    private void init() {
        inflate(getContext(), LayoutIds.indoorLevelPicker, this);

        density = getResources().getDisplayMetrics().density;
        itemHeight = 40f * density;

        levelList = findViewById(ViewIds.indoorLevelList);
        levelList.setLayoutManager(new LevelLayoutManager(getContext()));

        // Snaps a flung list so that one row comes to rest at the center.
        LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(levelList);
    }

    private void updateLevels(IndoorSelection indoor) {
        // No selection: the adapter is dropped and the list is hidden, but this view itself stays
        // visible. The posted scroll below checks adapter for null because of this case.
        if (indoor == null) {
            adapter = null;
            levelList.setAdapter(null);
            levelList.setVisibility(GONE);
            return;
        }

        final IndoorZone zone = indoor.getZone();

        // Same zone: keeps the existing rows and only moves the highlight and scroll when the
        // level index differs from the adapter's.
        if (adapter != null && adapter.zone.equals(zone)) {
            if (adapter.selectedIndex != indoor.getLevelIndex()) {
                adapter.setSelectedIndex(indoor.getLevelIndex());
                levelList.smoothScrollToPosition(indoor.getLevelIndex());
            }
            return;
        }

        // New zone or first selection: a fresh adapter owns this zone and its starting index.
        adapter = new LevelAdapter(getContext(), zone, indoor.getLevelIndex());
        adapter.setOnLevelClickListener(new OnLevelClickListener() {
            @Override
            public void onLevelClick(int index) {
                NaverMap map = IndoorLevelPickerView.this.map;
                if (map == null) {
                    return;
                }
                // index is a row position in the adapter built for this same captured zone, so it
                // indexes zone.getLevels() directly.
                map.requestIndoorView(zone.getLevels()[index].getIndoorView());
            }
        });

        levelList.setAdapter(adapter);
        levelList.setVisibility(VISIBLE);

        // Posted so that it runs after the new adapter is attached. adapter is read when it runs,
        // so the scroll follows whichever adapter is current then, and it does nothing if the
        // selection was cleared in between.
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    return;
                }
                levelList.smoothScrollToPosition(adapter.getSelectedIndex());
            }
        });
    }

    /**
     * 연결된 {@link NaverMap} 객체를 반환합니다.
     *
     * @return 연결된 {@link NaverMap} 객체, 없는 경우 {@code null}
     */
    public NaverMap getMap() {
        return map;
    }

    /**
     * {@link NaverMap}과 연결합니다.<br>
     * {@code null}을 전달하면 연결을 해제합니다.
     *
     * @param map 연결할 {@link NaverMap} 객체
     */
    public void setMap(NaverMap map) {
        // Detaching removes the listener from the old map and hides the view; attaching subscribes
        // and applies the map's current selection immediately.
        if (this.map == map) {
            return;
        }
        if (map == null) {
            this.map.removeOnIndoorSelectionChangeListener(indoorListener);
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            map.addOnIndoorSelectionChangeListener(indoorListener);
            updateLevels(map.getIndoorSelection());
        }
        this.map = map;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height with an exact one made of whole rows plus the list padding. With
        // itemHeight 80 px, density 2 and 500 px available, 500/80 truncates to 6 and is capped to
        // 5, giving 5*80-2 = 398 px before padding. Less than one row of space gives zero rows.
        // Width passes through unchanged.
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int maxItems = 5;

        // 주어진 높이에 들어가는 만큼, 최대 5개 층까지 보이도록 높이를 맞춥니다.
        int currentItems = Math.min((int) (heightSize / itemHeight), maxItems);

        int sizePx = (int) (itemHeight * currentItems - density);
        sizePx += levelList.getPaddingTop() + levelList.getPaddingBottom();

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Linear layout whose smooth scrolls use CenteredSmoothScroller instead of the default
     * scroller.
     */
    private static class LevelLayoutManager extends LinearLayoutManager {

        private static class CenteredSmoothScroller extends LinearSmoothScroller {

            public CenteredSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the offset from the view's center to the box's center and ignores
                // snapPreference, so the target row ends up centered. For example, box 0..400 and
                // view 500..580 give 200 - 540 = -340.
                return boxStart + ((boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Five times the default time per pixel, so these scrolls run five times slower
                // than the default.
                return super.calculateSpeedPerPixel(displayMetrics) * 5;
            }
        }

        public LevelLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller scroller = new CenteredSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }

    /**
     * One row per level of zone, in the order of zone.getLevels(). selectedIndex is the
     * highlighted row; it is changed by updateLevels through setSelectedIndex and by row taps.
     */
    private static class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

        private final LayoutInflater inflater;
        private final IndoorZone zone;
        private int selectedIndex;
        private OnLevelClickListener levelClickListener;

        public LevelAdapter(Context context, IndoorZone zone, int selectedIndex) {
            inflater = LayoutInflater.from(context);
            this.zone = zone;
            this.selectedIndex = selectedIndex;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Refreshes both the old and the new row so that bind redraws both highlights; the same
         * index does nothing.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (this.selectedIndex == selectedIndex) {
                return;
            }

            notifyItemChanged(this.selectedIndex);
            this.selectedIndex = selectedIndex;
            notifyItemChanged(this.selectedIndex);
        }

        public void setOnLevelClickListener(OnLevelClickListener listener) {
            levelClickListener = listener;
        }

        @Override
        public LevelAdapter.LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LevelViewHolder(inflater.inflate(LayoutIds.indoorLevelItem, parent, false));
        }

        @Override
        public void onBindViewHolder(LevelViewHolder holder, int position) {
            holder.bind(zone.getLevels()[position]);
        }

        @Override
        public int getItemCount() {
            return zone.getLevels().length;
        }

        public class LevelViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            private final TextView levelName;
            private final View levelIndicator;

            private LevelViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                levelName = itemView.findViewById(ViewIds.indoorLevelName);
                levelIndicator = itemView.findViewById(ViewIds.indoorLevelIndicator);
            }

            /**
             * The level name, an indicator, and a highlight that compares this holder's adapter
             * position with selectedIndex at bind time.
             */
            public void bind(IndoorLevel level) {
                levelName.setText(level.getName());
                // The indicator is shown only when the level connects to other zones.
                levelIndicator.setVisibility(level.getConnections().length == 0 ? GONE : VISIBLE);
                itemView.setSelected(getAdapterPosition() == selectedIndex);
            }

            /**
             * Updates the selection locally before the map answers. The previous row is rebound to
             * clear its highlight, and this row is marked at once. When the map later reports this
             * same level index, updateLevels finds selectedIndex already equal and does not
             * scroll.
             */
            @Override
            public void onClick(View view) {
                int prevIndex = selectedIndex;
                selectedIndex = getAdapterPosition();
                LevelAdapter.this.notifyItemChanged(prevIndex);

                itemView.setSelected(true);

                if (levelClickListener != null) {
                    levelClickListener.onLevelClick(getAdapterPosition());
                }
            }
        }
    }

    private interface OnLevelClickListener {

        void onLevelClick(int index);
    }
}
