/*
 * Singleton property reference for selectedPanelItem, an EditorProAIGCMediaItemModel on
 * AigcMediaItemCopier. get casts its argument and returns that field.
 */
package app.ui;

import X._18oh;

public final class SelectedPanelItemProperty extends _18oh {
    public static final SelectedPanelItemProperty INSTANCE = new SelectedPanelItemProperty();

    public SelectedPanelItemProperty() {
        super(AigcMediaItemCopier.class, "selectedPanelItem", "getSelectedPanelItem()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).selectedPanelItem;
    }
}
