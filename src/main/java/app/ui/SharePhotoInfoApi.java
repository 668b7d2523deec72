/*
 * HTTP GET endpoint definition that fetches share information for one photo, sent as the
 * "photo_id" query parameter.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.utils.SharePhotoModeHelper;

public interface SharePhotoInfoApi {
    @HttpGet("/tiktok/v1/tt4d/share/video/info/")
    TaskExecutor9<SharePhotoModeHelper.SharePhotoModeInfoResponse> fetchSharePhotoInfo(@QueryParam("photo_id") String str);
}
