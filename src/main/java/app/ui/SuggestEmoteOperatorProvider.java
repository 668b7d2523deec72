/*
 * Wraps a single UserEmoteRepository made at construction, returns it from every getOperator call,
 * and releases nothing.
 */
package app.ui;

public final class SuggestEmoteOperatorProvider implements PageOperatorHolder {
    public final UserEmoteRepository operator = new UserEmoteRepository();

    @Override
    public final PageOperator getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }

}
