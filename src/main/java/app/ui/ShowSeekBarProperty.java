/*
 * Property reference to the boolean showSeekBar of FilterComposerState; get returns that field,
 * boxed, from the given state.
 */
package app.ui;

public final class ShowSeekBarProperty extends PropertyReference {
    public static final ShowSeekBarProperty instance = new ShowSeekBarProperty();

    public ShowSeekBarProperty() {
        super(FilterComposerState.class, "showSeekBar", "getShowSeekBar()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterComposerState) obj).showSeekBar;
    }
}
