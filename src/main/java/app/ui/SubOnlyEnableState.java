/*
 * Function1 given to setState. It maps the current SubOnlyLiveSettingState through copy$default
 * with true, false, two nulls and mask 14.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubOnlyEnableState extends LambdaBase implements Function1 {

    public SubOnlyEnableState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return SubOnlyLiveSettingState.copy$default((SubOnlyLiveSettingState) obj, true, false, null, null, 14);
    }
}
