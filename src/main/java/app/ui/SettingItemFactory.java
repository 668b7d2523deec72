/*
 * Each create call builds a new DateLocationModel from what source.resolveDeclarationContent
 * returns at that moment.
 */
package app.ui;

public final class SettingItemFactory implements ComponentDataProvider {

    public final InfoBarPresenter source;


    public SettingItemFactory(InfoBarPresenter source) {
        this.source = source;
    }

    @Override
    public final MaskCard create() {
        return new DateLocationModel(source.resolveDeclarationContent());
    }
}
