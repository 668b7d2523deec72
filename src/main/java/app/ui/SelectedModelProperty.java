/*
 * Singleton property reference for selectedModel on AiCreateModelSelectState; get casts its
 * argument to that state and returns the EPAIGCModelItem field, which may be whatever the state
 * currently holds.
 */
package app.ui;

import X._18oh;

public final class SelectedModelProperty extends _18oh {
    public static final SelectedModelProperty INSTANCE = new SelectedModelProperty();

    public SelectedModelProperty() {
        super(AiCreateModelSelectState.class, "selectedModel", "getSelectedModel()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/modelselect/EPAIGCModelItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateModelSelectState) obj).selectedModel;
    }
}
