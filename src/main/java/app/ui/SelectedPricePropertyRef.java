/*
 * Property reference to SeriesDraftState's selectedPrice Price value. get casts the receiver and
 * returns the field, so a receiver of the wrong type throws ClassCastException.
 */
package app.ui;

public final class SelectedPricePropertyRef extends PropertyReference {
    public static final SelectedPricePropertyRef INSTANCE = new SelectedPricePropertyRef();
    
    public SelectedPricePropertyRef() {
        super(SeriesDraftState.class, "selectedPrice", "getSelectedPrice()Lcom/ss/android/ugc/aweme/model/Price;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).selectedPrice;
    }
}
