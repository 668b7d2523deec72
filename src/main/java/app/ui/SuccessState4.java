/*
 * Singleton result code 200; toString prints SuccessState4(200).
 */
package app.ui;

public final class SuccessState4 extends StoryResultCode {
   public static final SuccessState4 INSTANCE = new SuccessState4();

   public SuccessState4() {
      super(200);
   }
}
