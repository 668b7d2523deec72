/*
 * Holds a mutable list of sticker item models and a lazily created value whose factory is given
 * this collection.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

import kotlin.jvm.internal.AwS535S0100000_8

class StickerItemCollection {
    val items = ArrayList<StickerItemModel>()
    val itemsLazy = LazyFactory.create(AwS535S0100000_8(this, 909))
}
