/*
 * Base for objects that have an int type, which is set together with a text value.
 */
package app.ui;

public abstract class ShareTypeBase {
    public static final int DEFAULT_TYPE = 0;

    static {
        new ShareTypeDefaults();
    }

    public abstract int getType();

    public abstract void setTypeInfo(int i, String str);
}
