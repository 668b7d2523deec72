/*
 * Singleton property reference for CCDCAddCardState's showLearnMore, a WrapperData value.
 */
package app.ui;

public final /* synthetic */ class ShowLearnMoreProperty extends PropertyReference {
    public static final ShowLearnMoreProperty INSTANCE = new ShowLearnMoreProperty();

    public ShowLearnMoreProperty() {
        super(CCDCAddCardState.class, "showLearnMore", "getShowLearnMore()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than through getShowLearnMore.
        return ((CCDCAddCardState) obj).showLearnMore;
    }
}
