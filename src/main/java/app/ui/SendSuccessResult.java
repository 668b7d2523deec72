/*
 * Successful-send outcome that pairs the raw base response with the timestamp from the caller; the
 * constructor takes an untyped response and stores it in the typed field.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.GiftSendResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;

public final class SendSuccessResult implements SendResult2 {
    public final BaseResponse<SendGiftResult, GiftSendResponse.GiftExtra> response;
    public final long timestamp;

    public SendSuccessResult(long timestamp, BaseResponse response) {
        this.response = response;
        this.timestamp = timestamp;
    }
}
