/*
 * End page delegate for single-guest rooms: it reports single-guest true and multi-guest false,
 * supplies its own layout, and on view creation asks the fragment to init its views without
 * logging. Start and stop do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

public final class SingleGuestEndPageDelegate implements EndPageUiDelegate {
    public final LiveNewAudienceEndFragmentV2 fragment;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public SingleGuestEndPageDelegate(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public final boolean isSingleGuest() {
        return true;
    }

    @Override
    public final boolean isMultiGuest() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        // This resource differs from the multi-guest layout.
        return R.layout.gg0;
    }

    @Override
    public final void onFragmentViewCreated() {
        this.fragment.initViews();
    }
}
