/*
 * Handles a click on one sub-payment option, either in the full order-submit page or in the mini
 * checkout. A click on an unselected item clears selections through PaymentCellCallbacks, checks
 * this item and reports the method to the registered listener. It also caches the method's id in
 * PaymentIdCache under a key built from the payment info and the current method list. The click is
 * then logged through EventTracker when there is no MiniOspViewModel, and otherwise through that
 * model's analyticsTracker. The callbacks supply all shared state, and each view model is read
 * again at every use.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.List;

public final class SubPaymentClickListener extends ThrottledClickListener {
    public final PaymentCellCallbacks callbacks;
    public final int index;
    public final PaymentMethod method;
    public final String pageName;
    /**
     * A shared holder read at click time, so the logged selected value is whatever element holds
     * then.
     */
    public final BooleanHolder selectedFlag;
    public final String sourceId;
    public final SubPaymentItemView subPaymentItem;

    public SubPaymentClickListener(SubPaymentItemView subPaymentItemView, PaymentCellCallbacks paymentCellCallbacks, PaymentMethod method, String pageName, String sourceId, int index, BooleanHolder selectedFlag) {
        super(700L);
        this.subPaymentItem = subPaymentItemView;
        this.callbacks = paymentCellCallbacks;
        this.method = method;
        this.pageName = pageName;
        this.sourceId = sourceId;
        this.index = index;
        this.selectedFlag = selectedFlag;
    }

    @Override
    public final void onThrottledClick(View view) {
        List<PaymentMethod> list;
        // Clicking an item that is already selected does nothing, so reselecting it neither calls
        // the listener again nor logs an event.
        if (view != null && !this.subPaymentItem.getLayoutSubPaymentFromXml().isSelected()) {
            // Any clearing done by the reset happens before this item is checked.
            this.callbacks.resetSubPaymentSelection();
            this.subPaymentItem.setChecked(true);
            this.callbacks.getOnSubPaymentClickListener().invoke(this.method);
            PaymentInfo paymentInfo = this.callbacks.getPaymentInfo();
            // The mini model, called with false, supplies the method list when it is present, and
            // the order-submit model supplies it otherwise; with neither model, the list is null.
            if (this.callbacks.getOspMiniVM() == null) {
                OrderSubmitAssemViewModel ospAssemViewModel = this.callbacks.getOspAssemViewModel();
                if (ospAssemViewModel != null) {
                    list = ospAssemViewModel.getPaymentMethodList();
                } else {
                    list = null;
                }
            } else {
                MiniOspViewModel ospMiniVM = this.callbacks.getOspMiniVM();
                if (ospMiniVM != null) {
                    list = ospMiniVM.getPaymentMethodList(false);
                } else {
                    list = null;
                }
            }
            // The key combines paymentInfo with that list, and this write happens before the
            // tracking below, whatever its outcome.
            PaymentIdCache.storeId(PaymentIdCache.buildCacheKey(paymentInfo, list), this.method.id);
            HashMap<String, Object> hashMap = null;
            // On the full-page path the click is logged through EventTracker and the method
            // returns, so the mini tracker below never runs.
            if (this.callbacks.getOspMiniVM() == null) {
                EventTracker eventTracker = EventTracker.INSTANCE;
                String page = this.pageName;
                if (page == null) {
                    page = "";
                }
                String source = this.sourceId;
                int position = this.index;
                boolean hasValue = NonEmptyStrings.hasValue(this.method.extraInfo);
                Availability availability = null;
                String statusCode = null;
                PaymentMethod paymentMethod = this.callbacks.getPaymentMethod();
                // statusCode stays null unless both the current payment method and its
                // availability exist.
                if (!(paymentMethod == null || (availability = paymentMethod.availability) == null)) {
                    statusCode = availability.getStatusCode();
                }
                Boolean selected = this.selectedFlag.element;
                PaymentMethod currentPaymentMethod = this.callbacks.getPaymentMethod();
                String trackingLabel = this.method.getTrackingLabel();
                OrderSubmitAssemViewModel ospAssemViewModel = this.callbacks.getOspAssemViewModel();
                if (ospAssemViewModel != null) {
                    // The order-submit model's extraParams are passed along when that model
                    // exists; otherwise the event gets null.
                    hashMap = ospAssemViewModel.extraParams;
                }
                EventTracker.trackPaymentMethodClick(eventTracker, page, source, position, hasValue, statusCode, selected, null, null, null, null, currentPaymentMethod, null, trackingLabel, hashMap, 12160);
                return;
            }
            MiniOspViewModel ospMiniVM = this.callbacks.getOspMiniVM();
            if (ospMiniVM != null) {
                MiniOspEventTracker miniOspEventTracker = ospMiniVM.analyticsTracker;
                // With no analyticsTracker on the mini model the click is not logged, though
                // selection and caching have already happened.
                if (miniOspEventTracker != null) {
                    String page = this.pageName;
                    if (page == null) {
                        page = "";
                    }
                    String source = this.sourceId;
                    int position = this.index;
                    boolean hasValue = NonEmptyStrings.hasValue(this.method.extraInfo);
                    Availability availability = null;
                    String statusCode = null;
                    PaymentMethod paymentMethod = this.callbacks.getPaymentMethod();
                    if (!(paymentMethod == null || (availability = paymentMethod.availability) == null)) {
                        statusCode = availability.getStatusCode();
                    }
                    Boolean selected = this.selectedFlag.element;
                    MiniOspViewModel currentMiniVM = this.callbacks.getOspMiniVM();
                    // hashMap is still null on this path, so if the mini model is gone by now the
                    // extra params fall back to null.
                    MiniOspEventTracker.trackSubPaymentClick(miniOspEventTracker, page, source, position, hasValue, statusCode, selected, null, null, null, null, null, currentMiniVM != null ? currentMiniVM.extraParams : hashMap, 8064);
                }
            }
        }
    }
}
