package app.ui

import Y.AgS286S0100000_21
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent

public final class StickerStateCollector2(
    public val component: RecordStickerLogicComponent
) : suspend (Any?) -> Unit {

    // Collects the sticker flow of the recorder component, wrapped in trace sections
    public override suspend fun invoke(scope: Any?) {
        // end runs only after collect returns, which happens when the sticker flow completes.
        MethodTracer.begin("RecordStickerLogicComponent@6428.onCreate\$23")
        component.stickerViewModel().stickerState().stickerFlow().collect(AgS286S0100000_21(component, 19))
        MethodTracer.end("RecordStickerLogicComponent@6428.onCreate\$23")
    }
}
