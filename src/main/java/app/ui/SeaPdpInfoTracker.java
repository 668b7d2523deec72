/*
 * Handles a tap on a product page's info block. First it posts a module click event to the view
 * model's tracker, with a flag telling whether the selected spec pack has a real price. Then, if
 * the view sits in a HostActivity, it navigates using the formatted tap string as enter-from and
 * "price" as the click style. Both steps read their state from the holder's view model at the
 * moment of the tap.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.Map;

import kotlin.Pair;

public final class SeaPdpInfoTracker implements ProductInfoPresenter {
    public final SeaPdpInfoViewHolder holder;
    public final ViewGroup container;

    @Override
    public final void onTrackEvent(String str) {
        ProductBase productBase;
        ProductPrice priceInfo;
        String realPrice;
        String str2;
        // With no tracker the click event is skipped, but the navigation below still runs.
        PdpTracker3 tracker = this.holder.getPdpViewModel().cartState;
        if (tracker != null) {
            ProductPackStruct packStruct = this.holder.getPdpViewModel().allSpecsSelected;
            // A null anywhere along pack, base info, price info or real price gives the flag "0";
            // a present real price is passed through the two helper calls instead.
            if (packStruct != null && (productBase = packStruct.baseInfo) != null && (priceInfo = productBase.priceInfo) != null
                    && (realPrice = priceInfo.realPrice) != null) {
                str2 = BitStrings.toBitString(NonEmptyStrings.nonEmpty(realPrice));
            } else {
                str2 = "0";
            }
            Map map = MapBuilders.mapOf(new Pair<>("rd_has_valid_data", str2));
            ModuleClickEvent event = new ModuleClickEvent();
            event.setBaseParams(tracker.baseParams);
            // The put calls run after putAll, so these two fixed values override any same keys
            // coming from map.
            if (map != null) {
                event.params.putAll(map);
            }
            event.params.put("module_zone", "not_in_banner");
            event.params.put("has_flex_discount_label", "0");
            event.post();
        }
        // Navigation needs a HostActivity found from the container's context; otherwise the tap
        // produces only the event.
        Activity activity = ContextUtils.findActivity(this.container.getContext());
        if (activity != null) {
            SeaPdpInfoViewHolder seaPdpInfoViewHolder = this.holder;
            if (activity instanceof HostActivity) {
                // A null tap argument is formatted as an empty string.
                String str3 = seaPdpInfoViewHolder.getPdpViewModel().shippingState.format(str == null ? "" : str);
                IPdpStarter.PdpEnterParam enterParams = seaPdpInfoViewHolder.getPdpViewModel().enterParams;
                Map<String, Object> trackParams = enterParams != null ? enterParams.getTrackParams() : null;
                Object entranceInfo = trackParams != null ? trackParams.get("entrance_info") : null;
                String enterSource = String.valueOf(EnterSourceResolver.getEnterSource(enterParams));
                // 30752 is the mask of arguments left to their defaults.
                NavigatorConfig.navigateWithDefaults(DispatchConfig2.DEFAULT_NAVIGATOR, (HostActivity) activity, str3,
                        entranceInfo instanceof String ? (String) entranceInfo : null, trackParams, null, "price", enterSource,
                        seaPdpInfoViewHolder.getPdpViewModel().fullScreenFlag, enterParams != null ? enterParams.getSourceInfo() : null,
                        seaPdpInfoViewHolder.getPdpViewModel().getSkuId(), null, false, null, null, 30752);
            }
        }
    }

    public SeaPdpInfoTracker(SeaPdpInfoViewHolder seaPdpInfoViewHolder, ViewGroup viewGroup) {
        this.holder = seaPdpInfoViewHolder;
        this.container = viewGroup;
    }
}
