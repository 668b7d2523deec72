/*
 * Property accessor that returns the selectedTopic of an AiCreateState, which may be null when no
 * topic is chosen, shared through the static INSTANCE.
 */
package app.ui;

public final class SelectedTopicProperty extends PropertyAccessor {
    public static final SelectedTopicProperty INSTANCE = new SelectedTopicProperty();

    public SelectedTopicProperty() {
        super(AiCreateState.class, "selectedTopic", "getSelectedTopic()Lcom/ss/android/ugc/aweme/tools/sticker/core/addyours/AddYoursStickerTopicRepoApi$AddYoursAutoSuggestTopicForText;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).selectedTopic;
    }
}
