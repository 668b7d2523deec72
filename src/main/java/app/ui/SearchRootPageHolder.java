/*
 * Holds the deferred diff-check mode, which is 0 when the lookup fails, and the deferred combined
 * check derived from it.
 */
package app.ui;

public final class SearchRootPageHolder {
    public static final DeferredValue2<Integer>
            diffCheckLazy = LazyFactory2.lazy(new SearchRootPageDiffCheckGetter());
    public static final DeferredValue2<Boolean>
            combinedCheckLazy = LazyFactory2.lazy(new SearchRootPageCombinedCheck());

    public static int getDiffCheckMode() {
        return diffCheckLazy.getValue();
    }
}
