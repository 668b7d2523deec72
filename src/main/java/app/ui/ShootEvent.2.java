/*
 * Log builder for the shoot event. Callers set any of the public fields, and onBuild appends each
 * non-null one under its event key, in the order the fields are declared. Strings go through
 * appendParam, and the two Integer fields go through appendIntParam.
 */
package app.ui;

public final class ShootEvent extends BaseLogBuilder<ShootEvent> {

    /**
     * Every field is optional; a null field is left out of the event rather than sent empty.
     */
    public String followupActionPosition;
    public Integer isFromFollowupOriginal;
    public String recommendType;
    public String recommendReason;
    public Integer videoRank;
    public String groupId;
    public String fromGroupId;
    public String lastGroupId;
    public String creationId;
    public String metaSongId;
    public String musicId;
    public String propId;
    public String templateId;
    public String enterFrom;
    public String shootWay;
    public String musicSelectedFrom;

    public ShootEvent() {
        super("shoot");
    }

    @Override
    public final void onBuild() {
        // Each field is read into a local once, then checked for null before appending.
        String followupActionPosition = this.followupActionPosition;
        if (followupActionPosition != null) {
            appendParam("followup_square_action_position", followupActionPosition);
        }
        Integer isFromFollowupOriginal = this.isFromFollowupOriginal;
        if (isFromFollowupOriginal != null) {
            // appendIntParam takes the value first and the key second, the reverse of appendParam,
            // so keep the argument order when adding integer fields.
            appendIntParam(isFromFollowupOriginal, "is_from_followup_square_original_video");
        }
        String recommendType = this.recommendType;
        if (recommendType != null) {
            appendParam("followup_square_recommend_type", recommendType);
        }
        String recommendReason = this.recommendReason;
        if (recommendReason != null) {
            appendParam("followup_square_recommend_reason", recommendReason);
        }
        Integer videoRank = this.videoRank;
        if (videoRank != null) {
            int value = videoRank.intValue();
            // The rank is sent only when positive: 3 is logged, while 0 or -1 are dropped just
            // like null.
            if (value > 0) {
                appendIntParam(videoRank, "followup_square_video_rank");
            }
        }
        String groupId = this.groupId;
        if (groupId != null) {
            appendParam("group_id", groupId);
        }
        String fromGroupId = this.fromGroupId;
        if (fromGroupId != null) {
            // The current, from and last group ids each go out under their own key, so setting one
            // does not affect the others.
            appendParam("from_group_id", fromGroupId);
        }
        String lastGroupId = this.lastGroupId;
        if (lastGroupId != null) {
            appendParam("last_group_id", lastGroupId);
        }
        String creationId = this.creationId;
        if (creationId != null) {
            appendParam("creation_id", creationId);
        }
        String metaSongId = this.metaSongId;
        if (metaSongId != null) {
            appendParam("meta_song_id", metaSongId);
        }
        String musicId = this.musicId;
        if (musicId != null) {
            appendParam("music_id", musicId);
        }
        String propId = this.propId;
        if (propId != null) {
            appendParam("prop_id", propId);
        }
        String templateId = this.templateId;
        if (templateId != null) {
            // The template id is logged as tt_template_id, not template_id.
            appendParam("tt_template_id", templateId);
        }
        String enterFrom = this.enterFrom;
        if (enterFrom != null) {
            appendParam("enter_from", enterFrom);
        }
        String shootWay = this.shootWay;
        if (shootWay != null) {
            appendParam("shoot_way", shootWay);
        }
        String musicSelectedFrom = this.musicSelectedFrom;
        if (musicSelectedFrom != null) {
            appendParam("music_selected_from", musicSelectedFrom);
        }
    }
}
