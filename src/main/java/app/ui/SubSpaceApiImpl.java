/*
 * Implements SubSpaceApi by handing each call to a PGCSubOnlySpaceApi obtained through apiLazy.
 * Every method follows the same pattern: fetch the API with getApi, forward the arguments in order
 * and return the host observable unchanged, or return null when getApi yields null. No method adds
 * retries, caching or threading of its own. getPollUserList is the one method that changes the
 * argument list.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.data.network.PGCSubOnlySpaceApi;

import webcast.api.pgc_sub.PGCCommentActionRequest;
import webcast.api.pgc_sub.PGCCommentActionResponse;
import webcast.api.pgc_sub.PGCCommentDeleteResponse;
import webcast.api.pgc_sub.PGCCommentPageResponse;
import webcast.api.pgc_sub.PGCCommentSendReq;
import webcast.api.pgc_sub.PGCCommentSendResp;
import webcast.api.pgc_sub.PGCPollVoteResponse;
import webcast.api.pgc_sub.PGCPostActionRequest;
import webcast.api.pgc_sub.PGCPostActionResponse;
import webcast.api.pgc_sub.PGCPostCreateReq;
import webcast.api.pgc_sub.PGCPostCreateResp;
import webcast.api.pgc_sub.PGCPostDetailResponse;
import webcast.api.pgc_sub.PGCPostPageResponse;
import webcast.api.pgc_sub.PGCPostPinActionResponse;
import webcast.api.pgc_sub.PGCSettingsResponse;
import webcast.api.pgc_sub.PGCSpaceActivityListResponse;
import webcast.api.pgc_sub.PGCSpaceJoinResponse;
import webcast.api.pgc_sub.PGCSpaceMembersResponse;
import webcast.api.pgc_sub.PGCSpaceQuitResponse;
import webcast.api.pgc_sub.PGCTopicResponse;
import webcast.api.sub.HomePageResponse;
import webcast.api.sub.PostDeleteResponse;

public final class SubSpaceApiImpl implements SubSpaceApi {
    /**
     * Built once per SubSpaceApiImpl from a new HostSpaceApiProvider; getApi reads its value, so
     * the provider decides how the host API is obtained.
     */
    public final DeferredValue2 apiLazy = LazyFactory2.ofSupplier(new HostSpaceApiProvider());

    /**
     * Casts on every call; a value of another type throws ClassCastException, while a null value
     * passes the cast and leads each method to return null.
     */
    public final PGCSubOnlySpaceApi getApi() {
        return (PGCSubOnlySpaceApi) apiLazy.getValue();
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCCommentActionResponse>> commentAction(PGCCommentActionRequest request) {
        PGCSubOnlySpaceApi api = getApi();
        // When no host API is available, the caller receives null rather than an observable and
        // must check before subscribing.
        if (api != null) {
            return api.commentAction(request);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCCommentDeleteResponse>> deleteComment(long postId, long commentId) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.deleteComment(postId, commentId);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PostDeleteResponse.ResponseData>> deletePost(long postId) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.deletePost(postId);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCCommentPageResponse.ResponseData>> getCommentPages(long postId, long commentId, String pageToken, int limit, long pageSize) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getCommentPages(postId, commentId, pageToken, limit, pageSize);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCPostDetailResponse.ResponseData>> getPostDetail(long postId, String spaceId, long userId, int source) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getPostDetail(postId, spaceId, userId, source);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCPostPageResponse.ResponseData>> getPostPage(String spaceId, long pageToken, long pageSize) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getPostPage(spaceId, pageToken, pageSize);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<HomePageResponse.ResponseData>> getSpaceHome(String spaceId) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getSpaceHome(spaceId);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCSpaceMembersResponse.ResponseData>> getSpaceMembers(String spaceId, long pageToken) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getSpaceMembers(spaceId, pageToken);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCSettingsResponse.ResponseData>> getSpaceSettings() {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getSpaceSettings();
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCTopicResponse.ResponseData>> getSpaceTopics() {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getSpaceTopics();
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCSpaceActivityListResponse.ResponseData>> getSubSpaceActivityList(String spaceId) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.getSubSpaceActivityList(spaceId);
        }
        return null;
    }

    @Override
    public Observable4 getPollUserList(long pollId, long optionId, long offset) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            // A fixed 0L is appended as the host call's fourth argument; callers of this interface
            // cannot change it.
            return api.getPollUserList(pollId, optionId, offset, 0L);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCSpaceJoinResponse>> joinSpace(String spaceId) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.joinSpace(spaceId);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCPostActionResponse>> postAction(PGCPostActionRequest request) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.postAction(request);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCSpaceQuitResponse>> quitSpace(String spaceId) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.quitSpace(spaceId);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCCommentSendResp.ResponseData>> sendComment(PGCCommentSendReq request) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.sendComment(request);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCPostCreateResp.ResponseData>> sendPost(PGCPostCreateReq request) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.sendPost(request);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCPostPinActionResponse.ResponseData>> postPinAction(long postId, int action) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.postPinAction(postId, action);
        }
        return null;
    }

    @Override
    public Observable4<ExtraBaseResponse<PGCPollVoteResponse.ResponseData>> pollVote(long pollId, long optionId, long source) {
        PGCSubOnlySpaceApi api = getApi();
        if (api != null) {
            return api.pollVote(pollId, optionId, source);
        }
        return null;
    }
}
