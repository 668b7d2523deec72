/*
 * Contract for a panel in the sub-only live flow. The implementer supplies its root view, and
 * callers can have it set up its title bar and panel widgets, bind subscription info, switch its
 * loading state and update its background.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse;

public interface SubOnlyPanelView {
    View getPanelView();

    void updateBackground(AvatarImageView4 avatarIv, AvatarImageView4 avatarIv2, TitleTextView subTitle);

    void bindSubInfo(BulletinSettingPresenter presenter, GetSubInfoResponse response,
                     Dismisser dismisser, LifecycleOwner lifecycleOwner, LazyPresenterAction locate);

    void setupPanel(AvatarImageView4 avatarIv, AvatarImageView4 avatarIv2, TitleTextView subTitle,
                    TitleTextView subBadgeText, ActionButton4 getSubBtn);

    void setLoading(boolean loading);

    void setupTitleBar(TitleTextView subBadgeText, View indicator, HostActivity hostActivity,
                       boolean showNavigateBack);
}
