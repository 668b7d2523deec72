/*
 * Singleton property reference to MentionListState.initialList. get returns the list field of the
 * cast receiver, not a copy.
 */
package app.ui;

public final class TaskInitialListProperty extends PropertyReference {

    public static final TaskInitialListProperty INSTANCE;

    public TaskInitialListProperty() {
        super(MentionListState.class, "initialList", "getInitialList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MentionListState) obj).initialList;
    }

    static {
        TaskInitialListProperty property = new TaskInitialListProperty();
        INSTANCE = property;
    }
}
