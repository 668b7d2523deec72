/*
 * Single shared default TakoShortcutModel wrapping one TakoShortcutItem; every reader gets the
 * same instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.setting.TakoShortcutItem;
import com.ss.android.ugc.aweme.tako.setting.TakoShortcutModel;

public final class TakoShortcutHolder {

    public static final TakoShortcutModel defaultShortcutModel = new TakoShortcutModel(
            new TakoShortcutItem(3, 14)
    );
}
