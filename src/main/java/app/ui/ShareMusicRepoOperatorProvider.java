/*
 * Holds one ShareMusicRepoOperator for its lifetime; getOperator returns that same instance on
 * each call, and release does nothing.
 */
package app.ui;

public final class ShareMusicRepoOperatorProvider implements OperatorHolder {
    public final ShareMusicRepoOperator operator = new ShareMusicRepoOperator();

    @Override
    public final void release() {
    }

    @Override
    public final RepoOperator getOperator() {
        return this.operator;
    }
}
