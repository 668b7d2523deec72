/*
 * Blocks a null package, never an empty one, and otherwise blocks when shareEnabled is false.
 */
package app.ui;

public final class ShareGuard {
    public static boolean isShareBlocked(ProductListState2 package1) {
        if (package1 == null) {
            return true;
        } else if (package1.items.isEmpty()) {
            return false;
        } else {
            return !package1.shareEnabled;
        }
    }
}
