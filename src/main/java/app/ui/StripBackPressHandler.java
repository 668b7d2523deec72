/*
 * Routes a back press to the fragment's onBackClicked callback and always reports it as handled.
 */
package app.ui;

public final class StripBackPressHandler implements BackPressHandler {
   public final SceneFragment state;

   public StripBackPressHandler(SceneFragment state) {
      this.state = state;
   }

   @Override
   public boolean onBackPressed() {
      ((StripCallbacks) this.state.getCallbacks()).onBackClicked.invoke();
      return true;
   }
}
