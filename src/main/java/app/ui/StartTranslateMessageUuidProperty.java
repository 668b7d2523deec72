/*
 * Shared accessor built on _18oh for startTranslateMessageUuid of an
 * IMMessageListTranslationState, the same state the hideTranslateMessageUuid accessor reads.
 */
package app.ui;

import X._18oh;

public final class StartTranslateMessageUuidProperty extends _18oh {
    public static final StartTranslateMessageUuidProperty instance = new StartTranslateMessageUuidProperty();

    public StartTranslateMessageUuidProperty() {
        super(IMMessageListTranslationState.class, "startTranslateMessageUuid", "getStartTranslateMessageUuid()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; null or another type throws.
        return ((IMMessageListTranslationState) obj).startTranslateMessageUuid;
    }
}
