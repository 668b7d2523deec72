/*
 * Chooses one of three header view holder types and inflates its layout under the parent. A source
 * with open chat gets the extended text holder; otherwise, if the single-SKU setting is on, the
 * icon holder; otherwise the plain text holder. Only the icon holder receives skuItemIndex.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class ServiceBioHolderFactory {
    public static final int   DEFAULT_INDEX      =  0;

    // The source's open chat wins over the single-SKU setting when choosing the layout.
    public static SmbInfoViewHolder create(ViewGroup parent, boolean collapsed, String locked, String showName, ThirdPartyLinkListener linkListener, boolean isHiddenVenue, int skuItemIndex, PcsServiceBioSource source) {
        // A null source skips straight to the setting check.
        if (source != null && source.hasOpenChat()) {
            View contentView =  ViewUtils.inflateView(R.layout.gsz,parent,false);
            return new ExtendedTextHolder(contentView,collapsed,locked, showName,linkListener,isHiddenVenue,source);
        } else if (LivePcsServicePlusSingleSkuEnableSetting.INSTANCE.getValue()){
            View contentView =  ViewUtils.inflateView(R.layout.gsy,parent,false);
            return new IconHolder4(contentView,collapsed,locked, showName,linkListener,isHiddenVenue,skuItemIndex,source);
        } else {
            View contentView =  ViewUtils.inflateView(R.layout.gsx,parent,false);
            return new TextHolder4(contentView,collapsed,locked, showName,linkListener,isHiddenVenue,source);
        }
    }
}
