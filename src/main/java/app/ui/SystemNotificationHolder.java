/*
 * Operator holder that owns one SystemNoticeFetcher, created with this holder, and returns it from
 * getOperator; release does nothing.
 */
package app.ui;

public final class SystemNotificationHolder implements OperatorHolder {
    public final SystemNoticeFetcher repo = new SystemNoticeFetcher(this);

    @Override
    public final ApiOperator getOperator() {
        return repo;
    }

    @Override
    public final void release() {

    }
}
