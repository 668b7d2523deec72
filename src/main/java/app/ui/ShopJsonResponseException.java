package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

/**
 * Keeps the failed shop JSON response for inspection by error handlers.
 */
public final class ShopJsonResponseException extends RuntimeException {

    public final Response<n> response;

    public ShopJsonResponseException(Response<n> response, String str) {
        super(str);
        this.response = response;
    }

    public final Response<n> getResponse() {
        return this.response;
    }
}
