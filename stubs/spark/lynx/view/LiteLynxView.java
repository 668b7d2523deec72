package spark.lynx.view;

import app.ui.LoadStatus;

/**
 * Stands for the hybrid kit's light Lynx view (a stub: the kit is not served): it keeps the load
 * status that its loader sets.
 */
public class LiteLynxView {
    private LoadStatus status;

    public void setStatus(LoadStatus status) {
        this.status = status;
    }

    public LoadStatus getStatus() {
        return status;
    }
}
