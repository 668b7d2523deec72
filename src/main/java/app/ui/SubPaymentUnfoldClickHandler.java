/*
 * Click action for a payment method's view-more control: it reveals the method's sub payments and
 * then logs a button click. The method's unfold strategy picks one of three paths. A separate-fold
 * method opens the cashier for the matching list entry. A fold-below method, when the
 * ec_sub_payment_select_optimize setting is on, expands sub payments inside the payment view. Any
 * other case asks the cell to show its sub payments. After every path, the same
 * tiktokec_button_click event is sent, built from common params plus the clicked method's bind,
 * promotion and marketing data.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UnfoldStrategy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubPaymentUnfoldClickHandler extends LambdaBase implements Function0 {
    public final PaymentInfoCell2 cell;
    public final List<PaymentMethod> methods;

    public final OspPaymentMethodView paymentView;

    public final PaymentMethod method;

    public SubPaymentUnfoldClickHandler(final PaymentMethod m, final List<PaymentMethod> methods, final OspPaymentMethodView paymentView, final PaymentInfoCell2 cell) {
        super(0);
        this.method = m;
        this.methods = methods;
        this.paymentView = paymentView;
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        final PaymentMethod method = this.method;
        if (method.unfoldStrategy == UnfoldStrategy.SUB_PAYMENT_FOLD_SEPARATE) {
            PaymentMethod paymentMethod = null;
            // Searches the list in order for the first entry that PaymentMethodMatcher pairs with
            // this method; later matches are ignored.
            final Iterator<PaymentMethod> iterator = this.methods.iterator();
            while (iterator.hasNext()) {
                final PaymentMethod paymentMethod2 = iterator.next();
                if (PaymentMethodMatcher.matches(paymentMethod2, method)) {
                    paymentMethod = paymentMethod2;
                    break;
                }
            }
            // Opens the matching entry of the list, or this method when none matches
            final PaymentMethod target = paymentMethod != null ? paymentMethod : this.method;
            final PaymentInfoViewModel viewModel = this.cell.getViewModel();
            final Context context = this.paymentView.getContext();
            // When no activity is resolved, the fragment manager is null and is still passed to
            // openCashierWithParams.
            final FragmentHostActivity activity = ActivityResolver2.findActivity(this.paymentView.getContext());
            final FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            PaymentInfoViewModel.openCashierWithParams$default(viewModel, context, target, fragmentManager, this.cell.getAssemViewModel(), null, null, null, 224);
        } else {
            // The setting is read on each click; when it is off, fold-below methods also take the
            // showSubPayments path below.
            if (SettingsManager.getInstance().getBooleanValue("ec_sub_payment_select_optimize", false)
                    && this.method.unfoldStrategy == UnfoldStrategy.SUB_PAYMENT_FOLD_BELOW) {
                final OspPaymentMethodView paymentView = this.paymentView;
                // Sets extraFlagA on the view's current method, when there is one, before the sub
                // payments and service fee info are updated.
                final PaymentMethod paymentMethod3 = paymentView.paymentMethod;
                if (paymentMethod3 != null) {
                    paymentMethod3.extraFlagA = true;
                }
                paymentView.updateSubPayments(true);
                paymentView.updateServiceFeeInfo();
            } else {
                final PaymentInfoCell2 cell = this.cell;
                final Context context = this.paymentView.getContext();
                final View using = this.cell.itemView;
                cell.showSubPayments(context, using, null);
            }
        }
        final PaymentMethod clicked = this.method;
        // Common params are copied first, so the click-specific keys below override any key with
        // the same name.
        final HashMap<String, Object> map = new LinkedHashMap<>();
        map.putAll(EventTracker25.commonParams);
        final BindInfo bindInfo = clicked.bindInfo;
        if (bindInfo != null) {
            final String bindStatus = bindInfo.bindStatus;
            // Bind status is added only when it is non-empty; otherwise the key is absent unless
            // the common params supply it.
            if (bindStatus != null && bindStatus.length() != 0) {
                map.put("pay_bind_status", bindStatus);
            }
        }
        // Flags are sent as 1 or 0 based on ValueChecks.isNotEmpty; a null promotion string goes
        // out as an empty promotion_info.
        map.put("is_option_discounted", ValueChecks.isNotEmpty(clicked.extraInfo) ? 1 : 0);
        final String promotionInfo = clicked.getPromotionInfo(false);
        map.put("is_payment_promoted", ValueChecks.isNotEmpty(promotionInfo) ? 1 : 0);
        map.put("promotion_info", promotionInfo == null ? "" : promotionInfo);
        // A null marketing batch id is sent as an empty string, so the key is always present.
        final String batchId = clicked.getMarketingBatchId();
        map.put("marketing_batch_id", batchId != null ? batchId : "");
        map.put("payment_option", clicked.getPaymentOption());
        map.put("button_name", "view_more");
        EventTracker25.sendEvent("tiktokec_button_click", map);
        return Unit.INSTANCE;
    }
}
