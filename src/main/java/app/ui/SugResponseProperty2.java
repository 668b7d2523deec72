/*
 * Property reference to the sugResponse field of EditEffectSearchSugStates, returning the
 * SearchSugResponse for observers that react to new suggestion results.
 */
package app.ui;

// 联想结果
public final class SugResponseProperty2 extends PropertyReference {
    public static final SugResponseProperty2 INSTANCE = new SugResponseProperty2();

    public SugResponseProperty2() {
        super(EditEffectSearchSugStates.class, "sugResponse", "getSugResponse()Lcom/ss/android/ugc/aweme/editeffect/search/middleware/sug/SearchSugResponse;", 0);
    }

    public Object get(Object obj) {
        return ((EditEffectSearchSugStates) obj).sugResponse;
    }
}
