/*
 * Mutable staging area for a LinkMicIdParam, filled by RtcViewAdapter while decoding and by
 * LinkMicIdParam.newBuilder when copying.
 */
package app.ui;

import com.squareup.wire.Message;

/**
 * {@link LinkMicIdParam} builder
 *
 */
public final class RtcViewBuilder extends Message.Builder<LinkMicIdParam, RtcViewBuilder> {


    public String linkMicId;


    public Long rtcView;

    /**
     * Both values are required; if either is null, build throws what
     * ProtoInternals.missingRequiredFields returns instead of constructing the message.
     */
    @Override public LinkMicIdParam build() {
        if (linkMicId == null
                || rtcView == null) {
            throw ProtoInternals.missingRequiredFields(
                    linkMicId, "link_mic_id",
                    rtcView, "rtc_view");
        }
        return new LinkMicIdParam(linkMicId, rtcView, super.buildUnknownFields());
    }
}
