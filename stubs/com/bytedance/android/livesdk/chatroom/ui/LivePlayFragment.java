package com.bytedance.android.livesdk.chatroom.ui;

import androidx.fragment.app.Fragment;

/**
 * Stands for the live SDK's play page (a stub: the SDK is not served): the fragment that shows a
 * live room.
 */
public class LivePlayFragment extends Fragment {
}
