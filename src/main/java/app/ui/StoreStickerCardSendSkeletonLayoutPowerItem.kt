/*
 * List item holding a sticker card's background, skeleton layout and store sticker state. Content
 * equality is the data-class equals over those three properties, change payloads come from
 * StickerCardHelper.diffPayload, and content re-parses the template on every read.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

data class StoreStickerCardSendSkeletonLayoutPowerItem(
    override val backgroundConfig: BackgroundConfig,
    override val skeletonLayoutData: SkeletonLayoutData,
    override val storeStickerInfoState: StoreStickerState,
) : StickerTemplateHolder {

    override val content: BaseTemplate?
        get() = StickerCardHelper.resolveStickerTemplate(holder = this)

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return seu == this
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return DiffUtils.isSameItem(this, seu)
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return StickerCardHelper.diffPayload(this, seu)
    }
}
