/*
 * Another singleton reference to SeriesDraftState's selectedPrice, identical in owner, name and
 * getter signature to SelectedPricePropertyRef. get reads the field from the cast receiver.
 */
package app.ui;

public final class SelectedPricePropertyRefCopy extends PropertyReference {
    public static final SelectedPricePropertyRefCopy INSTANCE = new SelectedPricePropertyRefCopy();
    
    public SelectedPricePropertyRefCopy() {
        super(SeriesDraftState.class, "selectedPrice", "getSelectedPrice()Lcom/ss/android/ugc/aweme/model/Price;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).selectedPrice;
    }
}
