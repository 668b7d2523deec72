package app.ui;

public interface SlashProviderSource {
    /**
     * Gives callers the host activity.
     */
    public abstract HostActivity getHostActivity();
}
