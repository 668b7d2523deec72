/*
 * Builds a tab key from the scene key and the category value, adding the identifier only when it
 * is present. For example, scene "mall", category 2 and identifier "x" give "mall_tab_2_x".
 */
package app.ui;

public final class TabKeyBuilder {

    public static final int DEFAULT_INDEX = 0;

    public static String buildTabKey(MallScene scene,
                                      TabCategory category,
                                      String identifier) {
        // Null and empty identifiers both take the short form, for example "mall_tab_2", with no
        // trailing underscore.
        if (identifier == null || identifier.length() == 0) {
            return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(scene.getKey())
                    .append("_tab_")
                    .append(category.getValue()));
        }
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(scene.getKey())
                .append("_tab_")
                .append(category.getValue())
                .append('_')
                .append(identifier));
    }
}
