/*
 * Singleton reference to the templateList field of MultiColTemplateSceneStates; get reads it from
 * the states object passed in.
 */
package app.ui;

public final class TemplateListProperty2 extends StatePropertyReference {
    public static final TemplateListProperty2 INSTANCE = new TemplateListProperty2();

    public TemplateListProperty2() {
        super(MultiColTemplateSceneStates.class, "templateList", "getTemplateList()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).templateList;
    }
}
