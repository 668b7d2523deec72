/*
 * Shared property reference to the home page state's secondRow value. get casts its argument to
 * that state and returns the field directly, as FirstRowGetter does.
 */
package app.ui;

public final class SecondRowGetter extends PropertyReference {

    public static final SecondRowGetter INSTANCE = new SecondRowGetter();

    public SecondRowGetter() {
        super(MixStudioHomePageState.class, "secondRow",
                "getSecondRow()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/util/SameQuintuple;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixStudioHomePageState) obj).secondRow;
    }
}
