/*
 * Holds one static ScreenshotBlockedPagesSetting, built at class load from two fixed string lists.
 * The first list holds eleven fragment and activity class names; the second holds two sheet names.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sharepanel.impl.experiment.ScreenshotBlockedPagesSetting;

public final class ScreenshotBlockedPages {
    public static final ScreenshotBlockedPagesSetting BLOCKED_PAGES;

    static {
        BLOCKED_PAGES = new ScreenshotBlockedPagesSetting(
                ListUtils16.asList(new String[]{
                        "InboxFragment", "InboxFragmentV2", "SessionListFragmentV2", "ChatRootFragment", "GroupChatDetailActivity", "FriendChatDetailActivity", "SelectChatMsgFragment", "IMSearchFragment", "MvChoosePhotoActivity", "SAAActivity", "LivePlayActivity"
                }),
                ListUtils16.asList(new String[]{"report_page_sheet", "quick_chat_sheet"})
        );
    }
}
