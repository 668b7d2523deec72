/*
 * Holds settings for stream mixing: app id, id, IP, token, host, dispatch status and net version.
 */
package app.ui;

public final class StreamMixConfig {
    public String appId;

    public String id;

    public String ip;
    public String token;
    public String host;
    public DispatchStatus dispatchStatus;
    public DispatchNetVersion netVersion;
}
