/*
 * Applies a voucher claim response to the UI through the pop-up button handler's view model. On
 * code 0 it either shows the button's next pop-up, through both the handler and the pop-up
 * controller, or shows a tick toast, and then refreshes. On any other code it shows an error toast
 * and does not refresh. It reads no voucher data and reports no claim result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.action.SeaPdpActionMgr$handleClaimCoupon$1$1", f = "SeaPdpActionMgr.kt", l = {}, m = "invokeSuspend")
public final class SeaPdpClaimCouponCoroutine extends _0mlP implements Function2 {
    public final ClaimVoucherResponse response;
    public final PopUpButton popUpButton;
    // Supplies both showNextPopUp and the view model whose controller and refresh are used.
    public final PopUpButtonHandler handler;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SeaPdpClaimCouponCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpActionMgr@b1f3.handleClaimCoupon$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // Only code 0 is success; for example code 5 shows the error toast and nothing else.
        if (this.response.code == 0) {
            BasicPopUp basicPopUp = this.popUpButton.extraInfo.nextPopUp;
            if (basicPopUp != null) {
                this.handler.showNextPopUp(basicPopUp);
                this.handler.viewModel.popUpController.showPopUp(this.popUpButton.extraInfo.nextPopUp, null, null);
            } else {
                this.handler.viewModel.popUpController.showToast(R.raw.icon_tick_circle_fill, _0mi6.LJ(R.string.hjx));
            }
            // The refresh happens only after success.
            this.handler.viewModel.refresh();
        } else {
            this.handler.viewModel.popUpController.showToast(R.raw.icon_exclamation_mark_circle_fill, _0mi6.LJ(R.string.hjz));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpActionMgr@b1f3.handleClaimCoupon$1$1");
        return unit;
    }

    public SeaPdpClaimCouponCoroutine(ClaimVoucherResponse claimVoucherResponse, PopUpButton popUpButton, PopUpButtonHandler popUpButtonHandler, _03KS<? super SeaPdpClaimCouponCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.response = claimVoucherResponse;
        this.popUpButton = popUpButton;
        this.handler = popUpButtonHandler;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Rebuilds the coroutine with the same response, button and handler, bound to the new
        // continuation.
        return (_03KS<Unit>) (_03KS) new SeaPdpClaimCouponCoroutine(this.response, this.popUpButton, this.handler, (_03KS) continuation);
    }
}
