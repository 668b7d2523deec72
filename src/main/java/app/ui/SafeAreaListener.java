/*
 * Callback that receives a SafeArea value through onSafeAreaChanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.SafeArea;

public interface SafeAreaListener {
   void onSafeAreaChanged(SafeArea safeArea);
}
