// Stands for the live SDK's link-mic position content (a stub: the maker's link SDK is not served):
// what one seat of a linked room's layout shows, by its place in the layout, the kind of its
// content and the link id of whoever fills it.
package com.bytedance.android.livesdk.comp.api.linkcore.model;

public class MicPositionContentInfo {
    public final int position;
    public final int contentType;
    public final String linkId;

    public MicPositionContentInfo(int position, int contentType, String linkId) {
        this.position = position;
        this.contentType = contentType;
        this.linkId = linkId;
    }

    public int getPosition() {
        return position;
    }

    public int getContentType() {
        return contentType;
    }

    public String getLinkId() {
        return linkId;
    }
}
