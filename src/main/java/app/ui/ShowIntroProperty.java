/*
 * Property accessor that reads the boolean showIntro field of an AiCreateState, boxed on return.
 */
package app.ui;

public final class ShowIntroProperty extends PropertyAccessor {
    public static final ShowIntroProperty INSTANCE = new ShowIntroProperty();

    public ShowIntroProperty() {
        super(AiCreateState.class, "showIntro", "getShowIntro()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).showIntro;
    }
}
