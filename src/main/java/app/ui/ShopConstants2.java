/*
 * Holds two keys, each generated once when the class is first initialized.
 */
package app.ui;

public final class ShopConstants2 {
    public static final String primaryKey;
    public static String secondaryKey;

    static {
        primaryKey = CcdcOcrUtils.generateKey();
        secondaryKey = CcdcOcrUtils.generateKey();
    }
}
