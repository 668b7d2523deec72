// Stands for the live SDK's board model (a room's notice board or one of its templates), which Gson
// fills from the board API: a board known by its id.
package com.bytedance.android.livesdk.model;

public class Board {
    public long id;
}
