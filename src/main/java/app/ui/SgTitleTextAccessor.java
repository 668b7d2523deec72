/*
 * Property reference that reads titleText from a VideoReEditState, shared as a single instance for
 * use as a getter.
 */
package app.ui;

public final class SgTitleTextAccessor extends PropertyReference {
    public static final SgTitleTextAccessor INSTANCE = new SgTitleTextAccessor();

    public SgTitleTextAccessor() {
        super(VideoReEditState.class, "titleText", "getTitleText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoReEditState) obj).titleText;
    }
}
