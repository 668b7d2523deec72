/*
 * Zero-argument function that builds a new AiSelfStickerService on each invoke, returning a
 * separate instance per call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerServiceFactory extends Lambda implements Function0 {

    public StickerServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AiSelfStickerService();
    }
}
