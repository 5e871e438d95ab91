/*
 * Activity shown as a dialog that lists the "DATA" string extra in a three-column grid and returns
 * the index of the tapped cell. onCreate reads the extras, shows a toast and finishes at once if
 * the list is empty, works out cell sizes from the screen width, and then calls updateLayout,
 * which sizes the grid and passes the list to ChoiceAdapter. A tap on a cell sets RESULT_OK with a
 * "POSITION" extra and finishes. The cancel button finishes without setting a result.
 */
package fenriRa.hermes.commonActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.screen.ScreenUtil;
import lib.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MChoiceDialog extends AppCompatActivity {

    private GridView gridView;
    private MChoiceDialog.ChoiceAdapter adapter;
    private ArrayList<String> items;
    private Context context;
    private int columns = 3;
    /**
     * Width of one cell in pixels. It is also used as the grid's row height, so cells are square
     * unless updateLayout shrinks them.
     */
    private int columnWidth;
    /**
     * Height given to each row view when it is inflated; onCreate sets it and updateLayout lowers
     * it for long lists.
     */
    private int cellHeight;
    private View.OnClickListener clickListener = v -> onCancelClick(v);
    private void onCancelClick(View v) {
        if(v.getId() == ViewIdRes.btnCancel) {
            finish();
        }
    }

    /**
     * The grid grows one row at a time up to three rows. For example, 4 items in 3 columns give
     * two rows and a height of columnWidth*2, and 10 or more items keep the three-row height.
     */
    private void updateLayout() {
        int totalAmount = items.size();

        if(totalAmount <= columns) {
            gridView.getLayoutParams().height = columnWidth * 1;

        } else if(totalAmount <= columns *2) {
            gridView.getLayoutParams().height = columnWidth * 2;

        } else {
            gridView.getLayoutParams().height = columnWidth * 3;
        }

        // For more than nine items, each cell becomes 40 pixels shorter than columnWidth. This has
        // to happen before setItems below, because getView reads cellHeight only when it inflates
        // a row.
        if( totalAmount > (columns*3) ) {
            cellHeight = columnWidth-40;
        }

        adapter.setItems(items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutRes.choiceLayout);

        String title = getIntent().getStringExtra("TITLE");
        items = getIntent().getStringArrayListExtra("DATA");
        // With nothing to pick, the activity shows a toast and finishes before any view is bound;
        // the return stops the rest of onCreate.
        if(CommonUtil.isEmpty(items)) {
            Toast.makeText(context,"선택할 데이터가 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if(!CommonUtil.isEmpty(title)) {
            Button btnTitle = (Button)findViewById(ViewIdRes.btnTitle);
            btnTitle.setVisibility(View.VISIBLE);
            btnTitle.setText(title);
        }

        findViewById(ViewIdRes.btnCancel).setOnClickListener(clickListener);

        gridView = (GridView) findViewById(ViewIdRes.gridView);
        adapter = new ChoiceAdapter();
        gridView.setAdapter(adapter);
        gridView.setNumColumns(columns);

        // Worked example: on a screen 1080 pixels wide, (1080 - 40) / 3 gives 346 after integer
        // division, and cellHeight starts at the same value.
        columnWidth = (int)(ScreenUtil.getScreenWidth(this) - 40f);
        columnWidth /= columns;
        cellHeight = columnWidth;

        updateLayout();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private class ChoiceAdapter extends BaseAdapter {

        private List<String> items;
        private class ViewHolder {
            private RelativeLayout row;
            private TextView label;
        }

        public ChoiceAdapter() {
            items = new ArrayList<>();
        }

        /**
         * Keeps the caller's list itself, not a copy, so the adapter and the activity's items
         * field hold the same list.
         */
        public void setItems(List<String> items) {
            if(this.items != null) {
                this.items.clear();
            }
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public String getItem(int position) {
            // An empty list returns null instead of indexing into it.
            if(!CommonUtil.isEmpty(items)) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String item = getItem(position);
            ViewHolder holder;
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutRes.listItemLayout, parent, false);

                holder = new ViewHolder();
                holder.row = (RelativeLayout)convertView.findViewById(ViewIdRes.row);
                holder.label = (TextView)convertView.findViewById(ViewIdRes.label);

                // The height is set only when a view is inflated; a recycled view keeps the height
                // it got first.
                holder.row.getLayoutParams().height = cellHeight;

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            if(holder != null) {
                holder.label.setText(item);
            }

            // The click listener is set again on every bind, because a recycled view may have
            // shown a different position before.
            convertView.setOnClickListener(v -> onItemClick(position, v));
            return convertView;
        }

        private void onItemClick(int position, View v) {
            Intent i = new Intent();
            // The index follows the order of the "DATA" list, so the caller can look up the chosen
            // string in its own copy.
            i.putExtra("POSITION", position);
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
