/*
 * Builds and sends a follow-and-claim voucher request and hands the outcome to a
 * PdpVoucherClaimObserver. invokeSuspend takes the voucher type ID plus the user task ID and room
 * ID from the voucher's interactive task, each null when a link in its chain is null. It gets the
 * enter type from BcmDefaults using the host view model's enter parameter. It also adds the key of
 * the voucher's first instance. The observer shares the captured host, context, request type and
 * voucher, and the body returns Unit without reading a result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.InstanceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.InteractiveUserTask;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.VoucherInteractiveInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FollowAndClaimVoucherRequest;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.promotion.SeaPdpPromotionMgr$followAndClaimCoupon$1", f = "SeaPdpPromotionMgr.kt", l = {}, m = "invokeSuspend")
public final class SeaFollowAndClaimCouponCoroutine extends _0mlP implements Function2 {
    // Must be non-null by the time the instance key is read, since getInstanceInfoList is called
    // on it directly.
    public final Voucher voucher;
    public final SeaPdpPromotionHost promotionHost;
    public final Context context;
    // Handed unchanged to the observer.
    public final int requestType;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance through create, then runs its body with Unit.
        return ((SeaFollowAndClaimCouponCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VoucherInteractiveInfo interactiveInfo;
        InteractiveUserTask taskInfo;
        String userTaskId;
        VoucherInteractiveInfo interactiveInfo2;
        InteractiveUserTask taskInfo2;
        String roomId;
        InstanceInfo firstOrNull;
        TraceLogger.begin("SeaPdpPromotionMgr@45da.followAndClaimCoupon$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        ClaimVoucherApi claimVoucherApi = VoucherApi2.INSTANCE;
        Voucher voucher = this.voucher;
        String instanceKey = null;
        // The type, task and room IDs each fall back to null when any link on their path is
        // missing.
        String str = voucher != null ? voucher.getVoucherTypeID() : null;
        Voucher voucher2 = this.voucher;
        if (voucher2 != null && (interactiveInfo = voucher2.getInteractiveInfo()) != null
                && (taskInfo = interactiveInfo.getTaskInfo()) != null) {
            userTaskId = taskInfo.getUserTaskId();
        } else {
            userTaskId = null;
        }
        Voucher voucher3 = this.voucher;
        if (voucher3 != null && (interactiveInfo2 = voucher3.getInteractiveInfo()) != null
                && (taskInfo2 = interactiveInfo2.getTaskInfo()) != null) {
            roomId = taskInfo2.getRoomId();
        } else {
            roomId = null;
        }
        BcmDefaults bcmDefaults = BcmDefaultsHolder.INSTANCE;
        IPdpStarter.PdpEnterParam pdpEnterParam = this.promotionHost.viewModel.enterParam;
        bcmDefaults.getClass();
        // The enter type is taken from the enter parameter current when the body runs.
        Integer num = _0mi6.LJ(BcmDefaults.getEnterType(pdpEnterParam));
        // Only the first instance is used. A list of three instances sends the first key; a null
        // or empty list sends null.
        List<InstanceInfo> instanceInfoList = this.voucher.getInstanceInfoList();
        if (!(instanceInfoList == null || (firstOrNull = ListUtils17.firstOrNull(instanceInfoList)) == null)) {
            instanceKey = firstOrNull.getInstanceKey();
        }
        // The seventh argument carries the instance key, while the third and sixth stay null.
        claimVoucherApi.followAndClaimVoucher(new FollowAndClaimVoucherRequest(str, userTaskId, null, roomId, num, null, instanceKey)).LIZJ(new PdpVoucherClaimObserver(this.promotionHost, this.context, this.requestType, this.voucher));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpPromotionMgr@45da.followAndClaimCoupon$1");
        return unit;
    }

    public SeaFollowAndClaimCouponCoroutine(Voucher voucher, SeaPdpPromotionHost seaPdpPromotionHost, Context context, int i, _03KS<? super SeaFollowAndClaimCouponCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.voucher = voucher;
        this.promotionHost = seaPdpPromotionHost;
        this.context = context;
        this.requestType = i;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Rebuilds the coroutine with the same voucher, host, context and request type, bound to
        // the new continuation.
        return (_03KS<Unit>) (_03KS) new SeaFollowAndClaimCouponCoroutine(this.voucher, this.promotionHost, this.context, this.requestType, (_03KS) continuation);
    }
}
