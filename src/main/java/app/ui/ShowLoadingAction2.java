/*
 * No-argument Kotlin lambda that calls getVersionCode(true) on the model's engine when one is set,
 * and does nothing when the engine is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowLoadingAction2 extends Lambda implements Function0<Unit> {
    public final PlaybookAnchorModel model;

    public ShowLoadingAction2(PlaybookAnchorModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public final Unit invoke() {
        SymphonyEngineInstance engineInstance = this.model.engine;
        if (engineInstance != null) {
            engineInstance.getVersionCode(true);
        }
        return Unit.INSTANCE;
    }
}
