/*
 * Singleton property reference that reads tabBarItemVO from a PdpTabBarState, registered with its
 * owner class, name and JVM getter signature.
 */
package app.ui;

public final class TabBarItemVOProperty extends PropertyGetterBase {
   public static final TabBarItemVOProperty INSTANCE = new TabBarItemVOProperty();

   public TabBarItemVOProperty() {
      super(PdpTabBarState.class, "tabBarItemVO", "getTabBarItemVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/TabBarItemVO;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PdpTabBarState) state).tabBarItemVO;
   }
}
