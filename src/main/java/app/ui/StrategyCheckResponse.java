/*
 * Network response carrying StrategyCheckData with an Extra, typed through BaseResponse generics.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;

import webcast.api.room.StrategyCheckData;

public final class StrategyCheckResponse extends BaseResponse<StrategyCheckData, Extra> {
}
