/*
 * A stateless mapper, shared through INSTANCE, that builds a SlashApiResponse from an ApiResponse
 * using its body, cast to SlashPage, and its raw response headers.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashPage;

public final class SlashResponseMapper3<T, R> implements Function3 {
    public static final SlashResponseMapper3 INSTANCE = new SlashResponseMapper3<>();

    @Override
    public final Object apply(Object value) {
        ApiResponse response = (ApiResponse) value;
        return new SlashApiResponse(
                (SlashPage) response.body,
                response.rawResponse.headers
        );
    }
}
