/*
 * Adapts RetouchPanelComponent.onStopSeek to a two-argument Kotlin function taking an item and an
 * int. invoke casts the first argument to ResourceItem, converts the second from any Number and
 * returns Unit.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopSeekRef extends FunctionReferenceBase implements Function2 {
    public StopSeekRef(RetouchPanelComponent component) {
        super(2, component, RetouchPanelComponent.class, "onStopSeek", "onStopSeek(Lcom/ss/ugc/android/editor/base/resource/ResourceItem;I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((RetouchPanelComponent) this.receiver).onStopSeek((ResourceItem) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
