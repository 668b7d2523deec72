/*
 * Wraps AigcCreatePanelScene.selectOption as a one-argument Kotlin function object bound to one
 * scene, so a rephraser item can be passed to that scene's selectOption wherever a Function1 is
 * expected.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectOptionReference extends _18oj
        implements Function1<EPAICreatePromptRephraserItem, Unit> {

    public SelectOptionReference(AigcCreatePanelScene receiver) {
        // Arity 1 and this signature must agree with selectOption's single item parameter.
        super(1, receiver, AigcCreatePanelScene.class, "selectOption",
                "selectOption(Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/promptrephraser/EPAICreatePromptRephraserItem;)V",
                0);
    }

    @Override
    public final Unit invoke(EPAICreatePromptRephraserItem item) {
        ((AigcCreatePanelScene) this.receiver).selectOption(item);
        return Unit.INSTANCE;
    }
}
