/*
 * Declares suspend endpoints for story-related info. The group call posts a request body, and the
 * user call posts named fields. Each result arrives through the Continuation parameter.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.repo.bean.GroupRelatedInfoRequest;
import com.ss.android.ugc.aweme.model.GroupRelatedInfoResponse;
import com.ss.android.ugc.aweme.model.StoryStatusResponse;

import kotlin.coroutines.Continuation;

public interface StoryRelatedInfoApi {
    /**
     * Reading HOLDER loads StoryApiHolder, which builds the API instance.
     */
    public static final StoryApiHolder HOLDER = StoryApiHolder.INSTANCE;

    @PostBodyRequest("/tiktok/v1/story/group_related_info")
    Object fetchGroupRelatedInfo(@EmptyMarkerAnnotation7 GroupRelatedInfoRequest request, Continuation<? super GroupRelatedInfoResponse> continuation);

    /**
     * The author ids and client control parameters are single strings, so callers must pass any
     * list or structure already encoded as one string.
     */
    @PostRequest("/tiktok/v1/story/user_related_info")
    Object fetchUserRelatedInfo(@ApiParam("author_ids") String authorIds, @ApiParam("need_check_content_filter") boolean needCheckContentFilter, @ApiParam("need_user_domain_status_filter") boolean needUserDomainStatusFilter, @ApiParam("caller_scene") String callerScene, @ApiParam("client_control_params") String clientControlParams, Continuation<? super StoryStatusResponse> continuation);
}
