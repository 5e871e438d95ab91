/*
 * Holds the R.id values of the views that common screens look up, under plain names, all assigned
 * once when the class loads.
 */
package fenriRa.hermes.commonActivity;

import com.o2osys.baro_manager.R;

public final class ViewIdRes {

    /**
     * Because they are set in the static block, these are not constant expressions and cannot be
     * used as switch case labels.
     */
    public static final int toolbar;
    public static final int btnCancel;
    public static final int btnOk;
    public static final int btnTitle;
    public static final int editText;
    public static final int gridView;
    public static final int label;
    public static final int labelTitle;
    public static final int row;

    static {
        // Assigned in a static block like the other *Res holders, so callers read them at run time.
        toolbar    = R.id.tb;
        btnCancel  = R.id.btn_cancel;
        btnOk      = R.id.btn_ok;
        btnTitle   = R.id.btn_title;
        editText   = R.id.edit_text;
        gridView   = R.id.grid_view;
        label      = R.id.label;
        labelTitle = R.id.label_title;
        row        = R.id.row;
    }
}
