/*
 * Property reference that reads titleText from a VideoPublishState2, shared as a single instance
 * for use as a getter.
 */
package app.ui;

public final class SfTitleTextAccessor extends PropertyReference {
    public static final SfTitleTextAccessor INSTANCE = new SfTitleTextAccessor();

    public SfTitleTextAccessor() {
        super(VideoPublishState2.class, "titleText", "getTitleText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoPublishState2) obj).titleText;
    }
}
