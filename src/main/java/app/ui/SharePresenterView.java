/*
 * Component API: set a callback, read the panel and status, update a badge and show a dialog.
 */
package app.ui;

public interface SharePresenterView extends ApiComponent {

    void setCallback(TemplateSearchSugMobParam templateSearchSugMobParam);

    FlagsHolderWithMask getPanel();

    void updateBadge(String str, String str2, Integer num);

    LastTextHolder getStatus();

    void showDialog(String str, DiContainer diContainer);
}
