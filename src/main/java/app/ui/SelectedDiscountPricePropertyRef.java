/*
 * Property reference to SeriesDraftState's selectedDiscountPrice, which the getter signature types
 * as a Price. get casts the receiver to SeriesDraftState and returns that field without
 * conversion.
 */
package app.ui;

public final class SelectedDiscountPricePropertyRef extends PropertyReference {
    public static final SelectedDiscountPricePropertyRef INSTANCE = new SelectedDiscountPricePropertyRef();
    
    public SelectedDiscountPricePropertyRef() {
        super(SeriesDraftState.class, "selectedDiscountPrice", "getSelectedDiscountPrice()Lcom/ss/android/ugc/aweme/model/Price;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).selectedDiscountPrice;
    }
}
