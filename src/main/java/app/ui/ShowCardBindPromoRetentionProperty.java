/*
 * Singleton property reference for CCDCAddCardState's showCardBindPromoRetention, a
 * CardBindPromotionPopUpInfo value.
 */
package app.ui;

public final /* synthetic */ class ShowCardBindPromoRetentionProperty extends PropertyReference {
    public static final ShowCardBindPromoRetentionProperty INSTANCE = new ShowCardBindPromoRetentionProperty();

    public ShowCardBindPromoRetentionProperty() {
        super(CCDCAddCardState.class, "showCardBindPromoRetention", "getShowCardBindPromoRetention()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/CardBindPromotionPopUpInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly instead of calling getShowCardBindPromoRetention; any other
        // state type throws ClassCastException.
        return ((CCDCAddCardState) obj).showCardBindPromoRetention;
    }
}
