/*
 * Two button composables built on the project's Button. SlowMotionFloatAnimation creates an
 * infinite transition and a float that goes from 1 to 1.1 over tween(1200) and then reverses. It
 * passes the current scale as both arguments of borderStrokeKt and styles the button with the
 * theme's primary and onPrimary colors. SlowMotionAnimation is a static button in onPrimary colors
 * with a caller-supplied composition key.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * 缓慢地不停地在原大小和 1.1 倍之间来回缩放
 */
@Composable
fun SlowMotionFloatAnimation(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val transition = rememberInfiniteTransition("slowMotionFloatInfiniteTransition")
    // Reading scale through the delegate during composition gives the animation's current value at
    // that point.
    val scale by transition.animateFloat(
        1f,
        1.1f,
        animationSpec = infiniteRepeatable(
            tween(1200),
            RepeatMode.Reverse
        ),
        "slowMotionFloat"
    )

    Button(
        onClick = onClick,
        modifier = modifier.borderStrokeKt(scale, scale),
        text = text,
        compositionKey = CompositionKeys.Default,
        content = ButtonContentFactory.create(Float.POSITIVE_INFINITY, null, DefaultButtonContent),
        animation = AnimationSpecFactory.create(
            ThemeProvider.colors().primary(),
            ThemeProvider.colors().onPrimary(),
            0.0f,
            ThemeProvider.colors().primary()
        ),
    )
}

@Composable
fun SlowMotionAnimation(
    text: String,
    modifier: Modifier,
    compositionKey: CompositionKey,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        text = text,
        content = ButtonContentFactory.create(Float.POSITIVE_INFINITY, null, DefaultButtonContent),
        animation = AnimationSpecFactory.create(
            ThemeProvider.colors().onPrimary(),
            ColorUtils.fromArgb(0x57000000),
            0.0f,
            ThemeProvider.colors().onPrimary()
        ),
        compositionKey = compositionKey,
    )
}
