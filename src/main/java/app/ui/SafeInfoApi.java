/*
 * Declares two security-notice endpoints. One is a GET that fetches the notice for an
 * adolescent_model flag. The other is a POST that confirms a notice, sending its id and type as
 * form fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.security.SafeInfoNoticeMsgResponse;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface SafeInfoApi {
    SafeInfoApiHolder API_HOLDER = SafeInfoApiHolder.INSTANCE;

    @GetPath("/safe_info/user/message/notice/")
    public ApiCall2<SafeInfoNoticeMsgResponse> fetchSafeInfoNotice(@QueryParam("adolescent_model") boolean model);

    @EmptyMarkerAnnotation8
    @PostPath("/safe_info/user/confirm/notice/")
    public ApiCall2<BaseResponse> confirmNotice(@FormField("notice_id") String noticeId, @FormField("notice_type") String noticeType);
}
