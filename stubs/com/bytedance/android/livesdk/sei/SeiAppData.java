package com.bytedance.android.livesdk.sei;

/**
 * Stands for the live SDK's SEI app data: what a linked broadcast's stream tells its viewers in
 * each frame (the link layout's version, channel, battle, the anchor's link mic id and its DSL).
 */
public class SeiAppData {
    public long version;
    public long channelId;
    public long groupChannelId;
    public long battleId;
    public String anchorLinkMicId;
    public String dsl;
    public String businessExtraInfo;
    public int linkerArchType;
    public int linkerMode;

    @Override
    public String toString() {
        return "SeiAppData(version=" + version + ", channelId=" + channelId + ", battleId=" + battleId
                + ", anchorLinkMicId=" + anchorLinkMicId + ")";
    }
}
