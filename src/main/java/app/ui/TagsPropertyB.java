/*
 * Singleton property reference to the tags field of ReviewListState; get casts its argument to
 * ReviewListState and returns the list.
 */
package app.ui;

public final class TagsPropertyB extends PropertyReference {
    public static final TagsPropertyB INSTANCE = new TagsPropertyB();

    public TagsPropertyB() {
        super(ReviewListState.class, "tags", "getTags()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReviewListState)obj).tags;
    }
}
