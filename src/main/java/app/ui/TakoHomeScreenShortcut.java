/*
 * Describes a home-screen shortcut with a fixed id, type, source and one route. It is never
 * auto-added and always enabled. The icon is chosen once in the constructor from two flags, and
 * the title is read from string resources.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

public final class TakoHomeScreenShortcut implements ActionRecord {
    public final String iconUrl;
    /**
     * One-element immutable list, and the route carries its entry context as query parameters.
     */
    public final List<String> urls = Collections.singletonList("//tako/host?enter_from=system_desktop&enter_method=click_widget&sug_source=session_list_chat_sug");

    public TakoHomeScreenShortcut() {
        // DualBoolConfig wins over VoiceMicVariantFlag, so with both on the first icon is used,
        // and with neither on the third. The flags are read only here, so later flag changes do
        // not affect an existing instance.
        iconUrl = DualBoolConfig.isEnabled()
                ? "https://cdn-a.example/icons/home_screen_icon_1.webp"
                : VoiceMicVariantFlag.isEnabled()
                ? "https://cdn-a.example/icons/home_screen_icon_2.webp"
                : "https://cdn-b.example/icons/home_screen_icon";
    }

    @Override
    public boolean isAutoAdd() {
        return false;
    }

    @Override
    public List<String> getUrls() {
        return urls;
    }

    @Override
    public boolean isEnable() {
        return true;
    }

    @Override
    public String getShortcutId() {
        return "home_screen_icon_tako";
    }

    @Override
    public String getType() {
        return "tako";
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getTitle(Context context) {
        // Resolved on each call from the given context, so the text follows that context's
        // resources.
        return context.getString(R.string.tako_shortcut_title);
    }

    @Override
    public NoticeNetworkPartner getPartner() {
        // Every call returns the same shared instance.
        return NleEditorHolder.INSTANCE;
    }

    @Override
    public String getSource() {
        return "tiktok_tako";
    }
}
