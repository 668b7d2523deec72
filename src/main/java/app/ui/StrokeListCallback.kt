/*
 * Turns a page of resource items into stroke items for the list.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

internal class StrokeListCallback(
    private val onResult: (result: List<StrokeItem>, hasMore: Boolean) -> Unit,
    private val repository: CutoutStrokeRepository,
    private val onFailure: (error: ResourceError) -> Unit,
) : InspirationResultCallback<ResourceItem> {

    override fun onError(error: ResourceError) {
        onFailure.invoke(error)
    }

    override fun onStart() {}

    override fun onSuccess(list: List<ResourceItem>, hasMore: Boolean) {
        // An item is dropped if its effect is not cached or the repository cannot convert it.
        val items = list
            .mapNotNull {
                EffectCache.getEffect(it.getEffectId())
            }
            .mapNotNull { repository.toStrokeItem(it) }
            .toMutableList()
        // DEFAULT is always put first, so an empty page still yields one item.
        items.add(0, StrokeItem.DEFAULT)
        onResult.invoke(items, hasMore)
    }
}
