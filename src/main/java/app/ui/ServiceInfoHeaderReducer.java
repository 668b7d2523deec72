/*
 * State reducer that rebuilds the header state from the current one. It keeps the text, ids,
 * avatar, previous page and click flag, and replaces the response data, item count and SKU id with
 * values from the stored preview response.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderVM;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBPreviewResponse;

public final class ServiceInfoHeaderReducer extends LambdaBase implements Function1 {
    public final PcsServiceInfoHeaderVM headerVm;
    public final SMBPreviewResponse.ResponseData responseData;

    public ServiceInfoHeaderReducer(PcsServiceInfoHeaderVM pcsServiceInfoHeaderVM, SMBPreviewResponse.ResponseData responseData) {
        super(1);
        this.headerVm = pcsServiceInfoHeaderVM;
        this.responseData = responseData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is not read; the base state always comes from headerVm.getState().
        ServiceInfoHeader serviceInfoHeader = ((ServiceInfoHeaderState) this.headerVm.getState()).data;
        SMBPreviewResponse.ResponseData responseData = this.responseData;
        // For a single item this gives a count of 1 and that item's id; for several items the
        // count is above 1 and the id is null.
        int countItems = SmbPreviewHelper.countItems(responseData);
        Long resolveSkuId = SmbPreviewHelper.resolveSkuId(this.responseData);
        String str = serviceInfoHeader.title;
        String str2 = serviceInfoHeader.subtitle;
        String str3 = serviceInfoHeader.tag;
        String str4 = serviceInfoHeader.roomId;
        String str5 = serviceInfoHeader.serviceType;
        String str6 = serviceInfoHeader.avatar;
        String str7 = serviceInfoHeader.previousPage;
        boolean z = serviceInfoHeader.allowClick;
        return new ServiceInfoHeaderState(new ServiceInfoHeader(responseData, str, str2, str3, str4, str5, countItems, resolveSkuId, str6, str7, z));
    }
}
