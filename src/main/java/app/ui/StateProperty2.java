/*
 * Singleton property reference reading a StoryToPostState's state field; get casts its argument,
 * so other types throw ClassCastException.
 */
package app.ui;

public final class StateProperty2 extends PropertyReferenceBase {
    public static final StateProperty2 INSTANCE = new StateProperty2();

    public StateProperty2() {
        super(StoryToPostState.class, "state", "getState()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryToPostState) obj).state;
    }
}
