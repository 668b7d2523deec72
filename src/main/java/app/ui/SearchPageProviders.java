/*
 * Creates the landing fragment's page providers; each get call builds a new tab provider or header
 * source bound to the same fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment;

public final class SearchPageProviders implements SearchPageFactory {
    public final AlienCardLandingDynamicSearchShopFragment fragment;

    public SearchPageProviders(AlienCardLandingDynamicSearchShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public TabDataProvider getTabProvider() {
        return new SearchTabProvider(fragment);
    }

    @Override
    public SearchHeaderProvider getHeaderDataSource() {
        return new SearchHeaderDataSource(fragment);
    }

    @Override
    public ExtraProvider getExtraProvider() {
        // No extra provider is offered; callers receive null.
        return null;
    }
}
