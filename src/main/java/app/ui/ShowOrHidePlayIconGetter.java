/*
 * Shared property reference for showOrHidePlayIcon on EditAutoCutStates; its descriptor types the
 * field as a UIEvent, and a receiver of any other class makes get throw ClassCastException.
 */
package app.ui;

// Property reference to EditAutoCutStates.showOrHidePlayIcon.
public final class ShowOrHidePlayIconGetter extends StatePropertyReference {
    public static final ShowOrHidePlayIconGetter INSTANCE = new ShowOrHidePlayIconGetter();

    public ShowOrHidePlayIconGetter() {
        super(EditAutoCutStates.class, "showOrHidePlayIcon", "getShowOrHidePlayIcon()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).showOrHidePlayIcon;
    }
}
