/*
 * Mutable holder of a feed post's and page's state: join, subscription, mute, loading, error,
 * empty and dialog flags, paging tokens and cursors, the host and guest users, the home page info
 * and the action URL read by the click listeners. String fields start as empty strings, the
 * request cursor and the edit cache are created with each instance, and every other reference
 * field starts as null.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.live.base.model.user.User;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

import webcast.api.sub.HomePageInfo;

public final class SpaceFeedPostInfo implements ExtraParamMarker {
    public boolean canJoin;
    public int containerId;
    public Lambda currentState;
    public boolean hasMore;
    public HomePageInfo homePageInfo;
    public Long timestamp;
    public User guestUser;
    public Integer sortOrder;
    public boolean isSubscribed;
    /**
     * Final and created with the instance, so the same MemberPageCursor is kept for the object's
     * whole life and is updated in place.
     */
    public final MemberPageCursor feedRequest = new MemberPageCursor();
    public User hostUser;
    public boolean isMuted;
    public String sectionSubtitle = "";
    public boolean isSuperFan;
    public boolean isEmpty;
    /**
     * Maps Long keys to Editable text; it starts empty and, being final, is changed in place
     * rather than replaced.
     */
    public final HashMap<Long, Editable> editCache = new HashMap<Long, Editable>();
    public boolean isShowingDialog;
    public boolean isError;
    public boolean isReady;
    public boolean isSuperFansOnly;
    public String pageToken = "";
    public boolean isRefreshing;
    public boolean joined;
    /**
     * Unlike the other String fields, spaceId has no initializer and starts as null.
     */
    public String spaceId;
    public String sectionTitle = "";
    public String actionUrl = "";
    public String loadMoreToken = "";
    public String cursor = "";
    public boolean isPrivate;

    public SpaceFeedPostInfo() {
    }
}
