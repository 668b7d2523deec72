/*
 * SaveLocalHost that wraps a ShareBaseView and delegates each call to it. addSaveLocalAction first
 * wraps the predicate in a ViewPredicateAdapter and then registers it.
 */
package app.ui;

public final class SaveLocalWrapper implements SaveLocalHost {
    public final ShareBaseView saveLocalController;

    public SaveLocalWrapper(ShareBaseView shareBaseView) {
        this.saveLocalController = shareBaseView;
    }

    public final ShareBaseView getController() {
        return this.saveLocalController;
    }

    public final boolean isSaveLocalEnabled() {
        return this.saveLocalController.isSaveLocalEnabled();
    }

    /**
     * This class can only turn local saving off; none of its methods sets the flag back to true.
     */
    public final void disableSaveLocal() {
        this.saveLocalController.setSaveLocalEnabled(false);
    }

    public final void setClickCallback(SharePanelClickCallback sharePanelClickCallback) {
        this.saveLocalController.setClickCallback(sharePanelClickCallback);
    }

    public final void setSaveLocalVisible(boolean z) {
        this.saveLocalController.setSaveLocalVisible(z);
    }

    /**
     * The int is passed unchanged to addAction alongside the adapted predicate.
     */
    public final void addSaveLocalAction(int i, ViewPredicate viewPredicate) {
        this.saveLocalController.addAction(i, new ViewPredicateAdapter(viewPredicate));
    }
}
