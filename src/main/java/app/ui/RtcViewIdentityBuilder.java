/*
 * Mutable staging area for an RtcViewIdentity, filled by RtcViewIdentityAdapter while decoding and
 * by newBuilder when copying.
 */
package app.ui;

import com.squareup.wire.Message;

/**
 * {@link RtcViewIdentity} builder
 *
 */
public final class RtcViewIdentityBuilder extends Message.Builder<RtcViewIdentity, RtcViewIdentityBuilder> {


    public String linkMicId;


    public Long rtcViewId;

    /**
     * Both fields are required: if either is null, build throws what
     * ProtoInternals.missingRequiredFields returns, naming the missing fields, instead of creating
     * a message.
     */
    @Override public RtcViewIdentity build() {
        if (linkMicId == null
                || rtcViewId == null) {
            throw ProtoInternals.missingRequiredFields(
                    linkMicId, "link_mic_id",
                    rtcViewId, "rtc_view_id");
        }
        return new RtcViewIdentity(linkMicId, rtcViewId, super.buildUnknownFields());
    }
}
