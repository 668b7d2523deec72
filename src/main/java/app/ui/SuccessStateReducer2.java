/*
 * A state reducer that returns a copy of a ThirdPartyLinkVmState carrying the stored get-by-SKU
 * response data with page status SUCCESS.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse;

// 写入响应数据并切换为 SUCCESS
public final class SuccessStateReducer2 extends Lambda implements Function1 {
    /**
     * The response data is captured when the reducer is built and is written on every invoke.
     */
    public final SMBThirdPartyLinkGetBySkuResponse.ResponseData data;

    public SuccessStateReducer2(SMBThirdPartyLinkGetBySkuResponse.ResponseData data) {
        super(1);
        this.data = data;
    }

    @Override
    public final Object invoke(Object state) {
        ThirdPartyLinkVmState vmState = (ThirdPartyLinkVmState) state;
        // A new state is returned and the input is not mutated. Any other argument type fails the
        // cast above.
        return ThirdPartyLinkVmState.copy$default(vmState, this.data, PageStatus.SUCCESS, false, false, 12);
    }
}
