/*
 * Holds one immutable snapshot of fifteen values for the template feed scene, several wrapped in
 * ConsumeOnce and a few nullable; as a data class it gets equals, hashCode and copy over all of
 * them.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect

data class TemplateFeedSceneStates(
    val diContainer: DiContainer?,
    val pageFrom: Int,
    val templateList: ConsumeOnce<ValueTriple<List<MixAsset>, Pair<ValueTriple<MixAsset, Rect, Float>, Bitmap>, TemplateTabFetchTemplateResultExtra>>,
    val showPreviewEvent: ConsumeOnce<Unit>,
    val errorEvent: ConsumeOnce<Unit>,
    val template: MixAsset?,
    val disableOverScroll: Boolean,
    val exitIconStyle: ExitIconStyle,
    val showMidLoadingView: Boolean,
    val showFullErrorView: Boolean,
    val schemaTag: String?,
    val back: ConsumeOnce<Int>,
    val templateFavoriteResultEvent: ConsumeOnce<Pair<Int, Boolean>>?,
    val showTemplateSearchIcon: Boolean?,
    val templateTrendingState: TemplateTrendingState?,
)
