/*
 * Property reference to the int seekParProgress of FilterComposerState; get reads it from the
 * given state and returns it boxed.
 */
package app.ui;

public final class SeekParProgressProperty extends PropertyReference {
    public static final SeekParProgressProperty instance = new SeekParProgressProperty();

    public SeekParProgressProperty() {
        super(FilterComposerState.class, "seekParProgress", "getSeekParProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterComposerState) obj).seekParProgress;
    }
}
