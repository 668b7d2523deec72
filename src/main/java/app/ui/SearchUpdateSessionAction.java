/*
 * Immutable action that carries a search session id and compares equal by that id alone. Loading
 * the class runs the static block. That block registers a reducer with both the primary and
 * secondary session binders of the last search context. Dispatching the action then sets the
 * session in both states.
 */
package app.ui;

public final class SearchUpdateSessionAction implements SearchAction2 {
    public final long currentSearchSession;
    public SearchUpdateSessionAction() {
        this(0);
    }
    /**
     * The int argument is ignored, so this and the no-argument constructor always give session 0.
     */
    public SearchUpdateSessionAction(final int n) {
        this(0L);
    }
    public SearchUpdateSessionAction(final long currentSearchSession) {
        super();
        this.currentSearchSession = currentSearchSession;
    }
    @Override
    public final boolean isLog() {
        // Whether the action is logged follows the global LogSwitch at each call, not at
        // construction.
        return LogSwitch.isOn();
    }
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchUpdateSessionAction)) {
            return false;
        }
        final SearchUpdateSessionAction searchUpdateSessionAction = (SearchUpdateSessionAction)o;
        return this.currentSearchSession == searchUpdateSessionAction.currentSearchSession;
    }
    @Override
    public final int hashCode() {
        // Hashes only the session id, matching equals.
        return ViewUtils5.hashLong(this.currentSearchSession);
    }
    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchUpdateSessionAction(currentSearchSession=").append(this.currentSearchSession).append(')'));
    }
    // Registers the session reducers for this action
    static {
        // The static block runs once per class load, so the reducers go only to the context that
        // is last at first use.
        final BaseCardBinder<SessionInfo4> primaryBinder = SearchContextAbilityKt.getLast().primarySessionBinder();
        final SearchSessionPrimaryReducer searchSessionPrimaryReducer = new SearchSessionPrimaryReducer();
        primaryBinder.bindReducer(KClassFactory.create(SearchUpdateSessionAction.class), searchSessionPrimaryReducer);
        final BaseCardBinder<SessionInfo4> secondaryBinder = SearchContextAbilityKt.getLast().secondarySessionBinder();
        final SearchSessionSecondaryReducer searchSessionSecondaryReducer = new SearchSessionSecondaryReducer();
        secondaryBinder.bindReducer(KClassFactory.create(SearchUpdateSessionAction.class), searchSessionSecondaryReducer);
    }
}
