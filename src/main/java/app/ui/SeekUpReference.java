/*
 * Callable reference to AudioRecordPanel.onSeekUp: invoke unboxes a float and a boolean, calls the
 * method on the bound panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekUpReference extends FunctionReferenceBase implements Function2 {
    public SeekUpReference(AudioRecordPanel audioRecordPanel) {
        super(2, audioRecordPanel, AudioRecordPanel.class, "onSeekUp", "onSeekUp(FZ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = ((Number) obj).floatValue();
        boolean z = (Boolean) obj2;
        ((AudioRecordPanel) this.receiver).onSeekUp(f, z);
        return Unit.INSTANCE;
    }
}
