/*
 * A shared read-only reference to TakoInputSkillLabelState's selectedLabelData property. Its get
 * reads the labelData field after casting the receiver.
 */
package app.ui;

public final class SelectedLabelDataRef extends PropertyReference {
    public static final SelectedLabelDataRef INSTANCE = new SelectedLabelDataRef();

    public SelectedLabelDataRef() {
        super(TakoInputSkillLabelState.class, "selectedLabelData", "getSelectedLabelData()Lcom/ss/android/ugc/aweme/tako/botpage/bottombox/skilllabel/TakoSkillLabelRemoteData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoInputSkillLabelState) obj).labelData;
    }
}
