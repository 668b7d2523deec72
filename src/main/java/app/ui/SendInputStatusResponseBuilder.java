/*
 * Mutable holder for the status and the extra map. build passes both, along with the unknown
 * fields, to SendInputStatusResponseBody without null checks.
 */
package app.ui;

import com.bytedance.im.core.proto.SendInputStatusResponseBody;
import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SendInputStatusResponseBuilder extends Message.Builder<SendInputStatusResponseBody, app.ui.SendInputStatusResponseBuilder> {
    /**
     * Starts as an empty insertion-ordered map, so the decoder can putAll entries without checking
     * for null.
     */
    public Map<String, String> extra = new LinkedHashMap<>();

    public SendInputStatusEnum status;

    
    @Override
	public final SendInputStatusResponseBody build() {
        return new SendInputStatusResponseBody(this.status, this.extra, buildUnknownFields());
    }
}
