/*
 * Holds one fixed int resource id, resId, assigned once in the static block.
 */
package fenriRa.hermes.commonActivity;

public final class StyleRes {

    public static final int resId;

    static {
        resId = 2131755081;
    }
}
