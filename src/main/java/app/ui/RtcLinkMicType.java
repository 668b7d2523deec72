/*
 * App-side enum of four RTC link-mic types. into converts each constant to an RtcLinkMicTypePb
 * constant, and intoInt converts it to a wire number. The numbers follow declaration order, None 0
 * through GameLink 3, and match the Pb values.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public enum RtcLinkMicType {
    None,
    CoHost,
    MultiGuest,
    GameLink;

    @NotNull
    public static final RtcLinkMicTypeCompanion Companion = new RtcLinkMicTypeCompanion();

    @NotNull
    public final RtcLinkMicTypePb into() {
        switch (this) {
            case None:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_NONE;
            }
            case CoHost:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_CO_HOST;
            }
            case MultiGuest:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_MULTI_GUEST;
            }
            case GameLink:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_GAME_LINK;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Must stay in step with into(): GameLink returns 3, the same as the Pb GAME_LINK constant's
     * getValue().
     */
    public final int intoInt() {
        switch (this) {
            case None:{
                return 0;
            }
            case CoHost:{
                return 1;
            }
            case MultiGuest:{
                return 2;
            }
            case GameLink:{
                return 3;
            }
            // Unreachable for the four declared constants; a constant added without a case throws
            // NoWhenBranchException here.
            default:{
                throw new NoWhenBranchException();
            }
        }
    }
}
