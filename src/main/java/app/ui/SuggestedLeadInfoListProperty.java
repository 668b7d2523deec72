/*
 * A Kotlin property reference to BusinessLeadInfoState.suggestedLeadInfoList, with its JVM getter
 * signature.
 */
package app.ui;

public final class SuggestedLeadInfoListProperty extends NamedPropertyReference {
    public static final SuggestedLeadInfoListProperty INSTANCE = new SuggestedLeadInfoListProperty();

    public SuggestedLeadInfoListProperty() {
        super(BusinessLeadInfoState.class, "suggestedLeadInfoList", "getSuggestedLeadInfoList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts blindly, so passing any other type throws ClassCastException.
        return ((BusinessLeadInfoState) obj).suggestedLeadInfoList;
    }
}
