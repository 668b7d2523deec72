/*
 * Suspending contract for building a layered cache and a paged source for any item type, and for
 * saving diff items.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public interface StoryDataCenterSource {
    <VO> Object createLayeredCache(Continuation<? super LayeredCacheData<VO>> continuation);

    <VO> Object createPagedSource(Continuation<? super PagedDataSource<VO>> continuation);

    Object saveItems(List<? extends DiffItem2> list, Continuation<? super Unit> continuation);
}
