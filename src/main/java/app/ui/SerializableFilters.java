/*
 * Holds one shared ClassFilter built on the Serializable assignability check.
 */
package app.ui;

public final class SerializableFilters {
    public static final ClassFilter serializableFilter = new ClassFilter(new SerializableClassCheck());
}
