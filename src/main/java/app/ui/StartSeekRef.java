/*
 * Adapts RetouchPanelComponent.onStartSeek to a one-argument Kotlin function. invoke casts its
 * argument to ResourceItem, forwards it to the stored component and returns Unit, so a wrong
 * argument type throws ClassCastException.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartSeekRef extends FunctionReferenceBase implements Function1 {
    public StartSeekRef(RetouchPanelComponent component) {
        super(1, component, RetouchPanelComponent.class, "onStartSeek", "onStartSeek(Lcom/ss/ugc/android/editor/base/resource/ResourceItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ((RetouchPanelComponent) this.receiver).onStartSeek((ResourceItem) p0);
        return Unit.INSTANCE;
    }
}
