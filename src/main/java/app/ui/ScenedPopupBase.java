/*
 * Abstract popup element tied to a host, adding the PopupShower contract.
 */
package app.ui;

public abstract class ScenedPopupBase extends PopupElement implements PopupShower {

    public ScenedPopupBase(PopupHost5 host) {
        super(host);
    }

}
