/*
 * Fixed drawable id that BaseActivity uses as the toolbar's up icon.
 */
package fenriRa.hermes.commonActivity;

public final class NavigationIconRes {

    public static final int navigationIcon;

    static {
        navigationIcon = 2131230959;
    }
}
