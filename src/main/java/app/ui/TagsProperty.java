/*
 * Singleton property reference to the List-typed tags field of ReviewListState; get casts the
 * receiver and reads it.
 */
package app.ui;

public final class TagsProperty extends PropertyReference { public static final TagsProperty INSTANCE = new TagsProperty();
    public TagsProperty() { super(ReviewListState.class, "tags", "getTags()Ljava/util/List;", 0); }
    @Override public final Object get(Object receiver) { return ((ReviewListState)receiver).tags; }
}
