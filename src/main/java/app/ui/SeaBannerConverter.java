/*
 * Converts a raw SeaSkuPanelWaistBanner into a SeaPdpBannerContentConfig. It copies the visual
 * parts as they are, picks a layout type from the position type, pulls the jump link out of
 * jumpSchema and parses daInfo into an extras map through JsonMapUtils.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerBackground;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerCountDown;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.HashMap;

public final class SeaBannerConverter {
    public static SeaPdpBannerContentConfig convertBanner(SeaSkuPanelWaistBanner rawBanner) {
        // The id is the object's identity hash, so two distinct banner objects with equal contents
        // generally get different ids.
        Integer bannerId = System.identityHashCode(rawBanner);
        Integer positionType = rawBanner.positionType;
        int insertBanner = BannerPosition.INSERT_BANNER.getValue();
        // Inserted banners use the two-line layout, all others a single line
        int layoutType = (positionType != null && positionType.intValue() == insertBanner
                ? BannerLayoutType.DOUBLE_LINE
                : BannerLayoutType.SINGLE_LINE).getValue();
        SeaBannerBackground background = rawBanner.background;
        Icon startIcon = rawBanner.startIcon;
        ECRichText startText = rawBanner.startText;
        ECRichText endText = rawBanner.endText;
        SeaBannerCountDown countdown = rawBanner.bannerCountDown;
        Icon endIcon = rawBanner.endSuffixIcon;
        // A missing jumpSchema gives a null link rather than throwing.
        String link = rawBanner.jumpSchema != null ? rawBanner.jumpSchema.schema : null;
        HashMap extras = JsonMapUtils.parseMap(rawBanner.daInfo);
        return new SeaPdpBannerContentConfig(
                bannerId,
                Integer.valueOf(layoutType),
                background,
                startIcon,
                startText,
                endText,
                countdown,
                endIcon,
                link,
                (HashMap<String, Object>) (HashMap) extras
        );
    }
}
