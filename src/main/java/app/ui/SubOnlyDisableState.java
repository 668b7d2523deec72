/*
 * Function1 given to setState. It maps the current SubOnlyLiveSettingState through copy$default
 * with false, false, two nulls and mask 13.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubOnlyDisableState extends LambdaBase implements Function1 {

    public SubOnlyDisableState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return SubOnlyLiveSettingState.copy$default((SubOnlyLiveSettingState) obj, false, false, null, null, 13);
    }
}
