/*
 * Kotlin property reference that reads switchIconState from a SearchCLASubtitleViewState.
 */
package app.ui;

public final class SwitchIconStateProperty extends PropertyGetterRef {
    public static final SwitchIconStateProperty INSTANCE = new SwitchIconStateProperty();

    public SwitchIconStateProperty() {
        super(SearchCLASubtitleViewState.class, "switchIconState", "getSwitchIconState()Lcom/ss/android/ugc/aweme/search/pages/result/common/searchvideo/core/assem/SearchSubtitleUIState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; the cast throws ClassCastException for any other state type.
        return ((SearchCLASubtitleViewState) obj).switchIconState;
    }
}
