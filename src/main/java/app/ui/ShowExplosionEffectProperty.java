/*
 * A property reference that reads the showExplosionEffect event from an IMAwemeIdDatabaseState by
 * direct field access, exposed through the INSTANCE singleton.
 */
package app.ui;

public final class ShowExplosionEffectProperty extends PropertyRef {
    public static final ShowExplosionEffectProperty INSTANCE = new ShowExplosionEffectProperty();

    public ShowExplosionEffectProperty() {
        super(IMAwemeIdDatabaseState.class, "showExplosionEffect", "getShowExplosionEffect()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if given anything other than that state.
        return ((IMAwemeIdDatabaseState) obj).showExplosionEffect;
    }
}
