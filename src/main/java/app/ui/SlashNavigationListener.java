/*
 * Observer that reacts to component responses by posting a quick-navigation update to
 * HandlerHolder.mainHandler.
 */
package app.ui;

import app.lambda.NavigationRunnable;

import com.ss.android.ugc.aweme.slash.component.navigation.SlashQuickNavigation;

public final class SlashNavigationListener implements SlashNavigationObserver {

    public final SlashQuickNavigation navigation;

    public SlashNavigationListener(SlashQuickNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onResponse(ComponentsResponse response) {
        // A null response, one not loaded from the server, or one without content is ignored, so
        // only server responses with content reach the navigation.
        boolean isServerUpdate = (response != null) && response.isLoadFromServer;
        if (!isServerUpdate) {
            return;
        }

        boolean hasContent = response.hasContent;
        if (!hasContent) {
            return;
        }

        // The posted runnable receives the navigation, the response and the value 28.
        ViewUtils5.postRunnable(HandlerHolder.mainHandler, new NavigationRunnable(navigation, response, 28));
    }
}
