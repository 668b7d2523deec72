/*
 * Component API to toggle visibility, ask whether it is active and observe the item list.
 */
package app.ui;

public interface ShareVisibilityView extends ApiComponent {

    void setVisible(boolean z);

    boolean isActive();

    CameraLiveData<EffectListItem> getItemsState();
}
