/*
 * Extends the share context with what a share panel layout needs: top and bottom containers, the
 * emoji container and delegate, an emoji toggle, and the channel list. All of them are fixed at
 * construction.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public final class ShareLayoutContext extends ShareContext {
    public final ViewGroup bottomContainer;
    public final EmojiPanelDelegate emojiDelegate;
    public final FrameLayout emojiContainer;
    public final boolean showEmoji;
    public final List<ShareChannel> items;
    public final ViewGroup topContainer;

    /**
     * The activity serves as the base context; viewGroup becomes the top container and viewGroup2
     * the bottom one.
     */
    public ShareLayoutContext(Activity activity, SharePackage sharePackage, ViewGroup viewGroup, ViewGroup viewGroup2, FrameLayout frameLayout, EmojiPanelDelegate emojiPanelDelegate, boolean z, List list) {
        super(activity, sharePackage);
        this.topContainer = viewGroup;
        this.bottomContainer = viewGroup2;
        this.emojiContainer = frameLayout;
        this.emojiDelegate = emojiPanelDelegate;
        this.showEmoji = z;
        this.items = list;
    }
}
