/*
 * Declares the network calls for a space feature: posts, comments, polls, members, topics,
 * settings, and joining or leaving a space. Each method returns an Observable4 whose value wraps
 * the response type in ExtraBaseResponse. SubSpaceApiImpl forwards every call to a host API and
 * returns null instead of an observable when that API is not available, so callers must check for
 * null before subscribing.
 */
package app.ui;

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

public interface SubSpaceApi {
    Observable4<ExtraBaseResponse<PGCCommentActionResponse>> commentAction(PGCCommentActionRequest request);

    Observable4<ExtraBaseResponse<PGCCommentDeleteResponse>> deleteComment(long postId, long commentId);

    Observable4<ExtraBaseResponse<PostDeleteResponse.ResponseData>> deletePost(long postId);

    /**
     * SubSpaceApiImpl names these parameters differently but passes all five through in the same
     * order, so only their position matters.
     */
    Observable4<ExtraBaseResponse<PGCCommentPageResponse.ResponseData>> getCommentPages(long fromCommentId, long anchorCommentId, String fromPageToken, int limit, long revert);

    /**
     * Arguments also reach the implementation by position here; the implementation's parameter
     * names do not match these.
     */
    Observable4<ExtraBaseResponse<PGCPostDetailResponse.ResponseData>> getPostDetail(long postId, String scene, long authorId, int type);

    Observable4<ExtraBaseResponse<PGCPostPageResponse.ResponseData>> getPostPage(String pageToken, long cursor, long pageSize);

    Observable4<ExtraBaseResponse<HomePageResponse.ResponseData>> getSpaceHome(String scene);

    Observable4<ExtraBaseResponse<PGCSpaceMembersResponse.ResponseData>> getSpaceMembers(String groupScene, long type);

    Observable4<ExtraBaseResponse<PGCSettingsResponse.ResponseData>> getSpaceSettings();

    Observable4<ExtraBaseResponse<PGCTopicResponse.ResponseData>> getSpaceTopics();

    Observable4<ExtraBaseResponse<PGCSpaceActivityListResponse.ResponseData>> getSubSpaceActivityList(String s);

    /**
     * Declared with a raw Observable4, so the emitted type is not checked at compile time;
     * SubSpaceApiImpl adds a fourth argument of 0L that callers cannot set.
     */
    Observable4 getPollUserList(long pollId, long optionId, long offset);

    Observable4<ExtraBaseResponse<PGCSpaceJoinResponse>> joinSpace(String s);

    Observable4<ExtraBaseResponse<PGCPostActionResponse>> postAction(PGCPostActionRequest request);

    Observable4<ExtraBaseResponse<PGCSpaceQuitResponse>> quitSpace(String s);

    Observable4<ExtraBaseResponse<PGCCommentSendResp.ResponseData>> sendComment(PGCCommentSendReq request);

    Observable4<ExtraBaseResponse<PGCPostCreateResp.ResponseData>> sendPost(PGCPostCreateReq request);

    Observable4<ExtraBaseResponse<PGCPostPinActionResponse.ResponseData>> postPinAction(long postId, int action);

    Observable4<ExtraBaseResponse<PGCPollVoteResponse.ResponseData>> pollVote(long pollId, long optionId, long source);
}
