/*
 * Singleton Function2 body used as composable content, which decides from the change mask and the
 * composer whether to draw or skip.
 */
package app.ui;

import androidx.compose.foundation.layout.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that renders TipBodyText.TipBody at size 36, unless the composer can skip.
 */
public final class ShootButtonPreviewContent implements Function2 {
    public static final ShootButtonPreviewContent INSTANCE = new ShootButtonPreviewContent();

    public ShootButtonPreviewContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits equal 2 and the composer is skipping; for example, mask
        // 2 while skipping skips, and mask 3 draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            TipBodyText.TipBody(0.0f, 6, 6, composer, c.LJIIL(Modifier2.Companion, 36), false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
