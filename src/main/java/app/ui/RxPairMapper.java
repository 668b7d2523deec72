/*
 * Maps a Pair of a String and an Iterable into an observable result. The iterable's items are
 * filtered by LiveTabTypePredicate and subscribed with a TopModuleDataMapper. That mapper combines
 * the pair's string with the string, warning time and trace given to the constructor. If the
 * outcome is empty, it falls back to EmptyResult10 through orDefault.
 */
package app.ui;

import kotlin.Pair;

public final class RxPairMapper<T, R> implements ResultMapper4 {
    public final ModuleTrace $trace;
    public final long $warningTime;
    public final String $whetherGetProductCard;

    public RxPairMapper(String str, long j, ModuleTrace moduleTrace) {
        this.$whetherGetProductCard = str;
        this.$warningTime = j;
        this.$trace = moduleTrace;
    }

    @Override
    public final Object apply(Object o) {
        // Input that is not a Pair of a String and an Iterable fails here or on the next casts
        // with ClassCastException.
        Pair pair = (Pair) o;
        String whetherGetProductCard = (String) pair.getFirst();
        EventPermitSelector receiveModuleList = Observable4.fromIterable((Iterable) pair.getSecond()).filter(LiveTabTypePredicate.INSTANCE);
        ResultSource result = new ObservableAwaitable<>(receiveModuleList).subscribe(new TopModuleDataMapper<>(this.$whetherGetProductCard, this.$warningTime, whetherGetProductCard, this.$trace));
        // Use the source's own observable when it provides one, else wrap it
        return ((Object) result instanceof SingleSourceProvider
                ? ((SingleSourceProvider) (Object) result).getSource()
                : new ResultSourceObservable<>(result)).orDefault(EmptyResult10.INSTANCE);
    }
}
