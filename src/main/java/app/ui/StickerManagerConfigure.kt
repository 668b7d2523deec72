package app.ui

import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Sticker Panel 的配置
 *
 * @param isFavoriteEnable 是否开启收藏功能
 *
 * @param preloadCount 数据预加载数量
 * @param spanCount 道具列表的展现行列
 *
 * @param asyncLoadCategory 是否异步请求标签数据
 * @param scrollOpt 是否开启滚动优化
 */

data class StickerManagerConfigure(
    val panel: String,
    val lazyLoad: Boolean = false,
    val shouldPrefetch: Boolean = true,
    val isFavoriteEnable: Boolean = true,
    val preloadCount: Int = 1,
    val defaultCategoryTabName: String? = null,
    val paginationConfigure: PaginationConfigure = PaginationConfigure(),
    val isPanelRequestMerge: Boolean = false,
    val propInfoData: PropInfoData? = null,
    val checkEffectFileFast: Boolean = false,
    val checkHintIconOnMain: Boolean = false,
    val downloadStart: (effect: Effect) -> Unit = {},
    val downloadEnd: (Boolean, effect: Effect) -> Unit = { _, _ -> },
    val applyProp: (String, effect: Effect) -> Unit = { _, _ -> },
    val isPanelStickerMode: Boolean = false,
    val presetReadyEffectId: String? = null,
    val isPreloadPropConfigure: Boolean = false, //是否是预下载使用的拉取道具配置
    val notifyStateLater: Boolean = false,
    val asyncLoadCategory: Boolean = false,
    val scrollOpt: Boolean = false,
    val isRecentEnable: Boolean = false,
    val spanCount: Int? = null,
    val getShootTabName: () -> String = { "recommend" },
    val carouselState: () -> CarouselState = { CarouselState() },
)
