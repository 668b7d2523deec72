/*
 * Carries one sticker panel event: a required event type plus optional payloads such as effect
 * lists, a category response, a download state, a tab selection and sticker set data. Every
 * payload field defaults to null or zero, so a sender fills only the fields its event needs.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect

data class StickerViewEvent(
    val eventType: StickerEventType,
    val pageType: ListSource? = null,
    val effects: List<Effect> ? = null,

    val providerEffects: List<ProviderEffect>? = null,
    val infoStickerEffects: List<InfoStickerEffect>? = null,

    val firstVisibleEffectPosition: Int = 0,
    val category: EffectCategoryResponse? = null,
    val stickerPosition:Int? = null,
    val stickerState: DownloadState7? = null,
    val providerKeyWord:String? = null,
    val tabCategory:EffectCategoryModel? = null,
    val tabIndex:Int = 0,
    val effectAndPositionList: List<Pair<Effect, Int>>? = null,
    val stickerViewLoadState: StickerViewLoadState? = null,
    val stickerSetCategory: List<StickerSetCategory>? = null,
    val stickerSetDetail: List<Asset>? = null
)
