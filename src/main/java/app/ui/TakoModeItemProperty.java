/*
 * Singleton property reference that exposes takoModeItem, typed as TakoSubModeItem in the
 * descriptor, from a MessageRepoState2.
 */
package app.ui;

public final class TakoModeItemProperty extends StatePropertyReference {
    public static final TakoModeItemProperty INSTANCE;

    public TakoModeItemProperty() {
        super(MessageRepoState2.class, "takoModeItem",
                "getTakoModeItem()Lcom/ss/android/ugc/aweme/tako/botpage/submodebar/TakoSubModeItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        // The field is returned as is; a null value passes through unchanged.
        return state.takoModeItem;
    }

    static {
        TakoModeItemProperty instance = new TakoModeItemProperty();
        INSTANCE = instance;
    }
}
