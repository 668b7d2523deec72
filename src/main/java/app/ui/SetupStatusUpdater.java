/*
 * State reducer that stores the given main page state wrapped in Success4 as the first field and
 * the response's enabled flag as the sixth; mask 222 leaves only bits 0 and 5 clear.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBSetupInfoResponse;

public final class SetupStatusUpdater extends LambdaBase implements Function1 {
    public final MainPageState $state;
    public final SMBSetupInfoResponse.ResponseData $data;

    public SetupStatusUpdater(MainPageState mainPageState, SMBSetupInfoResponse.ResponseData responseData) {
        super(1);
        this.$state = mainPageState;
        this.$data = responseData;
    }

    @Override
    public final Object invoke(Object obj) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) obj, new Success4<>(this.$state), false, false, false, null, this.$data.enabled, null, null, 222);
    }
}
