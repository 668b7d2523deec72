/*
 * Declares the same request to the safe_verify v2 path in two forms, one suspending through a
 * Kotlin Continuation and one returning a TaskExecutor9 task; both send product scene, mix mode
 * and a CSRF token header.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.model.SafeEnvV2Response;

public interface SafeVerifyApi {
    /**
     * Interface constant exposing the factory's shared INSTANCE.
     */
    public static final SafeVerifyApiFactory DEFAULT_API = SafeVerifyApiFactory.INSTANCE;

    @EmptyMarkerAnnotation8
    @ApiPath("/passport/shark/safe_verify/v2/")
    Object checkSafeEnv(@QueryParam("product_scene") String productScene, @QueryParam("mix_mode") Integer mixMode, @HeaderParam("x-tt-passport-csrf-token") String csrfToken, Continuation<? super SafeEnvV2Response> continuation);

    @EmptyMarkerAnnotation8
    @ApiPath("/passport/shark/safe_verify/v2/")
    TaskExecutor9<SafeEnvV2Response> checkSafeEnvAsync(@QueryParam("product_scene") String productScene, @QueryParam("mix_mode") Integer mixMode, @HeaderParam("x-tt-passport-csrf-token") String csrfToken);
}
