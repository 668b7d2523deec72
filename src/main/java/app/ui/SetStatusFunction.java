/*
 * One-argument Kotlin function bound to one EditorTimelineHost; each invoke passes its PanelMode3
 * straight to setStatus and returns Unit, so the setter can be used as a Function1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStatusFunction extends FunctionReferenceBase implements Function1<PanelMode3, Unit> {

    public SetStatusFunction(EditorTimelineHost p1) {
        super(1, p1, EditorTimelineHost.class, "setStatus", "setStatus(Lcom/ss/android/ugc/aweme/tools/sticker/core/service/TextTemplatePanelStatus;)V", 0);
    }

    @Override
    public final Unit invoke(PanelMode3 p1) {
        ((EditorTimelineHost) receiver).setStatus(p1);
        return Unit.INSTANCE;
    }
}
