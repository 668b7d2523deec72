/*
 * Shared INSTANCE naming selectedGenerationType on AIPlaygroundPromptState; get casts the receiver
 * to that class and returns the AIGenerationType field, throwing ClassCastException for any other
 * receiver.
 */
package app.ui;

public final class SecondarySelectedGenerationTypeProperty extends PropertyReference {

    public static final SecondarySelectedGenerationTypeProperty INSTANCE = new SecondarySelectedGenerationTypeProperty();

    public SecondarySelectedGenerationTypeProperty() {
        super(AIPlaygroundPromptState.class, "selectedGenerationType", "getSelectedGenerationType()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGenerationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundPromptState) obj).selectedGenerationType;
    }
}
