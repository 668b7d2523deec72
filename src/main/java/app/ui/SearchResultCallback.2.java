/*
 * Handles the end of one search page request by updating the shared SearchRequestState. Both
 * outcomes clear the requesting flag. If the pending report params are a HashMap, they get the
 * elapsed time, error code, enter-from and enter-method, are reported as a load-more event, and
 * then the params and start time are reset. A success also counts the load, records the result
 * code, appends the rooms and notifies the state of the change.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* SearchResultListener — updates search component after each API page */
public final class SearchResultCallback implements SearchResultListener {

    public final SearchRequestState state;

    public SearchResultCallback(SearchRequestState searchRequestState) {
        this.state = searchRequestState;
    }

    @Override
    public final void onFail(int errorCode) {
        SearchRequestState sc = this.state;
        // This is cleared before the params check, so it drops even when no report is pending.
        sc.requesting = false;
        Object rp = sc.reportParams;
        /* cast reportParams as HashMap */
        HashMap hashMap = (rp instanceof HashMap) ? (HashMap) rp : null;
        // Only a HashMap is filled; null or any other type skips both the report and the reset.
        if (hashMap != null) {
            // For example, a start at 10000 and an elapsed time of 10450 now give a request_time
            // of 450.
            hashMap.put("request_time", SystemClock.elapsedRealtime() - sc.requestStartTime);
            hashMap.put("error_code", String.valueOf(errorCode));
            EnterRoomConfig.RoomsData rd = sc.enterConfig.mRoomsData;
            String fromMerge = rd.enterFromMerge;
            // Null strings become empty, so these keys never map to null.
            hashMap.put("enter_from_merge", fromMerge == null ? "" : fromMerge);
            String enterMethod = sc.enterConfig.mRoomsData.enterMethod;
            hashMap.put("enter_method", enterMethod == null ? "" : enterMethod);
            LiveRoomListBase.reportLoadMore(hashMap);
            // On failure, the result code is saved only when report params were pending.
            sc.lastResultCode  = String.valueOf(errorCode);
            sc.reportParams    = null;
            sc.requestStartTime = 0L;
        }
    }

    @Override
    public final void onSuccess(List<EnterRoomConfig> configList) {
        SearchRequestState sc = this.state;
        sc.requesting = false;
        Object rp = sc.reportParams;
        HashMap hashMap = (rp instanceof HashMap) ? (HashMap) rp : null;
        if (hashMap != null) {
            hashMap.put("request_time", SystemClock.elapsedRealtime() - sc.requestStartTime);
            // An empty page reports -123 and a non-empty page reports 0.
            String code = configList.isEmpty() ? "-123" : "0";
            hashMap.put("error_code", code);
            EnterRoomConfig.RoomsData rd = sc.enterConfig.mRoomsData;
            String fromMerge = rd.enterFromMerge;
            hashMap.put("enter_from_merge", fromMerge == null ? "" : fromMerge);
            String enterMethod = sc.enterConfig.mRoomsData.enterMethod;
            hashMap.put("enter_method", enterMethod == null ? "" : enterMethod);
            LiveRoomListBase.reportLoadMore(hashMap);
            sc.reportParams    = null;
            sc.requestStartTime = 0L;
        }
        SearchRequestState sc2 = this.state;
        // Unlike the report block, the count, result code and room append run on every success.
        sc2.loadCount++;
        sc2.lastResultCode = configList.isEmpty() ? "-123" : "0";
        ((ArrayList) this.state.rooms).addAll(configList);
        // Notification comes after the append, so observers see the new page.
        this.state.notifyDataChanged();
    }
}
