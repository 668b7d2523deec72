// Stands for the live SDK's board item model, which Gson fills from the board API: an item of a
// board, known by its id (0 for an item not saved yet).
package com.bytedance.android.livesdk.model;

public class BoardItem {
    public long id;
}
