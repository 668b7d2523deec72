/*
 * Enum of five stream vendor versions, with conversions to the LinkMicStreamVendorVersion constant
 * of the same name and to an integer code.
 */
package app.ui;

public enum StreamVendorVersion {
    Unknown,
    Pk,
    BigParty,
    AudioChat,
    GameLink;
    
    public static final StreamVendorVersionCompanion Companion = new StreamVendorVersionCompanion();
    
    public final LinkMicStreamVendorVersion into() {
        switch (this) {
            case Unknown: return LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_UNKNOWN;
            case Pk: return LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_PK;
            case BigParty: return LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_BIG_PARTY;
            case AudioChat: return LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_AUDIO_CHAT;
            case GameLink: return LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_GAME_LINK;
            default: throw new NoWhenBranchException();
        }
    }
    
    /**
     * Codes follow declaration order, from Unknown as 0 to GameLink as 4; as in into(), a constant
     * added without a case would throw NoWhenBranchException.
     */
    public final int intoInt() {
        switch (this) {
            case Unknown: return 0;
            case Pk: return 1;
            case BigParty: return 2;
            case AudioChat: return 3;
            case GameLink: return 4;
            default: throw new NoWhenBranchException();
        }
    }
}
