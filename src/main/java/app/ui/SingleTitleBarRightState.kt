/*
 * Title bar right-side state: an optional starred flag and an optional placeholder icon config.
 */
package app.ui

import com.ss.android.ugc.aweme.im.strategy.businessconfig.TitleBarRightIconConf

data class SingleTitleBarRightState(
    val showStarred: Boolean? = null,
    val placeHolderConf: TitleBarRightIconConf? = null
) : ViewState
