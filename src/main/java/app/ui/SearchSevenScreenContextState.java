/*
 * Immutable state holding one isAlive flag; equality, hash and toString depend on that flag alone.
 * As a params provider it contributes nothing: both maps are empty, filteredParams returns
 * keyParams, and checkExtraParamKey is false.
 */
package app.ui;

import java.util.Map;

public final class SearchSevenScreenContextState implements ParamsProvider3<SearchSevenScreenContextState> {
    public final boolean isAlive;

    public SearchSevenScreenContextState() {
        // The no-argument form builds a state that is not alive.
        this(false);
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> keyParams() {
        return MapUtilsKt.emptyMap();
    }

    public SearchSevenScreenContextState(boolean z) {
        this.isAlive = z;
        // Runs for every instance, including those built through the no-argument constructor.
        InitTracker.init();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSevenScreenContextState)) {
            return false;
        }
        return this.isAlive == ((SearchSevenScreenContextState) obj).isAlive;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(this.isAlive);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchSevenScreenContextState(isAlive=").append(this.isAlive).append(')'));
    }
}
