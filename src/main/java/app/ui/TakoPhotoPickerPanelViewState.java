/*
 * Immutable view state that records whether the photo picker panel is showing; equality, hash and
 * text depend only on that flag.
 */
package app.ui;

public final class TakoPhotoPickerPanelViewState implements ViewState {
    public final boolean isPhotoPickerPanelShowing;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Instances are equal only when both are of this type with the same flag, so two
            // separate hidden states compare equal.
            return (obj instanceof TakoPhotoPickerPanelViewState) && this.isPhotoPickerPanelShowing == ((TakoPhotoPickerPanelViewState) obj).isPhotoPickerPanelShowing;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return LangUtils.hashBoolean(this.isPhotoPickerPanelShowing);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("TakoPhotoPickerPanelViewState(isPhotoPickerPanelShowing=");
        sb.append(this.isPhotoPickerPanelShowing);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    public TakoPhotoPickerPanelViewState(boolean z) {
        this.isPhotoPickerPanelShowing = z;
    }

    /**
     * The no-argument form starts with the panel hidden.
     */
    public TakoPhotoPickerPanelViewState() {
        this(false);
    }
}
