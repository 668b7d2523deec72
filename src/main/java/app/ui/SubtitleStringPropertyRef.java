/*
 * Singleton property reference naming subtitleString on OptionCellModel; get returns the given
 * model's subtitle text and throws ClassCastException for any other object.
 */
package app.ui;

public final class SubtitleStringPropertyRef extends PropertyReference3 {
    public static final SubtitleStringPropertyRef INSTANCE = new SubtitleStringPropertyRef();

    public SubtitleStringPropertyRef() {
        super(OptionCellModel.class, "subtitleString", "getSubtitleString()Lcom/ss/android/ugc/aweme/shortvideo/component/option/templates/TuxTextCellString;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptionCellModel) obj).getSubtitleString();
    }
}
