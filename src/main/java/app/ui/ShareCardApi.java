/*
 * Form-encoded request to the share card path that sends share_card_struct as a field and delivers
 * ShareResponseData through a suspend continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.request.share.ShareResponseData;

public interface ShareCardApi {
    @FormEncoded
    @ApiPath("/aweme/v1/search/share_card/")
    public Object fetchShareCard(@ApiField("share_card_struct") String shareCardStruct, SuspendCallback<? super ShareResponseData> continuation);
}
