/*
 * State reducer that copies the page state with only its sixth field replaced by the response's
 * enabled flag; mask 223, binary 11011111, clears just that bit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBSetupInfoResponse;

public final class SetupDataUpdater extends LambdaBase implements Function1 {
    public final SMBSetupInfoResponse.ResponseData $this_update;

    public SetupDataUpdater(SMBSetupInfoResponse.ResponseData responseData) {
        super(1);
        this.$this_update = responseData;
    }

    @Override
    public final Object invoke(Object obj) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) obj, null, false, false, false, null, this.$this_update.enabled, null, null, 223);
    }
}
