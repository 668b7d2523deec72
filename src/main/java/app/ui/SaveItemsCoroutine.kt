/*
 * Saves the spotlight photos shown in the fragment's adapter. Items lacking a uri are first
 * compressed to JPEG at quality 80 and stored to obtain one, then every item becomes a
 * SpotlightUpdateItem and the list is sent through SpotlightUpdateRequest on the IO dispatcher.
 * The returned items are matched back onto the adapter items to copy review status, creation time
 * and, for new items, the server id. Afterwards the adapter is refreshed, subscribe is disabled,
 * onDone runs and a save event is logged.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.spotlight.SubscriptionSpotlightFragment
import kotlinx.coroutines.withContext
import webcast.api.sub.SpotlightUpdateItem

internal class SaveItemsCoroutine(
    private val fragment: SubscriptionSpotlightFragment,
    private val onDone: () -> Unit,
) {
    suspend fun saveItems() {
        TraceSection.begin("SubscriptionSpotlightFragment@e756.saveItems\$1").let {
            val items = fragment.adapter.items
            val updateList =
                ArrayList<SpotlightUpdateItem>(CollectionUtils.collectionSizeOrDefault(items, 10))
            items.forEach { item ->
                // Items without a uri still have to be uploaded as a JPEG first.
                if (item.uri == null) {
                    // The uri is written back onto the adapter item itself, which the matching
                    // after the response relies on.
                    item.uri = SchemeOpener.saveBitmap(item.toBitmap(), 80, Bitmap.CompressFormat.JPEG)
                }
                updateList.add(
                    SpotlightUpdateItem().also {
                        it.uri = item.uri ?: ""
                        // Null or non-positive ids and unpinned items leave the request fields at
                        // their defaults.
                        if ((item.id ?: 0L) > 0L) {
                            it.id = item.id!!
                        }
                        if (item.isPinned) {
                            it.isPinned = item.isPinned
                        }
                    }
                )
            }
            // The response data becomes the receiver of the following let block.
            withContext(Dispatchers2.io) {
                SpotlightUpdateRequest(fragment, updateList).execute()
            }
        }
            .let {
                val spotlightInfo = it.spotlightInfo
                if (spotlightInfo != null && spotlightInfo.itemList != null) {
                    spotlightInfo.itemList!!.forEach f2@{ updatedItem ->
                        val oneItem =
                            fragment.adapter.items.firstOrNull {
                                // First pass: exact match on uri plus a non-null, equal id.
                                it.uri == updatedItem.image?.uri && it.id != null && it.id == updatedItem.id
                            }
                        if (oneItem != null) {
                            oneItem.reviewStatus = updatedItem.reviewStatus
                            oneItem.createTimeSecond = updatedItem.createTimeSecond
                        } else {
                            // Newly added items only match by uri; they take the id the server assigned.
                            val itemWithoutId =
                                fragment.adapter.items.firstOrNull {
                                    // Example: a new photo with id null and uri u1 misses the
                                    // first pass against a returned item with id 42 and uri u1, is
                                    // found here and takes id 42. Items with id 0 or less match
                                    // the same way.
                                    it.uri == updatedItem.image?.uri && (it.id ?: 0L) <= 0L
                                }
                            if (itemWithoutId != null) {
                                itemWithoutId.id = updatedItem.id
                                itemWithoutId.reviewStatus = updatedItem.reviewStatus
                                itemWithoutId.createTimeSecond = updatedItem.createTimeSecond
                            }
                        }
                    }
                }
                // Only after every returned item is reconciled is the adapter refreshed and onDone
                // called.
                fragment.adapter.notifyDataChanged()
                fragment.setSubscribeEnabled(false)
                onDone()
                val event = LiveEventLogger.newEvent("livesdk_anchor_subscriptoon_highlight_choose_save")
                fragment.addLogParams(event)
                event.addParam(fragment.entrance, "show_entrance")
                // Picture count is the adapter size at save time.
                event.addParam(fragment.adapter.items.size, "picture_quantity")
                event.send()
                TraceSection.end("SubscriptionSpotlightFragment@e756.saveItems\$1")
            }
    }
}
