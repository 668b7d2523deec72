/*
 * Binds SeriesCenterState.scenes, a List, to a shared property reference that reads the field
 * after a cast.
 */
package app.ui;

public final class ScenesProperty extends StatePropertyRef {
    public static final ScenesProperty INSTANCE = new ScenesProperty();
    public ScenesProperty() { super(SeriesCenterState.class, "scenes", "getScenes()Ljava/util/List;", 0); }
    @Override
    public Object get(Object obj) { return ((SeriesCenterState) obj).scenes; }
}
