/*
 * Operator contract for suspending retrieval of the sub-only live info response.
 */
package app.ui;

import webcast.api.sub.GetSubOnlyLiveInfoResponse;

public interface SubOnlyLiveInfoSource extends Operator {
    Object fetchSubOnlyLiveInfo(Continuation<? super GetSubOnlyLiveInfoResponse> continuation);
}
