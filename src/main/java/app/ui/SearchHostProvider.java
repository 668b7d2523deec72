/*
 * Returns one fixed constant host URL from a shared stateless instance, with no configuration
 * lookup.
 */
package app.ui;

public final class SearchHostProvider implements HostProvider {

    public static final SearchHostProvider INSTANCE = new SearchHostProvider();

    @Override
    public String getHostUrl() {
        return "https://search.service.example";
    }
}
