/*
 * Singleton property reference naming subtitleString on CheckableOptionCellModel; get returns the
 * given model's subtitle text and throws ClassCastException for any other object.
 */
package app.ui;

public final class SubtitleStringCheckablePropertyRef extends PropertyReference3 {
    public static final SubtitleStringCheckablePropertyRef INSTANCE = new SubtitleStringCheckablePropertyRef();

    public SubtitleStringCheckablePropertyRef() {
        super(CheckableOptionCellModel.class, "subtitleString", "getSubtitleString()Lcom/ss/android/ugc/aweme/shortvideo/component/option/templates/TuxTextCellString;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CheckableOptionCellModel) obj).getSubtitleString();
    }
}
