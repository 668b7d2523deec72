/*
 * Plays an animated composition in Compose by letting a controller advance its progress inside a
 * launched effect and reading that progress only when a frame is drawn. RulerAnimation checks its
 * arguments, adjusts the speed for the system animator duration scale and restarts
 * runRulerAnimation whenever one of its effect keys changes. RulerAnimationContent keeps a
 * drawable, a matrix and a bitmap state across recompositions, sizes its canvas in dp from the
 * composition bounds, and hands everything to drawRulerFrame on each draw.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.Typeface
import android.provider.Settings
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ProvidedLocals

@Composable
fun RulerAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = true,
    restartOnPlay: Boolean = true,
    range: FloatRange? = null,
    speed: Float = 1f,
    iterations: Int = 1,
    clipToBounds: Boolean = false,
    enableMergePaths: Boolean = false,
    outlineMasks: Boolean = false,
    renderMode: RenderMode = RenderMode.AUTOMATIC,
    applyOpacityToLayers: Boolean = false,
    dynamicClip: Boolean = false,
    colorFilter: ColorFilterSpec? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    maskEnabled: Boolean = true,
    fontMap: Map<String, Typeface?>? = null,
    cacheMode: CacheMode = CacheMode.AUTOMATIC,
) {
    // Both checks throw IllegalArgumentException while composing, before any effect starts.
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }

    val controller: AnimationController = remember { AnimationControllerImpl() }

    val isPlaying = remember { mutableStateOf(autoPlay) }
    val globalAnimationsScale =
        Settings.Global.getFloat(
            LocalContext.current.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f,
        )
    // Dividing by the system duration scale makes the effective speed follow the device setting,
    // e.g. speed 1 with a scale of 0.5 gives 2.
    val correctedSpeed = speed / globalAnimationsScale
    // Only these keys restart the effect, so a change to restartOnPlay or applyOpacityToLayers
    // alone does not restart playback.
    LaunchedEffect(composition, autoPlay, range, correctedSpeed, iterations) {
        runRulerAnimation(
            isPlaying = autoPlay,
            restartOnPlay = restartOnPlay,
            controller = controller,
            composition = composition,
            iterations = iterations,
            applyOpacityToLayers = applyOpacityToLayers,
            speed = correctedSpeed,
            range = range,
            cancellationMode = CancellationMode.Immediately,
            reverse = false,
            playingState = isPlaying,
        )
    }

    // Keeping one stable function reference lets the draw phase read the controller's current
    // progress without recomposing on every frame.
    val animationProgress = remember(controller) { controller::progress }

    RulerAnimationContent(
        composition = composition,
        progress = animationProgress,
        modifier = modifier,
        autoPlay = clipToBounds,
        restartOnPlay = enableMergePaths,
        clipToBounds = outlineMasks,
        renderMode = renderMode,
        dynamicClip = dynamicClip,
        colorFilter = colorFilter,
        alignment = alignment,
        contentScale = contentScale,
        maskEnabled = maskEnabled,
        fontMap = fontMap,
        cacheMode = cacheMode,
    )
}

@Composable
fun RulerAnimationContent(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = false,
    restartOnPlay: Boolean = false,
    clipToBounds: Boolean = false,
    renderMode: RenderMode = RenderMode.AUTOMATIC,
    dynamicClip: Boolean = false,
    colorFilter: ColorFilterSpec? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    maskEnabled: Boolean = true,
    fontMap: Map<String, Typeface?>? = null,
    cacheMode: CacheMode = CacheMode.AUTOMATIC,
) {
    val drawable: RulerDrawable = remember { RulerDrawable() }

    val matrix: Matrix = remember { Matrix() }
    // Keyed on composition, so any cached bitmap is dropped when a different composition arrives.
    val bitmap: MutableState<ImageBitmap?> = remember(composition) { mutableStateOf(null) }
    // A missing or zero-length composition gets only the modifier and no canvas.
    if (composition == null || composition.duration == 0.0f) {
        ProvidedLocals.provideValues(modifier = modifier)
        return
    }

    val density = ScreenUtils.density()
    // Bounds are in pixels, so dividing by density gives dp, e.g. 300 px at density 2 becomes 150
    // dp.
    val widthDp = composition.bounds.width() / density
    val heightDp =
        composition.bounds.height() / density

    val canvasModifier =
        c.LJIILIIL(modifier, widthDp.dp, heightDp.dp)

    // progress is invoked inside drawRulerFrame, which keeps frame updates in the draw phase.
    DrawBehind(canvasModifier) {
        drawRulerFrame(
            composition, contentScale, alignment, matrix, drawable, clipToBounds, renderMode,
            cacheMode, fontMap, colorFilter, autoPlay, restartOnPlay, dynamicClip, maskEnabled,
            progress, bitmap,
        )
    }
}
