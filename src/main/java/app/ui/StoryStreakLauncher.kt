package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam
import kotlin.jvm.internal.AFwS179S0000000_5

/**
 * Helpers for opening the streak editor.
 */
object StoryStreakLauncher {

    /**
     * Counts [readinessGate] up; once it reaches two, adds a composition
     * listener to [lottieView] that carries on with the given bitmaps.
     */
    fun bindLottieWhenReady(
        readinessGate: IntHolder,
        lottieView: LottieView,
        bgResult: ValueBox<Bitmap>,
        originalBgResult: ValueBox<Bitmap>,
        shadingBgResult: ValueBox<Bitmap>,
        maskResult: ValueBox<Bitmap>,
        context: Context,
        layoutInfo: String,
        streakParam: StoryStreakEnterEditParam,
        compilationType: String,
        content: EditorLaunchCallback<Context, String?, StoryStreakEnterEditParam, String?, String?, Int, Unit>
    ) {
        readinessGate.element += 1
        if (readinessGate.element != 2) return

        lottieView.addLottieOnCompositionLoadedListener(
            StreakLottieSetupListener(
                lottieView = lottieView,
                bgResult = bgResult,
                originalBgResult = originalBgResult,
                shadingBgResult = shadingBgResult,
                maskResult = maskResult,
                context = context,
                layoutInfo = layoutInfo,
                streakParam = streakParam,
                compilationType = compilationType,
                content = content,
            )
        )
    }

    fun launchEditor(
        editContext: StoryStreakEditContext,
        context: Context,
        layoutInfo: String,
        streakParam: StoryStreakEnterEditParam,
        screenWidth: Int
    ) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.scopeFor(IoDispatcher.io),
            null,
            null,
            StoryStreakCompileFailCoroutine(
                ek = editContext,
                context = context,
                layoutInfo = layoutInfo,
                streakParam = streakParam,
                screenWidth = screenWidth,
            ),
            3
        )
    }

    val cache = LazyFactory2.lazyValue(AFwS179S0000000_5.`get$arr$`(244))
}
