/*
 * Shared property reference for selectPhotoModeSlideShow on EditAutoCutStates, declared boolean by
 * the Z descriptor; because get returns Object, the flag is handed out boxed.
 */
package app.ui;

// Property reference to EditAutoCutStates.selectPhotoModeSlideShow.
public final class SelectPhotoModeSlideShowGetter extends StatePropertyReference {
    public static final SelectPhotoModeSlideShowGetter INSTANCE = new SelectPhotoModeSlideShowGetter();

    public SelectPhotoModeSlideShowGetter() {
        super(EditAutoCutStates.class, "selectPhotoModeSlideShow", "getSelectPhotoModeSlideShow()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).selectPhotoModeSlideShow;
    }
}
