/*
 * Builds a super-fan purchase request from the payment context's contract parameters and sends it
 * through the revenue API. Each nullable package, offer or product value falls back to an empty
 * string or zero, so the request never carries null for those fields. The billing country comes
 * from a legacy helper, and only when the subscribe service and its billing service are both
 * present. The returned observable has IoMainSchedulerTransformer composed onto it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.api.IRevenueApi;

import java.util.TimeZone;

import alrelin.api.fans.CreateSuperFanContractResult;
import alrelin.api.fans.SuperFanPurchaseRequest;

import webcast.data.SuperFanOfferInfo;
import webcast.data.SuperFanPackage;

public final class SuperFanContractCreator extends SubscribeLogReporter<CreateSuperFanContractResult> {
    /**
     * The context is cast to SuperFanCreateContractParams on every access, so any other
     * PaymentContext subtype throws ClassCastException.
     */
    public static final ApiObservable<ExtraBaseResponse<CreateSuperFanContractResult>> purchaseSuperFan(PaymentContext paymentContext) {
        SuperFanPurchaseRequest superFanPurchaseRequest = new SuperFanPurchaseRequest();

        superFanPurchaseRequest.toUid = ((SuperFanCreateContractParams) paymentContext).toUid;
        SuperFanPackage superFanPackage = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        String tplId = superFanPackage != null ? superFanPackage.tplId : null;
        if (tplId == null) {
            tplId = "";
        }
        superFanPurchaseRequest.tplId = tplId;
        // The device's default time zone ID is sent as is.
        superFanPurchaseRequest.deviceTz = TimeZone.getDefault().getID();
        superFanPurchaseRequest.subCircle = ((SuperFanCreateContractParams) paymentContext).contractParams.subCircle;
        superFanPurchaseRequest.transactionScene = ((SuperFanCreateContractParams) paymentContext).transactionScene;
        ISubscribeService service = ServiceManager.getService(ISubscribeService.class);
        String str4 = null;
        // The same lookup is repeated below; both iapCountryCode and appStoreRegion get the same
        // code, or an empty string when either service is missing.
        String billingCountryCode = service != null && service.getBillingService() != null ? BillingCountryHelperLegacy.getBillingCountryCode() : null;
        if (billingCountryCode == null) {
            billingCountryCode = "";
        }
        superFanPurchaseRequest.iapCountryCode = billingCountryCode;
        ISubscribeService service2 = ServiceManager.getService(ISubscribeService.class);
        String billingCountryCode2 = service2 != null && service2.getBillingService() != null ? BillingCountryHelperLegacy.getBillingCountryCode() : null;
        if (billingCountryCode2 == null) {
            billingCountryCode2 = "";
        }
        superFanPurchaseRequest.appStoreRegion = billingCountryCode2;
        superFanPurchaseRequest.roomId = ((SuperFanCreateContractParams) paymentContext).roomId;
        // Order source is fixed at 0 whatever the context holds.
        superFanPurchaseRequest.orderSource = 0;
        SuperFanPackage superFanPackage2 = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        String packageId = superFanPackage2 != null ? superFanPackage2.packageId : null;
        if (packageId == null) {
            packageId = "";
        }
        superFanPurchaseRequest.packageId = packageId;
        int i = ((SuperFanCreateContractParams) paymentContext).createContractIntent;
        superFanPurchaseRequest.createContractIntent = i;
        String str = "";
        // Intent 5 takes the product ID of the one-time purchase product; every other intent takes
        // the SKU product's clientParam, and either becomes an empty string when missing.
        if (i == 5) {
            IapProductDetail iapProductDetail = ((SuperFanCreateContractParams) paymentContext).contractParams.iapProductDetail;
            OneTimeProductPricing oneTimeProductPricing = iapProductDetail != null ? iapProductDetail.oneTimePurchaseProduct : null;
            str4 = oneTimeProductPricing != null ? oneTimeProductPricing.productId : null;
        } else {
            SkuProductDetail skuProductDetail = ((SuperFanCreateContractParams) paymentContext).contractParams.skuProductDetail;
            if (skuProductDetail != null) {
                str4 = skuProductDetail.clientParam;
            }
        }
        if (str4 == null) {
            str4 = "";
        }
        superFanPurchaseRequest.clientParam = str4;
        SuperFanPackage superFanPackage3 = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        SuperFanOfferInfo offerInfo = superFanPackage3 != null ? superFanPackage3.offerinfo : null;
        // Promotion ID falls back to 0 when the package or its offer info is absent.
        superFanPurchaseRequest.promotionId = offerInfo != null ? offerInfo.promotionId : 0;
        SuperFanPackage superFanPackage4 = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        SuperFanOfferInfo offerInfo2 = superFanPackage4 != null ? superFanPackage4.offerinfo : null;
        String str2;
        if (offerInfo2 != null) {
            str2 = offerInfo2.id;
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }
        superFanPurchaseRequest.offerId = str2;
        SuperFanPackage superFanPackage5 = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        String str3;
        if (superFanPackage5 != null) {
            // The package count is sent as a decimal string, e.g. 3 becomes "3".
            str3 = Long.valueOf(superFanPackage5.count).toString();
        } else {
            str3 = null;
        }
        if (str3 == null) {
            str3 = "";
        }
        superFanPurchaseRequest.purchaseCount = str3;
        SuperFanPackage superFanPackage6 = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        // Currency stays an empty string unless the package and its currency are both present.
        if (!(superFanPackage6 == null || superFanPackage6.currency == null)) {
            str = superFanPackage6.currency;
        }
        superFanPurchaseRequest.currency = str;
        SuperFanPackage superFanPackage7 = ((SuperFanCreateContractParams) paymentContext).contractParams.superFanPackage;
        // The USD price in micros is 0 when there is no package.
        superFanPurchaseRequest.usdPriceAmountMicros = superFanPackage7 != null ? superFanPackage7.usdPriceAmountMicros : 0;
        NetworkServiceProvider networkServiceProvider = NetworkServiceProvider.getInstance();
        networkServiceProvider.getClass();
        Object service3 = NetworkServiceProvider.getService(IRevenueApi.class);
        return ((IRevenueApi) service3).purchaseFans(superFanPurchaseRequest).compose(new IoMainSchedulerTransformer());
    }
}
