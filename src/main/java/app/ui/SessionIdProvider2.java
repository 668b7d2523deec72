/*
 * Supplies the current ad session id as a key, read from the AdSpecialInfoHolder provider of the
 * host's bridge context.
 */
package app.ui;

public final class SessionIdProvider2 implements StringKeyProvider {
    public final BridgeHost host;

    public SessionIdProvider2(BridgeHost host) {
        this.host = host;
    }

    @Override
    public final String getKey() {
        SessionInfo sessionInfo;
        // host must be a BaseBridgeMethod5 or the cast throws; a missing provider, session or
        // session id gives an empty string.
        AdSpecialInfoHolder infoProvider = (AdSpecialInfoHolder) ((BaseBridgeMethod5) this.host).contextProviderFactory.getProvider(AdSpecialInfoHolder.class);
        return (infoProvider == null || (sessionInfo = infoProvider.getSessionInfo()) == null || sessionInfo.sessionId == null) ? "" : sessionInfo.sessionId;
    }
}
