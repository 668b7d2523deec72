/*
 * Bundles fourteen callbacks into one data class; half take the MixAsset they act on, exit and
 * retry take nothing, and only checkFavoriteFiltered returns a value.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset

/**
 * Every property is a val, so swapping one handler means building a new instance, for example with
 * copy.
 */
data class TemplateFeedSceneActions(
    val previewTemplate: Function1<MixAsset, Unit>,
    val useTemplate: Function2<MixAsset, Int, Unit>,
    val back: Function1<Float, Unit>,
    val clickAuthor: Function1<MixAsset, Unit>,
    val clickTemplateFavorite: Function2<MixAsset, Int, Unit>,
    val dragLoadMore: Function1<Boolean, Unit>,
    val notifyPlayTime: ThreeArgCallback<Int, MixAsset, Long, Unit>,
    val onPlayEvent: Function1<TemplatePlayEvent, Unit>,
    val onSelectTemplate: Function2<Int, MixAsset, Unit>,
    val exit: Function0<Unit>,
    val retry: Function0<Unit>,
    val checkFavoriteFiltered: Function1<MixAsset, FilteredAsset>,
    val clickSearch: Function1<Boolean, Unit>,
    val onTrendingShow: Function1<String, Unit>,
)
