/*
 * Tests bit 8 of ColdBootFlags3's cached flags after converting through Number: flags 9 give true,
 * flags 7 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneFlagBit8Provider extends Lambda<Boolean> implements Function0<Boolean> {
    public SceneFlagBit8Provider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = ((Number) ColdBootFlags3.lazyFlags.getValue()).intValue();
        return (flags & 8) == 8;
    }
}
