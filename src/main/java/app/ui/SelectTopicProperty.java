/*
 * Property reference whose get casts its argument to TopicHeaderState and returns its selectTopic
 * field. A single shared INSTANCE is created when the class loads.
 */
package app.ui;

public final class SelectTopicProperty extends PropertyReferenceBase {
    public static final SelectTopicProperty INSTANCE = new SelectTopicProperty();

    public SelectTopicProperty() {
        super(TopicHeaderState.class, "selectTopic", "getSelectTopic()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TopicHeaderState) obj).selectTopic;
    }
}
