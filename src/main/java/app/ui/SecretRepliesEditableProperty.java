/*
 * Implements a read-only Kotlin property reference that returns editable from a
 * SecretRepliesStickerModel through the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;

public final class SecretRepliesEditableProperty extends ReadOnlyPropertyRef {
    public static final SecretRepliesEditableProperty INSTANCE = new SecretRepliesEditableProperty();

    public SecretRepliesEditableProperty() {
        super(SecretRepliesStickerModel.class, "editable", "getEditable()Z", 0);
    }

    /**
     * Calls the model's getter and boxes the boolean result; a wrong receiver type throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((SecretRepliesStickerModel) obj).getEditable();
    }
}
