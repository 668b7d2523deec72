/*
 * Shared INSTANCE naming updateSecondContainerImagePath, an UploadImageParam on
 * AIPlaygroundUploadStates; get casts the receiver and returns the field, mirroring the
 * first-container property.
 */
package app.ui;

public final class SecondImagePathProperty extends PropertyReference {

    public static final SecondImagePathProperty INSTANCE = new SecondImagePathProperty();

    public SecondImagePathProperty() {
        super(AIPlaygroundUploadStates.class, "updateSecondContainerImagePath", "getUpdateSecondContainerImagePath()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/UploadImageParam;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundUploadStates) obj).updateSecondContainerImagePath;
    }
}
