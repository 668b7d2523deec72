/*
 * Lists the link-mic content kinds and turns each one into either a fixed integer code or the
 * matching LinkMicContentType2 constant.
 */
package app.ui;

public enum StreamType2 {
    Undefined,
    Stream,
    LiveStudioStreamPortrait,
    LiveStudioStreamLandscape,
    CohostQuickInviteSlot,
    JustDance;

    public static final LinkMicContentTypeCompanion Companion = new LinkMicContentTypeCompanion();

    /**
     * Codes follow declaration order, from 0 for Undefined to 5 for JustDance; for example
     * CohostQuickInviteSlot gives 4. A new constant needs its own case both here and in into().
     */
    public final int intoInt() {
        switch (this) {
            case Undefined:
                return 0;
            case Stream:
                return 1;
            case LiveStudioStreamPortrait:
                return 2;
            case LiveStudioStreamLandscape:
                return 3;
            case CohostQuickInviteSlot:
                return 4;
            case JustDance:
                return 5;
            default:
                // Every current constant has a case, so this branch is reached only for a constant
                // without one.
                throw new NoWhenBranchException();
        }
    }

    /**
     * Each constant maps to the VAR_LINK_MIC_CONTENT_TYPE_ constant of the same name; for example
     * LiveStudioStreamLandscape gives VAR_LINK_MIC_CONTENT_TYPE_LIVE_STUDIO_STREAM_LANDSCAPE.
     */
    public final LinkMicContentType2 into() {
        switch (this) {
            case Undefined:
                return LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_UNDEFINED;
            case Stream:
                return LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_STREAM;
            case LiveStudioStreamPortrait:
                return LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_LIVE_STUDIO_STREAM_PORTRAIT;
            case LiveStudioStreamLandscape:
                return LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_LIVE_STUDIO_STREAM_LANDSCAPE;
            case CohostQuickInviteSlot:
                return LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_COHOST_QUICK_INVITE_SLOT;
            case JustDance:
                return LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_JUST_DANCE;
            default:
                throw new NoWhenBranchException();
        }
    }
}
