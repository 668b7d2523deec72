/*
 * Singleton property reference to SearchMediaPlayState's simplePlayState field. get casts its
 * receiver and returns the field, throwing ClassCastException for any other type.
 */
package app.ui;

public final class SimplePlayStateReference2 extends PropertyReference3 {
    public static final SimplePlayStateReference2 INSTANCE = new SimplePlayStateReference2();

    public SimplePlayStateReference2() {
        super(SearchMediaPlayState.class, "simplePlayState", "getSimplePlayState()Lcom/ss/android/ugc/aweme/search/arch/v2/protocol/card/components/mediaplayer/viewmodel/SearchMediaSimpleStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchMediaPlayState) obj).simplePlayState;
    }
}
