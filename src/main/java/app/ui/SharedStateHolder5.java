package app.ui;

public final class SharedStateHolder5<T> {

    /**
     * Created eagerly, one per holder; the field does not use T.
     */
    public final Deferred3 sharedState = DeferredKt.create();
}
