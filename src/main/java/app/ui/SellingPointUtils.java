/*
 * Static helpers for the selling-point data on an ad's raw ad model. bindSellingPoints parses the
 * anchor-info JSON into an AnchorPrivilege and shows up to the first two privilege items on the
 * anchor view. It also stores tracking parameters on the panel view model. If parsing gives no
 * usable first-item text, or throws, it calls reportSendFail instead. reportSendFail gets the ad
 * dependency service and sends a selling-point send-fail ad event carrying the reason. The two
 * remaining helpers read the same data and return false or null when it is missing.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilege;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilegeItem;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.ShopAnchorSellingPointData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class SellingPointUtils {
    public static final SellingPointUtils INSTANCE = new SellingPointUtils();

    public static final boolean hasSellingPoints(AwemeRawAd awemeRawAd) {
        // False for a null ad as well as for an ad without selling-point data.
        return awemeRawAd != null && awemeRawAd.getShopAnchorSellingPoints() != null;
    }

    /**
     * Null when either the ad or its selling-point data is missing, otherwise the data's own type,
     * which may itself be null.
     */
    public static final Integer sellingPointType(AwemeRawAd awemeRawAd) {
        if (awemeRawAd != null) {
            ShopAnchorSellingPointData shopAnchorSellingPoints = awemeRawAd.getShopAnchorSellingPoints();
            if (shopAnchorSellingPoints != null) {
                return shopAnchorSellingPoints.getSellingPointType();
            }
        }
        return null;
    }

    public static final void reportSendFail(Aweme aweme, String str) {
        // Returns without reporting when there is no aweme or no raw ad.
        if (aweme == null) {
            return;
        }
        AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
        if (awemeRawAd != null) {
            IECommerceHostService service;
            // The ad dependency service is created through the monster plugin when that path is enabled
            if (MonsterPluginSwitch.isEnabled()) {
                // The locator is initialised on both paths before a service is obtained.
                ServiceLocator9.INSTANCE.init();
                // Timestamp taken before creation so that reportServiceCreate can measure how long
                // creating the service took. The report also gets the created class name, or null,
                // and a success flag.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false);
                boolean created = service != null;
                EcomSaasReporter.reportServiceCreate(elapsedRealtime, 1, IAdDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, created);
            } else {
                ServiceLocator9.INSTANCE.init();
                // Otherwise the service comes from the locator's registry by interface type.
                service = ServiceLocator9.registry.getService(IAdDependencyService.class);
            }
            // The fail reason is added to the event's params before send, so it travels with the
            // event.
            BridgeParams bridgeParams = ((IAdDependencyService) service).onAdEvent("draw_ad", "selling_point_send_fail", awemeRawAd);
            bridgeParams.params.put("fail_reason", str);
            bridgeParams.send();
        }
    }

    public static final void bindSellingPoints(Aweme aweme, AnchorBaseView anchorBaseView, ECommerceAnchorPanelViewModel panelViewModel) {
        // Missing aweme, raw ad or selling-point data returns quietly, without a failure report.
        if (aweme == null) {
            return;
        }
        AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
        if (awemeRawAd == null) {
            return;
        }
        ShopAnchorSellingPointData sellingPoints = awemeRawAd.getShopAnchorSellingPoints();
        if (sellingPoints == null) {
            return;
        }
        // Only types 1 and 2 are handled; any other type also returns without reporting.
        if (sellingPoints.getType() != 1 && sellingPoints.getType() != 2) {
            return;
        }
        try {
            // Any parse exception lands in the catch block and is reported as a parse failure.
            AnchorPrivilege privilege = (AnchorPrivilege) GsonHolder.get()
                    .fromJson(sellingPoints.getAnchorInfo(), AnchorPrivilege.class);
            if (privilege != null) {
                List<AnchorPrivilegeItem> anchorPrivilegeItems = privilege.getAnchorPrivilegeItems();
                if (anchorPrivilegeItems != null) {
                    AnchorPrivilegeItem firstItem = (AnchorPrivilegeItem) ListUtils17.getOrNull(0, anchorPrivilegeItems);
                    if (firstItem != null) {
                        String optShowText = firstItem.getOptShowText();
                        // A null or empty text on the first item skips binding and falls through
                        // to the empty-text report.
                        if (optShowText != null && optShowText.length() != 0) {
                            List<AnchorPrivilegeItem> anchorPrivilegeItems2 = privilege.getAnchorPrivilegeItems();
                            // A null view skips only the visual binding; the tracking params are
                            // still stored. With a single item, the second slot is bound as null.
                            if (anchorBaseView != null) {
                                List<AnchorPrivilegeItem> firstList = privilege.getAnchorPrivilegeItems();
                                AnchorPrivilegeItem anchorPrivilegeItem = firstList != null
                                        ? (AnchorPrivilegeItem) ListUtils17.getOrNull(0, firstList) : null;
                                List<AnchorPrivilegeItem> secondList = privilege.getAnchorPrivilegeItems();
                                AnchorPrivilegeItem anchorPrivilegeItem2 = secondList != null
                                        ? (AnchorPrivilegeItem) ListUtils17.getOrNull(1, secondList) : null;
                                anchorBaseView.bindItems(anchorPrivilegeItem, anchorPrivilegeItem2, null);
                            }
                            // Entries are added in order, so the extra map overrides the base
                            // selling-point map, and the subtitle text is written last.
                            HashMap<String, Object> hashMapOf = new LinkedHashMap<>();
                            hashMapOf.putAll(AnchorTrackHelper2.buildSellingPointMap(anchorPrivilegeItems2));
                            hashMapOf.putAll(AnchorTrackHelper2.buildSellingPointExtraMap(anchorPrivilegeItems2));
                            hashMapOf.put("ad_key_subtitle_text", optShowText);
                            // This replaces any params stored earlier for this panel rather than
                            // merging with them.
                            panelViewModel.sellingPointParams = hashMapOf;
                            return;
                        }
                    }
                }
            }
            // Reached when the JSON gives no privilege, no item list, no first item or no text.
            reportSendFail(aweme, "empty selling text");
        } catch (Exception e) {
            StringBuilder builder = StringBuilderPool.acquire().append("parse error: ");
            String message = e.getMessage();
            StringBuilderPool.release(builder.append(message == null ? "" : message));
            // Every exception in the try block is reported with the same parse fail reason,
            // whatever its message.
            reportSendFail(aweme, "parse fail");
        }
    }
}
