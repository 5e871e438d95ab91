/*
 * Fixed theme id that LoadingDialog passes to the ProgressDialog constructor.
 */
package fenriRa.hermes.commonActivity;

public final class ThemeRes {

    public static final int progressTheme;

    static {
        progressTheme = 2131820866;
    }
}
