/*
 * Sets a reporter state's page key from the key, records the value as its page, then sets the page
 * key again from the value. Neither name goes through page resolution first.
 */
package app.ui;

public final class SimplePendingShowHandler implements KeyValueSink {
    public final RedDotMobReporter pendingShowState;

    public SimplePendingShowHandler(RedDotMobReporter pendingShowState) {
        this.pendingShowState = pendingShowState;
    }

    @Override
    public void handlePendingShow(String key, String value) {
        RedDotMobReporter subjectState = this.pendingShowState;
        EnterFromHelper helper = EnterFromHelper.instance;
        // getClass acts as a null check on the shared helper before the static mapping call runs.
        helper.getClass();
        String enterFrom = EnterFromHelper.resolveEnterFrom(key);
        subjectState.pageKey = enterFrom;

        this.pendingShowState.setPage(value);

        subjectState = this.pendingShowState;
        helper = EnterFromHelper.instance;
        helper.getClass();
        enterFrom = EnterFromHelper.resolveEnterFrom(value);
        subjectState.pageKey = enterFrom;
    }
}
