package app.ui;

import X._18oh;

public final class ShowStarredProperty extends _18oh {
   public static final ShowStarredProperty INSTANCE = new ShowStarredProperty();

   public ShowStarredProperty() {
      // Name and JVM getter signature describe SingleTitleBarRightState.showStarred. Keep them in
      // step if that field is renamed or retyped.
      super(SingleTitleBarRightState.class, "showStarred", "getShowStarred()Ljava/lang/Boolean;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((SingleTitleBarRightState)receiver).showStarred;
   }
}
