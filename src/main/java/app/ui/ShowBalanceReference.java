/*
 * Property reference to StellarViewState.showBalance, held as one shared instance; the "Z" in its
 * signature string marks a getter that returns a boolean.
 */
package app.ui;

import X._18oh;

public final class ShowBalanceReference extends _18oh {
    public static final ShowBalanceReference INSTANCE = new ShowBalanceReference();

    @Override
    public final Object get(Object it) {
        return ((StellarViewState) it).showBalance;
    }

    public ShowBalanceReference() {
        super(StellarViewState.class, "showBalance", "getShowBalance()Z", 0);
    }
}
