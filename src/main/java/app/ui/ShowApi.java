/*
 * Contract for the live show service. It covers network requests that create, end, read and update
 * a show or its guests. It also covers local state such as the current content, show ID, users,
 * role and transition. Request methods return an ApiCall that callers compose and subscribe;
 * AnchorShowCallback does this for updateShowContent and keeps the returned handle.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams;
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowResponse;
import com.bytedance.android.live.liveinteract.multilive.model.EndShowParams;
import com.bytedance.android.live.liveinteract.multilive.model.EndShowResponse;
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestParams;
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowSettingsParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowSettingsResponse;
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestParams;
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestResponse;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsParams;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsResponse;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play.ShowListUser;

public interface ShowApi {
    void addStateCallback(CountdownStateCallback stateCallback);

    void applyContent(ShowContent data);

    ApiCall<ApiResponse<CreateShowResponse.ResponseData>> createShow(CreateShowParams mParams);

    ApiCall<ApiResponse<EndShowResponse.ResponseData>> endShow(EndShowParams mParams);

    ApiCall<ApiResponse<FinishShowingGuestResponse.ResponseData>> finishGuest(FinishShowingGuestParams mParams);

    /**
     * LiveShowUtil reads transitionInfo and showConfig from this value, and it treats a null
     * result as having no show content.
     */
    ShowContent getContent();

    DataChannel getDataChannel();

    ShowListUser getCurrentUser();

    Map<Integer, Boolean> getUserStatusMap();

    long getUserIdByInteractId(String interactId);

    void reset();

    ApiCall<ApiResponse<ShowAgainGuestResponse.ResponseData>> showAgainGuest(ShowAgainGuestParams mParams);

    void setSeiData(SeiAppData seiData);

    void removeStateCallback(CountdownStateCallback stateCallback);

    void setEnabled(boolean enable);

    List<CreateShowParams.ListUser> getListUsers();

    /**
     * The return type is boxed so it can be null. In that case OnStageOverReporter reports an
     * empty show ID.
     */
    Long getShowId();

    ShowListUser getNextUser();

    long getElapsedTime(long serverTime);

    void setRole(LinkRole role);

    int getGuestCount();

    ApiCall<ApiResponse<GetShowContentResponse.ResponseData>> getShowContent(GetShowContentParams mParams);

    /**
     * AnchorShowCallback checks the returned call for null before subscribing, so a null return
     * means no request is sent.
     */
    ApiCall<ApiResponse<UpdateShowContentResponse.ResponseData>> updateShowContent(UpdateShowContentParams mParams);

    void setInteractId(String interactId);

    void setTransition(long durationMs, long timestamp);

    void setUserIds(List<String> userIds);

    void updateContent(ShowContent showContent);

    ApiCall<ApiResponse<UpdateUserPlaySettingsResponse.ResponseData>> updateUserPlaySettings(UpdateUserPlaySettingsParams mParams);

    boolean isReady();

    boolean isShowing();

    ApiCall<ApiResponse<GetShowSettingsResponse.ResponseData>> getShowSetting(GetShowSettingsParams mParams);
}
