/*
 * Fixed layout resource ids, assigned once in the static block and passed to setContentView or
 * LayoutInflater by the dialogs here.
 */
package fenriRa.hermes.commonActivity;

public final class LayoutRes {

    public static final int choiceLayout;
    public static final int progressLayout;
    public static final int editTextLayout;
    public static final int listItemLayout;

    static {
        choiceLayout   = 2131492931;
        progressLayout = 2131492932;
        editTextLayout = 2131492933;
        listItemLayout = 2131492934;
    }
}
