/*
 * Supplies cart data to a bubble listener for the SeaPdpBodyWidget, reading everything from the
 * widget's view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.EnterCartParams;

import java.util.Map;

public final class SeaPdpCartBridge implements BubbleLoadListener {
  public final SeaPdpBodyWidget widget;

  public SeaPdpCartBridge(SeaPdpBodyWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onIconFloatShow() {
    // The flag on the view model lets the icon_float tracking event fire at most once per view
    // model, even when no tracker is set.
    if(!widget.getViewModel().iconFloatSent) {
      widget.getViewModel().iconFloatSent = true;
      CartEntryView cartEntryView = widget.getTagWidget();
      // The count falls back to 0 when the tag widget is missing. The info comes from the cart
      // entry requester when one exists.
      int count = (cartEntryView != null) ? cartEntryView.getAddCartCount() : 0;
      PdpTracker3 tracker = widget.getViewModel().pdpTracker;
      if(tracker != null) {
        boolean skuIsBought = widget.getViewModel().isSkuBought;
        CartBenefitBubble beneitController = widget.getViewModel().cartEntryRequester;
        PdpTracker3.sendSkuEvent(tracker, skuIsBought, count, "icon_float", (beneitController != null) ? beneitController.daInfo : null, null, 16);
      }
    }
    return;
  }

  @Override
  public EnterCartParams getCartParams() {
    DeliveryPanelStarter.PackedDeliverySelectResult value = widget.getViewModel().deliverySelectResult;
    String addressId = null;
    if((value != null)) {
      addressId = value.selectedBuyerAddressId;
    }
    IPdpStarter.PdpEnterParam enter = widget.getViewModel().enterParam;
    Map track = null;
    if((enter != null)) {
      track = enter.getTrackParams();
    }
    SeaPdpViewModel viewModel = widget.getViewModel();
    int globalPageType = widget.getViewModel().getPageType();
    // getClass throws if the view model is null, a check the following static page-name lookup
    // would not make.
    viewModel.getClass();
    String page = SeaPdpViewModel.getPageNameByType(globalPageType);
    // Address id and tracking parameters are null when no delivery selection or enter parameter
    // exists.
    return new EnterCartParams(addressId, widget.getViewModel().bcmParamsHolder.getBcmParams(), page, track);
  }
}
