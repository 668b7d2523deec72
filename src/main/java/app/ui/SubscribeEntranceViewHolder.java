/*
 * Binds the subscribe entrance row in the emote panel. It attaches a click handler, logs a
 * one-time show event for viewers who are not the anchor, tints the title when the emote privilege
 * is released, and picks the title text from a host setting.
 */
package app.ui;

import Y.ACListenerS117S0200000_17;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscribeEntranceViewHolder extends BaseEmoteViewHolder<SubscribeEntranceData> {
    
    public final ConstraintLayout container;
    public final TitleTextView titleView;
    public final IHostSetting hostSetting;
    public boolean entranceShown;
    
    public SubscribeEntranceViewHolder(View itemView) {
        super(itemView);
        container = (ConstraintLayout) itemView.findViewById(R.id.w1c);
        titleView = (TitleTextView) itemView.findViewById(R.id.w1d);
        
        // The host setting service is looked up once per holder and reused on every bind to pick
        // the title.
        Object service = ServiceLocator12.getService(IHostSetting.class);
        hostSetting = (IHostSetting) service;
    }
    
    @Override
    public final void bind(int position, Object data) {
        SubscribeEntranceData subscribeData = (SubscribeEntranceData) data;
        
        // The listener is replaced on each bind so it holds the current item's data, which a
        // recycled holder needs.
        ViewUtils2.setOnClickListener(container, new ACListenerS117S0200000_17(this, subscribeData, 49));
        
        // Track entrance show event
        DataChannel channel = subscribeData.channel;
        boolean isAnchor = ViewUtils.isAnchor(channel);
        
        // entranceShown belongs to the holder, so the event is logged at most once per holder
        // instance, on its first bind for a non-anchor viewer.
        if (!isAnchor && !entranceShown) {
            entranceShown = true;
            
            User ownerUser = ViewUtils.getOwnerUser(channel);
            long anchorId = ownerUser != null ? ownerUser.getId() : 0L;
            
            Room room = ViewUtils.getRoom(channel);
            String userType;
            
            // The user type is checked in the order subscriber, moderator, others; without a room
            // only moderator or others is possible. A missing owner user is logged with anchor_id
            // 0.
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null && owner.isSubscribed()) {
                    userType = "subscriber";
                } else if (channel != null && ModeratorChecker.isModerator(channel)) {
                    userType = "moderator";
                } else {
                    userType = "others";
                }
            } else {
                if (channel != null && ModeratorChecker.isModerator(channel)) {
                    userType = "moderator";
                } else {
                    userType = "others";
                }
            }
            
            EventBuilder2 event = EventFactory.createEvent("livesdk_subscription_suggest_emotes_entrance_show");
            event.putValue(anchorId, "anchor_id");
            event.putValue("privilege_emote_page", "entrance_page");
            event.putValue(userType, "upload_user_type");
            event.send();
        }
        
        // Apply color if emote privilege is released
        if (FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased()) {
            // When the privilege is not released, the color is left as an earlier bind set it.
            int color = ThemeUtils2.resolveColor(R.attr.c8q, container.getContext());
            titleView.setTextColor(color);
        }
        
        // Set title text based on the host setting
        String title;
        if (hostSetting.isTitleSwitchEnabled()) {
            title = ResourceUtils4.getStringResource(R.string.mf2);
        } else {
            title = ResourceUtils4.getStringResource(R.string.v1v);
        }
        titleView.setText(title);
    }
}
