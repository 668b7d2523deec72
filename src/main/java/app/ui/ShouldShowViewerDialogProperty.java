/*
 * Property reference that reads the boxed shouldShowViewerDialog flag from a ProfileState.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class ShouldShowViewerDialogProperty extends PropertyReference3 {
    public static final ShouldShowViewerDialogProperty INSTANCE = new ShouldShowViewerDialogProperty();

    public ShouldShowViewerDialogProperty() {
        super(ProfileState.class, "shouldShowViewerDialog", "getShouldShowViewerDialog()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The Boolean is returned without unboxing, so a null value reaches the caller as null.
        return ((ProfileState) obj).getShouldShowViewerDialog();
    }
}
