/*
 * A property reference that reads the showVideoRainEffect event from an IMAwemeIdDatabaseState by
 * direct field access, exposed through the INSTANCE singleton.
 */
package app.ui;

public final class ShowVideoRainEffectProperty extends PropertyRef {
    public static final ShowVideoRainEffectProperty INSTANCE = new ShowVideoRainEffectProperty();

    public ShowVideoRainEffectProperty() {
        super(IMAwemeIdDatabaseState.class, "showVideoRainEffect", "getShowVideoRainEffect()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if given anything other than that state.
        return ((IMAwemeIdDatabaseState) obj).showVideoRainEffect;
    }
}
