/*
 * Network response carrying a StrategyContainer with an Extra, typed through BaseResponse
 * generics.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;

import webcast.api.room.StrategyContainer;

public final class StrategyContainerResponse extends BaseResponse<StrategyContainer, Extra> {
}
