/*
 * Holds a shared static image mob model list and a lazily created value that is resolved on first
 * access.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.experiment.TakoPerfImageMobModelList;

public final class TakoPerfImageHolder {
    public static final TakoPerfImageMobModelList modelList = new TakoPerfImageMobModelList(null, 1, null);

    public static final DeferredValue2 imageLazy = LazyFactory2.lazy(ArrayLookup.get(309));
}
