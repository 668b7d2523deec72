/*
 * One-argument callback that takes a Boolean. When the value is true, it points the view model at
 * the SKU group's free-shipping add-on panel and asks the add-on interceptor, if one exists, to
 * open it with the rich text view's context. In both cases it then dispatches a tracking event on
 * the rich text view carrying the note, logistic data, label, weight, hint and limit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitResultCallback extends LambdaBase implements Function1 {
    public final PhoneInputAssem viewModelHolder;
    public final OrderSkuGroup skuGroup;
    public final LogisticRichTextView richTextView;
    public final View anchorView;
    public final String note;
    public final LogisticDTO logisticDto;
    public final String label;
    /**
     * weight and limit are nullable and are forwarded to the tracking unchanged.
     */
    public final Float weight;
    public final String hint;
    public final Float limit;

    public SubmitResultCallback(PhoneInputAssem viewModelHolder, OrderSkuGroup skuGroup, LogisticRichTextView richTextView, View anchorView, String note, LogisticDTO logisticDto, String str, Float f, String str2, Float f2) {
        // The 1 passed to LambdaBase matches the one parameter of invoke.
        super(1);
        this.viewModelHolder = viewModelHolder;
        this.skuGroup = skuGroup;
        this.richTextView = richTextView;
        this.anchorView = anchorView;
        this.note = note;
        this.logisticDto = logisticDto;
        this.label = str;
        this.weight = f;
        this.hint = str2;
        this.limit = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean and unboxed, so a null or non-Boolean argument throws
        // before anything else runs.
        if (((Boolean) obj).booleanValue()) {
            OrderSubmitAssemViewModel orderSubmitViewModel = this.viewModelHolder.viewModel;
            // Set before openAddonPanel, so the view model passed there already holds this group's
            // panel.
            orderSubmitViewModel.currentAddonPanel = this.skuGroup.freeShippingAddonPanel;
            AddonInterceptUtils addonInterceptUtils = orderSubmitViewModel.addonInterceptor;
            if (addonInterceptUtils != null) {
                addonInterceptUtils.openAddonPanel(this.richTextView.getContext(), this.viewModelHolder.viewModel);
            }
        }
        // Runs for both true and false, so every result is tracked.
        EventDispatcher3.dispatch(this.richTextView, new ActionType4(), new TrackAddOnEntranceParams(this.note, this.logisticDto, this.label, this.weight, this.hint, this.limit));
        return Unit.INSTANCE;
    }
}
