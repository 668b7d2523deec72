/*
 * Shared stagger configuration, plus a controller built from it the first time it is accessed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.lightinteract.impl.exp.TIMStaggerConfig

/**
 * 全局 stagger 参数
 */
val staggerConfig = TIMStaggerConfig(60L, 1)

val staggerLazy = lazy { StaggerController(staggerConfig, TIMLightStaggerScheduler) }
