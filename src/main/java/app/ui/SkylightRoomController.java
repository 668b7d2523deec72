/*
 * Describes the current room to the skylight: its id, playback and readiness state, several
 * on-screen bounds written into caller-supplied rectangles, pause and resume, slide and pull-down
 * notifications, entry configuration and list position.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public interface SkylightRoomController {
   long getRoomId();

   boolean isPlaying();

   boolean isPlayerVisible();

   void fillBottomBounds(Rect bounds);

   void fillTouchBounds(Rect bounds);

   void fillRoomBounds(Rect bounds);

   void pauseRoom();

   void onSlideOffset(float offset);

   void fillPlayerBounds(Rect bounds);

   void resumeRoom();

   void onPullDown(float deltaY);

   EnterRoomConfig getEnterConfig();

   int getCurrentPosition();

   boolean isRoomReady();
}
