package app.ui

import android.graphics.Rect

import com.ss.android.ugc.aweme.discover.model.SearchBackgroundConfig

import kotlin.jvm.internal.AFwS183S0000000_9

class SearchFragmentHelper : ChannelSource {

    @JvmField
    var textProvider: (() -> String)? = null

    @JvmField
    var visibleProvider: (() -> Boolean)? = AFwS183S0000000_9.`get$arr$`(148) as () -> Boolean

    @JvmField
    var countProvider: (() -> Int)? = null

    @JvmField
    var widthResolver: ((SearchBackgroundUIInfo) -> Int)? = null

    @JvmField
    val maxLength: Int = 12

    @JvmField
    var rectProvider: (() -> Rect)? = null

    @JvmField
    var heightResolver: ((SearchBackgroundUIInfo) -> Int)? = null

    @JvmField
    var configProvider: (() -> SearchBackgroundConfig)? = null
}
