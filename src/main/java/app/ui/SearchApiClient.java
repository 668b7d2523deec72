/*
 * Singleton that builds one client for a fixed search base URL when the class loads. create
 * delegates to that client, so every service shares it.
 */
package app.ui;

public final class SearchApiClient implements Retrofit2 {
    public static final SearchApiClient INSTANCE = new SearchApiClient();
    public final Retrofit2 client;

    public SearchApiClient() {
        RetrofitBuilder builder = (RetrofitBuilder) RetrofitFactory2.createBuilder("https://search.api.example");
        this.client = builder.build();
    }

    @Override
    public final <T> T create(Class<T> service) {
        return this.client.create(service);
    }
}
