/*
 * Starts the dismiss: it snaps the rect to the unit rectangle, then launches two coroutines in
 * scope that run at the same time. One resets the scale to 1, and the other animates the rect
 * toward the target-relative transform. The function returns without waiting for either.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun startDismissAnimation(
    scope: CoroutineScope,
    rectAnim: Animatable<FloatRect, AnimationVector4D>,
    scaleAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>,
    current: FloatRect,
    target: FloatRect,
) {
    Api33Ext17Kt.beginSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$startDismiss$2\$1")
    // snapTo finishes before anything is launched, so the dismiss animation always starts from (0,
    // 0, 1, 1) and not from the rect's earlier value.
    rectAnim.snapTo(FloatRect(0f, 0f, 1f, 1f))
    // 恢复到原始尺寸
    scope.launch { resetScaleAnimation(scaleAnim) }
    // 消失时的动画
    scope.launch { dismissTransformAnimation(rectAnim, current, target) }
    // Reached right after both launches, so this section does not cover the animations themselves.
    Api33Ext17Kt.endSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$startDismiss$2\$1")
}
