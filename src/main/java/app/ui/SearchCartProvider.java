/*
 * Contract for making a cart view model for a search result fragment, exposing the cart class and
 * an enable check per state.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartVM;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;

public interface SearchCartProvider {
    SearchCartVM createCartVM(SearchResultFragmentNew searchResultFragmentNew);

    CartClassRef getCartClass();

    boolean isCartEnabled(int state);
}
