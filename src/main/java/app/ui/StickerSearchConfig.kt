package app.ui

import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams

/**
 * Read-only settings for a sticker search; as a data class it gets value equality and copy(), and
 * it implements ChannelSource.
 */
data class StickerSearchConfig(
    val defaultInput:String,val vmKey:String?,val enterMethod:String?,val searchScene:String,
    val personalizedParams:IMPersonalizedRecommendationParams?,val allowedStickerTypes:List<Int>?,
    val showSimpleToastInSearchPanel:Boolean):ChannelSource
