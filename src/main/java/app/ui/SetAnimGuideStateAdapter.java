package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps the component's onSetAnimGuideState as a Kotlin Function0 bound to one component, so it
 * can be used as a no-argument callback.
 */
public final class SetAnimGuideStateAdapter extends FunctionReferenceBase implements Function0 {
    public SetAnimGuideStateAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(0, editorProBottomComponent, EditorProBottomComponent.class, "onSetAnimGuideState",
                "onSetAnimGuideState()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProBottomComponent) this.receiver).onSetAnimGuideState();
        // Unit is returned because a Kotlin Function0 must return a value.
        return Unit.INSTANCE;
    }
}
