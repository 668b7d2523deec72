/*
 * Singleton property reference to SearchMediaPlayState's simplePlayState field. get casts its
 * receiver and returns the field, throwing ClassCastException for any other type.
 */
package app.ui;

public final class SimplePlayStateReference3 extends PropertyReference3 {
    public static final SimplePlayStateReference3 INSTANCE = new SimplePlayStateReference3();

    public SimplePlayStateReference3() {
        super(SearchMediaPlayState.class, "simplePlayState", "getSimplePlayState()Lcom/ss/android/ugc/aweme/search/arch/v2/protocol/card/components/mediaplayer/viewmodel/SearchMediaSimpleStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchMediaPlayState) obj).simplePlayState;
    }
}
