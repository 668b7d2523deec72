/*
 * A Gson TypeToken that keeps the generic BaseResponse<SubmitPaymentResponse> type, so a body can
 * be parsed with its type argument intact.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

public final class SubmitPaymentResponseType extends TypeToken<BaseResponse<SubmitPaymentResponse>> {
}
