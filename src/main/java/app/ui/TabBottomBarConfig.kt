/*
 * Bottom bar with a tab list and a left button, both required; the right button defaults to an
 * apply button.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class TabBottomBarConfig(
    val tabList: List<TabBtnConfig>,
    val leftBtnCfg: FuncBtnConfig?,
    val rightBtnCfg: FuncBtnConfig? = FuncBtnConfig(
        R.raw.icon_tick_fill,
        R.attr.tp,
        ButtonFuncType.APPLY
    )
) : BottomBarConfig
