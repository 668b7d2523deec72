/*
 * Static screen-state holder with one ScreenLock receiver created at class load, a cached
 * KeyguardManager, a switch that starts true, and the registration flag that PlayerInitializer
 * checks.
 */
package app.ui;

import android.app.KeyguardManager;

public final class ScreenStateHolder {
   public static final ScreenLock screenReceiver;
   public static KeyguardManager keyguardManager;
   public static boolean screenStateEnabled;
   public static boolean receiverRegistered;

   static {
       screenStateEnabled = true;
       screenReceiver = new ScreenLock();
   }
}
