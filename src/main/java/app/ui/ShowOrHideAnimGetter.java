/*
 * Shared property reference for showOrHideAnim on EditAutoCutStates, which the getter descriptor
 * types as a kotlin Pair of two values.
 */
package app.ui;

// Property reference to EditAutoCutStates.showOrHideAnim.
public final class ShowOrHideAnimGetter extends StatePropertyReference {
    public static final ShowOrHideAnimGetter INSTANCE = new ShowOrHideAnimGetter();

    public ShowOrHideAnimGetter() {
        super(EditAutoCutStates.class, "showOrHideAnim", "getShowOrHideAnim()Lkotlin/Pair;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).showOrHideAnim;
    }
}
