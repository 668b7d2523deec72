/*
 * Describes the Shop home-screen shortcut: a fixed id, event name, type and label resource. It
 * also holds an icon URL and a single click schema, both read from the "shop" item in
 * FeedLauncherShortcutExp.itemsByType, with built-in defaults. isShortcutEnabled is always true,
 * while isEnable reads the shopGuide flag from ShortcutGuideSettings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcershortcut.ab.FeedLauncherShortcutAddSettingsModelItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ShopShortcutSpec implements ActionRecord {
    public final List<String> schemaList;
    public final String iconUrl;
    public final boolean shortcutEnabled;

    public ShopShortcutSpec() {
        String defaultIconUrl = "https://cdn.example/icons/shop_icon.png";
        // The default schema carries its mall_extra_info value already percent-encoded, so it is
        // stored and returned as is, with no encoding step here.
        String defaultClickAction = "//ec/mall?enter_method=click_homescreen_shortcut_icon&previous_page=homescreen&mall_extra_info=%7B%22mall_out_source%22%3A%22homescreen.shortcut_icon.out_of_app%22%2C%22mall_landing_page%22%3A%22mall%22%2C%22mall_homepage_visited_type%22%3A%221%22%7D";

        LinkedHashMap<String, FeedLauncherShortcutAddSettingsModelItem> itemsByType =
                (LinkedHashMap) FeedLauncherShortcutExp.itemsByType;
        FeedLauncherShortcutAddSettingsModelItem iconItem = itemsByType.get("shop");
        String url;
        // Icon and schema fall back independently. A "shop" item with a null iconUrl and a set
        // schema gives the default icon and the configured schema; no item gives both defaults.
        if (iconItem == null || (url = iconItem.iconUrl) == null) {
            url = defaultIconUrl;
        }
        this.iconUrl = url;
        FeedLauncherShortcutAddSettingsModelItem schemaItem = itemsByType.get("shop");
        String schema;
        if (schemaItem == null || (schema = schemaItem.schema) == null) {
            schema = defaultClickAction;
        }
        // The chosen schema goes into an immutable one-element list, so getSchemaList always
        // returns a single entry.
        this.schemaList = Collections.singletonList(schema);
        this.shortcutEnabled = true;
    }

    @Override
    public final List<String> getSchemaList() {
        return schemaList;
    }

    @Override
    public final IconResource4 getIconResource() {
        // The mall service result is cast to IconResource4, so a value of another type fails with
        // ClassCastException when this is called.
        return (IconResource4) ServiceManager.get().getService(IECommerceMallService.class).LIZIZ();
    }

    @Override
    public final String getShortcutId() {
        return "home_screen_icon_shop";
    }

    @Override
    public final String getEventName() {
        return "tiktok_shop";
    }

    @Override
    public final String getLabel(Context context) {
        return context.getString(R.string.jpa);
    }

    @Override
    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public final boolean isShortcutEnabled() {
        return shortcutEnabled;
    }

    @Override
    public final String getType() {
        return "shop";
    }

    @Override
    public final boolean isEnable() {
        return ShortcutGuideSettings.config.shopGuide;
    }
}
