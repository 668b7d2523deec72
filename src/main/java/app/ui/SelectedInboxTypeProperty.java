/*
 * Reads selectedInboxType from a SwitchCreatorInboxPageState through the shared INSTANCE; get
 * casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class SelectedInboxTypeProperty extends PropertyReference {

    public static final SelectedInboxTypeProperty INSTANCE = new SelectedInboxTypeProperty();

    public SelectedInboxTypeProperty() {
        super(SwitchCreatorInboxPageState.class, "selectedInboxType", "getSelectedInboxType()Lcom/ss/android/ugc/aweme/inbox/model/InboxMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SwitchCreatorInboxPageState) obj).selectedInboxType;
    }
}
