/*
 * Looks up cached preview data for an anchor and room, returning null when none is found.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import webcast.api.sub.SMBPreviewRequest;
import webcast.api.sub.SMBPreviewResponse;

public final class ServicePlusPreviewRepository {
    public static SMBPreviewResponse.ResponseData fetchPreviewData(AnchorParams3 anchorParams) {
        String secAnchorId = anchorParams.secAnchorId;
        String roomId = anchorParams.roomId;
        BioPageCacheEntry entry;
        // The data center is asked first, but only when the params allow it and the room id passes
        // the validity check.
        if (anchorParams.remoteAllowed && SmbPreviewUtils.isValidRoomId(roomId)) {
            SMBPreviewRequest request = new SMBPreviewRequest();
            request.roomId = roomId;
            request.secAnchorId = secAnchorId;
            BaseResponse fetchedResponse = PcsDataCenter.instance.getResponse(SMBPreviewResponse.ResponseData.class, "/webcast/sub/smb/preview/", request);
            if (fetchedResponse != null) {
                entry = new BioPageCacheEntry((SMBPreviewResponse.ResponseData) fetchedResponse.data);
                return entry.data;
            }
        }
        // Reached when the data-center path is skipped or returns no response; the secondary item
        // cache is then used instead.
        entry = SecondaryItemAdapter.cache.get(secAnchorId, roomId);
        if (entry == null) {
            return null;
        }
        return entry.data;
    }
}
