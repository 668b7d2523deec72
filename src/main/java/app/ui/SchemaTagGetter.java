/*
 * Property reference that reads the schemaTag string field of a TemplateFeedSceneStates object,
 * shared through INSTANCE.
 */
package app.ui;

public final class SchemaTagGetter extends PropertyAccessorReference {
    public static final SchemaTagGetter INSTANCE = new SchemaTagGetter();

    public SchemaTagGetter() {
        super(TemplateFeedSceneStates.class, "schemaTag", "getSchemaTag()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).schemaTag;
    }
}
