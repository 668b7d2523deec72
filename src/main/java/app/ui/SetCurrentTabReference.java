/*
 * A one-argument function value bound to a TextTemplateComponent. It stores the given Pair into
 * the component's currentTab and returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to TextTemplateComponent.setCurrentTab.
public final class SetCurrentTabReference extends FunctionReferenceBase implements Function1 {
    public SetCurrentTabReference(TextTemplateComponent TextTemplatePanel) {
        // The descriptor names setCurrentTab(Pair) returning void.
        super(1, TextTemplatePanel, TextTemplateComponent.class, "setCurrentTab", "setCurrentTab(Lkotlin/Pair;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((TextTemplateComponent) this.receiver).currentTab = (Pair) obj;
        return Unit.INSTANCE;
    }
}
