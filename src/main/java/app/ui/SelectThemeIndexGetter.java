/*
 * Shared property reference for selectThemeIndex on EditAutoCutStates, a UIEvent by its
 * descriptor; get expects the receiver to be EditAutoCutStates and casts without a check.
 */
package app.ui;

// Property reference to EditAutoCutStates.selectThemeIndex.
public final class SelectThemeIndexGetter extends StatePropertyReference {
    public static final SelectThemeIndexGetter INSTANCE = new SelectThemeIndexGetter();

    public SelectThemeIndexGetter() {
        super(EditAutoCutStates.class, "selectThemeIndex", "getSelectThemeIndex()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).selectThemeIndex;
    }
}
