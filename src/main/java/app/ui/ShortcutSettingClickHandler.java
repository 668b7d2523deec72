/*
 * Two-argument callback for one item of a ShortcutManagerSettingPage. When its first argument is
 * true, it shows a toast picked by itemKey and, for a clickable item, calls setItemCollapsed with
 * false. It always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.page.shortcut.ShortcutManagerSettingPage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortcutSettingClickHandler extends LambdaBase implements Function2 {
    public final ShortcutManagerSettingPage page;
    public final String itemKey;

    public ShortcutSettingClickHandler(ShortcutManagerSettingPage page, String str) {
        super(2);
        this.page = page;
        this.itemKey = str;
    }

    @Override
    public final Object invoke(Object granted, Object other) {
        // The first argument must be a Boolean; the second argument is ignored.
        if ((Boolean) granted) {
            ShortcutManagerSettingPage settingPage = this.page;
            int messageRes = -1;
            // itemKey must not be null, since a String switch dereferences it; an unknown key
            // leaves messageRes at -1, and no toast is shown.
            switch (this.itemKey) {
                case "follow":
                    messageRes = R.string.jok;
                    break;
                case "search":
                    messageRes = R.string.jom;
                    break;
                case "friends":
                    messageRes = R.string.jol;
                    break;
                case "shop":
                    messageRes = R.string.joj;
                    break;
                case "inbox":
                    messageRes = R.string.joi;
                    break;
                default:
                    break;
            }
            if (messageRes > 0) {
                ToastBuilder3 toastBuilder = new ToastBuilder3(settingPage);
                toastBuilder.setText(messageRes);
                toastBuilder.show();
            }
            ItemLabelUnit itemLabelUnit = this.page.itemMap.get(this.itemKey);
            // The item must be a ButtonItem3; non-clickable items and keys missing from itemMap
            // are left unchanged.
            if (itemLabelUnit != null && ((ButtonItem3) itemLabelUnit.getItem()).clickable) {
                this.page.setItemCollapsed(itemLabelUnit, false);
            }
        }
        return Unit.INSTANCE;
    }
}
