/*
 * Exposes tabTopicCountInfoList of TopicListState as a shared property reference. get casts its
 * argument to TopicListState and returns the list field directly.
 */
package app.ui;

public final class TabTopicCountInfoListProperty extends PropertyReference {
    public static final TabTopicCountInfoListProperty INSTANCE = new TabTopicCountInfoListProperty();

    public TabTopicCountInfoListProperty() {
        super(TopicListState.class, "tabTopicCountInfoList", "getTabTopicCountInfoList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TopicListState) obj).tabTopicCountInfoList;
    }
}
