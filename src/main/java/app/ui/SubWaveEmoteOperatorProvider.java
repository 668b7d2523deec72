/*
 * Holds one SubWaveEmoteRepository created with the provider and returns that same instance from
 * every getOperator call; release does nothing.
 */
package app.ui;

public final class SubWaveEmoteOperatorProvider implements PageOperatorHolder {
    public final SubWaveEmoteRepository operator = new SubWaveEmoteRepository();

    @Override
    public final PageOperator getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }

}
