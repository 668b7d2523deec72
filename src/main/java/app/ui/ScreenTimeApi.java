/*
 * Declares a POST call that reports a completed screen time popup and returns an observable base
 * response.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.protection.digitalwellbeing.api.ScreenTimePopupShowRequest;

public interface ScreenTimeApi {
    /**
     * Referencing the holder starts its static initializer, which builds the API implementation.
     */
    public static final ScreenTimeApiHolder holder = ScreenTimeApiHolder.INSTANCE;

    @ApiPost(value = "/tiktok/v1/screen_time/popup/complete/")
    Observable4<BaseResponse> postPopupComplete(@EmptyMarkerAnnotation7 ScreenTimePopupShowRequest request);
}
