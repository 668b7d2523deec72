/*
 * Second reference to SeriesDraftState's selectedDiscountPrice, built with the same owner, name
 * and getter signature as SelectedDiscountPricePropertyRef. get returns the Price field of the
 * cast receiver.
 */
package app.ui;

public final class SelectedDiscountPricePropertyRefCopy extends PropertyReference {
    public static final SelectedDiscountPricePropertyRefCopy INSTANCE = new SelectedDiscountPricePropertyRefCopy();
    
    public SelectedDiscountPricePropertyRefCopy() {
        super(SeriesDraftState.class, "selectedDiscountPrice", "getSelectedDiscountPrice()Lcom/ss/android/ugc/aweme/model/Price;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).selectedDiscountPrice;
    }
}
