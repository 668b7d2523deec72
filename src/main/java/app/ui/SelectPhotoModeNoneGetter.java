/*
 * Shared property reference for selectPhotoModeNone on EditAutoCutStates; the Z in the getter
 * descriptor declares a boolean, which reaches callers as a boxed Boolean from get.
 */
package app.ui;

// Property reference to EditAutoCutStates.selectPhotoModeNone.
public final class SelectPhotoModeNoneGetter extends StatePropertyReference {
    public static final SelectPhotoModeNoneGetter INSTANCE = new SelectPhotoModeNoneGetter();

    public SelectPhotoModeNoneGetter() {
        super(EditAutoCutStates.class, "selectPhotoModeNone", "getSelectPhotoModeNone()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).selectPhotoModeNone;
    }
}
