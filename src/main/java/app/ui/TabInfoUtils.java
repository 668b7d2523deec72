/*
 * Reads the target brick index from a tab whose tag is a TabInfo3.
 */
package app.ui;

public final class TabInfoUtils {
    public static final int getToBrick(Tab2 tab) {
        TabInfo3 tabInfo3;
        Object obj = tab.tag;
        // A null tag or a tag of any other type fails instanceof and falls through to 0.
        if (!(obj instanceof TabInfo3)) {
            tabInfo3 = null;
        } else {
            tabInfo3 = (TabInfo3) obj;
        }
        if (tabInfo3 != null) {
            return tabInfo3.toBrick;
        }
        // Callers cannot tell a missing TabInfo3 from one whose toBrick is 0.
        return 0;
    }
}
