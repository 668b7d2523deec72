/*
 * Holds one sub-only video card's optional brief info, its size in dp and the privilege detail
 * data.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo
import webcast.api.sub.GetSubPrivilegeDetailResponse

data class SubOnlyVideoCover(val sovBriefInfo: SOVBriefInfo?, val widthDP: Int, val heightDP: Int, val subPrivilegeDetailResponse: GetSubPrivilegeDetailResponse.Data)
