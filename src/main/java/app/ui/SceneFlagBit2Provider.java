/*
 * Tests bit 2 of ColdBootFlags3's cached flags after converting through Number: flags 3 give true,
 * flags 5 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneFlagBit2Provider extends Lambda<Boolean> implements Function0<Boolean> {
    public SceneFlagBit2Provider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = ((Number) ColdBootFlags3.lazyFlags.getValue()).intValue();
        return (flags & 2) == 2;
    }
}
