/*
 * Mutable feed state read by the click handlers and view updaters; its fields are public and
 * written directly, and the string fields start as "" rather than null.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.live.base.model.user.User;

import java.util.HashMap;

import webcast.api.sub.HomePageInfo;

public final class SpaceFeedState implements DataSource2 {
    public final PgcMemberPageCursor stateStore = new PgcMemberPageCursor();

    public int containerId;
    public boolean isSpaceOwner;
    public boolean isFollowed;
    public boolean isPreview;
    public boolean isSettingsOpen;
    public boolean isCommentEnabled;
    public boolean isMuted;
    public boolean isNotificationOn;
    public boolean hideEmptyTitle;
    public boolean isLoading;
    /**
     * SettingsClickHandler reads spaceUrl and containerId; GuestSettingVisibilityUpdater reads
     * descriptionText and hideEmptyTitle.
     */
    public String spaceUrl = "";
    public String subtitle = "";
    public String spaceName;
    public User spaceOwner;
    public Long spaceId;
    public Integer postCount;
    public boolean isPinned;
    public boolean isExpanded;
    public boolean isBlocked;
    public final HashMap<Long, Editable> editableTexts = new HashMap<>();
    public String titleText = "";
    public String descriptionText = "";
    public String footerText = "";
    /**
     * FeedDialogActionClickListener dispatches actionUrl only when it is non-null and passes
     * hasText.
     */
    public String actionUrl = "";
    public DismissFeedDialogAction exitDialogAction;
    public HomePageInfo homePageInfo;
    public User author;
}
