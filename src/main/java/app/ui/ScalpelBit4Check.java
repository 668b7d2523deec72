/*
 * Tests bit 4 of the scalpel_runnable_V1 word. Values such as 4, 12 or -1 give true; the default 0
 * gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScalpelBit4Check extends Lambda implements Function0<Boolean> {
    public ScalpelBit4Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        ScalpelFlags.INSTANCE.getClass();
        return Boolean.valueOf((ScalpelFlags.getScalpelFlags() & 4) == 4);
    }
}
