/*
 * Property reference to TextStickerModel.streakTextStyleModel, built on PropertyReference3. The
 * signature string declares a StoryStreakTextStickerStyleModel return type.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public final class StreakTextStyleProperty extends PropertyReference3 {
    public static final StreakTextStyleProperty INSTANCE = new StreakTextStyleProperty();

    public StreakTextStyleProperty() {
        super(TextStickerModel.class, "streakTextStyleModel", "getStreakTextStyleModel()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/StoryStreakTextStickerStyleModel;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast unchecked and getStreakTextStyleModel is called, so a receiver of
        // any other type throws ClassCastException.
        return ((TextStickerModel) receiver).getStreakTextStyleModel();
    }
}
