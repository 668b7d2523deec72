/*
 * Reports, through BillboardEffectHelper, whether an automatic banner display of a
 * SeaLiveBillboard list succeeded or failed, tagged with the room id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;

import java.util.List;

public final class SeaLiveBillboardCallback implements BillboardDisplayCallback {
    public final List<SeaLiveBillboard> $billboards;
    public final String $roomId;

    /**
     * Billboards first, room id second, and both are kept for whichever report fires.
     */
    public SeaLiveBillboardCallback(List<SeaLiveBillboard> list, String str) {
        this.$billboards = list;
        this.$roomId = str;
    }

    @Override
    public final void onFailure(String str) {
        BillboardEffectHelper billboardEffectHelper = BillboardEffectHelper.instance;
        List<SeaLiveBillboard> list = this.$billboards;
        String str2 = this.$roomId;
        billboardEffectHelper.getClass();
        // The failure report gets the room id, the error message and the list, in that order.
        BillboardEffectHelper.reportBillboardShowFail(str2, str, list);
    }

    @Override
    public final void onSuccess() {
        BillboardEffectHelper billboardEffectHelper = BillboardEffectHelper.instance;
        List<SeaLiveBillboard> list = this.$billboards;
        String str = this.$roomId;
        billboardEffectHelper.getClass();
        // The fixed label marks this as the banner path in the on-screen report.
        BillboardEffectHelper.reportBillboardOnScreen(str, "auto display banner", list);
    }
}
