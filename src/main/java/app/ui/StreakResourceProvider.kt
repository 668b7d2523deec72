/*
 * Resolves streak display resources for a day count (icon drawable, fire Lottie path, unlock
 * animation info and font color). Each lookup tries resourceHost.firstIcon, then the optional
 * secondIcon, then a fallback. Every loader returns a pair in which a first value of 0 means
 * success and second holds the resource. Each outcome is passed to loadMonitor with the serving
 * source's name or "fail", the day and a name built from the requested kind. On the
 * unlock-animation success paths, these values go instead to a StreakUnlockAnimStatusReporter
 * launched on the Default dispatcher.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair

class StreakResourceProvider(
    val resourceHost: StreakIconPair,
) {
    /**
     * One monitor per provider, shared by all four lookups.
     */
    val loadMonitor = StreakResourceLoadMonitor()

    /**
     * 获取streak图标
     *
     * @param day 天数
     * @param viewState 图标样式（ORANGE/GREY）
     */
    fun getIconDrawable(day: Int, viewState: StreakViewState): Drawable {
        // States other than ORANGE and GREY leave the name as "streak_icon_inline_".
        val resName = "streak_icon_inline_" + when (viewState) {
            StreakViewState.ORANGE -> "active"
            StreakViewState.GREY -> "grey"
            else -> ""
        }
        val pairIds = resourceHost.firstIcon.loadIcon(day, viewState)
        val streakIconDrawable = pairIds.second
        if (pairIds.first == 0 && streakIconDrawable != null) {
            // The first source succeeds only with code 0 and a non-null drawable, and then reports
            // resourceHost.resourceId, or 0 when that is null.
            loadMonitor.reportLoadStatus(
                from = resourceHost.firstIcon.sourceName(),
                day = day,
                resName = resName,
                resId = resourceHost.resourceId ?: 0,
            )
            return streakIconDrawable
        } else {
            // A null secondIcon skips straight to the built-in fallback.
            val offlineResIds = resourceHost.secondIcon?.loadIcon(day, viewState)
            if (offlineResIds != null) {
                val offlineIcon = offlineResIds.second
                if (offlineResIds.first == 0 && offlineIcon != null) {
                    // Here resId carries the first source's non-zero code, not
                    // resourceHost.resourceId.
                    loadMonitor.reportLoadStatus(
                        from = resourceHost.secondIcon?.sourceName().orEmpty(),
                        day = day,
                        resName = resName,
                        resId = pairIds.first
                    )
                    return offlineIcon
                }
            }
            // 兜底使用内置图标
            loadMonitor.reportLoadStatus(
                from = "fail",
                day = day,
                resName = resName,
                resId = resourceHost.resourceId ?: pairIds.first
            )
            // The context is read after initialisation and, if still null, initialisation runs
            // again before a second read.
            AppEnvironment.ensureInit()
            val context = AppContext.getContext() ?: run {
                AppEnvironment.ensureInit()
                AppContext.getContext()
            }
            // Unlike the other lookups, a failed icon lookup still returns a drawable, built from
            // a bundled resource.
            return TuxIconDrawable(
                context, R.drawable.c7q
            )
        }
    }

    /**
     * 获取连签火焰 Lottie 资源路径
     * @param day 天数
     * @param using true 取 continue 动画，false 取 unlock 动画
     */
    fun getFireLottiePath(
        day: Int,
        using: Boolean,
    ): String? {
        val resName = "streak_fire_lottie_" + if (using) {
            "continue"
        } else {
            "unlock"
        }
        // A 0 code returns second as-is, which can be null, since no null check is made here.
        val defaultResource = resourceHost.firstIcon.loadFireLottie(day, using)
        if (defaultResource.first == 0) {
            loadMonitor.reportLoadStatus(
                from = resourceHost.firstIcon.sourceName(),
                day = day,
                resName = resName,
                resId = resourceHost.resourceId ?: 0,
            )
            return defaultResource.second
        }
        // The second source is consulted only when enableTuxSmallIcon is off or day is 0. For
        // example, day 5 with the setting on goes straight to "fail" and returns null.
        val tuxFireLottieIds = StreakUiSettings.get().enableTuxSmallIcon && day != 0
        if (!tuxFireLottieIds) {
            val offlineResIds = resourceHost.secondIcon?.loadFireLottie(day, using)
            if (offlineResIds != null && offlineResIds.first == 0) {
                loadMonitor.reportLoadStatus(
                    from = resourceHost.secondIcon?.sourceName().orEmpty(),
                    day = day,
                    resName = resName,
                    resId = defaultResource.first,
                )
                return offlineResIds.second
            }
        }
        loadMonitor.reportLoadStatus(
            from = "fail",
            day = day,
            resName = resName,
            resId = resourceHost.resourceId ?: defaultResource.first
        )
        return null
    }

    /** 连签解锁档位动画 */
    suspend fun getUnlockAnimInfo(day: Int): UnlockAnimResInfo? {
        val resName = "streak_animation_unlock"
        var result: Pair<Int, UnlockAnimResInfo?> = resourceHost.firstIcon.loadUnlockAnim(day)
        if (result.first == 0) {
            // Reporting runs in a separate coroutine, so the result is returned without waiting
            // for it.
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.Default), null, null, StreakUnlockAnimStatusReporter(loadMonitor, resourceHost.firstIcon.sourceName(), day, resName, resourceHost.resourceId ?: 0, null), 3)
            return result.second
        }
        val resourceIds = resourceHost.secondIcon?.loadUnlockAnim(day)
        if (resourceIds != null && resourceIds.first == 0) {
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.Default), null, null, StreakUnlockAnimStatusReporter(loadMonitor, resourceHost.secondIcon?.sourceName().orEmpty(), day, resName, result.first, null), 3)
            return resourceIds.second
        }
        // Only the failure case is reported inline.
        loadMonitor.reportLoadStatus(
            from = "fail",
            day = day,
            resName = resName,
            resId = resourceHost.resourceId ?: result.first
        )
        return null
    }

    fun getFontColor(day: Int, viewState: StreakViewState, context: Context): Int {
        val resName = "streak_font_color_" + when (viewState) {
            StreakViewState.ORANGE -> "active"
            StreakViewState.GREY -> "grey"
            else -> ""
        }
        val defaultResource = resourceHost.firstIcon.loadFontColor(day, viewState, context)
        // A 0 code returns the color directly, and a failed lookup falls through to return color
        // int 0.
        if (defaultResource.first == 0) {
            loadMonitor.reportLoadStatus(
                from = resourceHost.firstIcon.sourceName(),
                day = day,
                resName = resName,
                resId = resourceHost.resourceId ?: 0,
            )
            return defaultResource.second
        } else {
            val offlineResIds = resourceHost.secondIcon?.loadFontColor(day, viewState, context)
            if (offlineResIds != null && offlineResIds.first == 0) {
                loadMonitor.reportLoadStatus(
                    from = resourceHost.secondIcon?.sourceName().orEmpty(),
                    day = day,
                    resName = resName,
                    resId = defaultResource.first,
                )
                return offlineResIds.second
            }
        }
        loadMonitor.reportLoadStatus(
            from = "fail",
            day = day,
            resName = resName,
            resId = resourceHost.resourceId ?: defaultResource.first
        )
        return 0
    }
}
