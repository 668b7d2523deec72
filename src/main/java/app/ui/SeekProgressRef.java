/*
 * Adapts RetouchPanelComponent.onSeekBarProgressChange to a two-argument Kotlin function. invoke
 * casts the first argument to ResourceItem, takes the int value of the second, which may be any
 * Number, and returns Unit.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekProgressRef extends FunctionReferenceBase implements Function2 {
    public SeekProgressRef(RetouchPanelComponent component) {
        super(2, component, RetouchPanelComponent.class, "onSeekBarProgressChange", "onSeekBarProgressChange(Lcom/ss/ugc/android/editor/base/resource/ResourceItem;I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((RetouchPanelComponent) this.receiver).onSeekBarProgressChange((ResourceItem) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
