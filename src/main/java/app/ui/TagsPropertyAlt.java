/*
 * Singleton property reference to the tags field of ReviewListState; get casts its argument to
 * ReviewListState and returns the list.
 */
package app.ui;

public final class TagsPropertyAlt extends PropertyReference {
    public static final TagsPropertyAlt INSTANCE = new TagsPropertyAlt();

    public TagsPropertyAlt() {
        super(ReviewListState.class, "tags", "getTags()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReviewListState)obj).tags;
    }
}
