/*
 * Kotlin property reference to the showCancelAndSave field of VoiceTitleSceneStates; get casts its
 * argument to that class and reads the field.
 */
package app.ui;

public final class ShowCancelAndSaveRef extends PropertyReference{
    public static final ShowCancelAndSaveRef INSTANCE = new ShowCancelAndSaveRef();

    public ShowCancelAndSaveRef() {
        super(VoiceTitleSceneStates.class, "showCancelAndSave", "getShowCancelAndSave()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((VoiceTitleSceneStates)obj).showCancelAndSave;
    }

}
