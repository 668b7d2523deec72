/*
 * One-argument mapper returning a copy of a GameIntroAssemState with its second field set to true;
 * mask 1 defaults the first argument, so the null is ignored and the first field keeps its value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectedCardMapper extends LambdaBase implements Function1 {
    public SelectedCardMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return GameIntroAssemState.copy$default((GameIntroAssemState) obj, null, Boolean.TRUE, 1);
    }
}
