/*
 * Singleton property reference that reads the scrollToSelectedPhoto event field of a
 * ChooseMediaState2 by name and getter signature; a receiver of another type fails the cast.
 */
package app.ui;

public final class ScrollToSelectedPhotoProperty extends PropertyReference {
   public static final ScrollToSelectedPhotoProperty INSTANCE = new ScrollToSelectedPhotoProperty();

   public ScrollToSelectedPhotoProperty() {
      super(ChooseMediaState2.class, "scrollToSelectedPhoto", "getScrollToSelectedPhoto()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).scrollToSelectedPhoto;
   }
}
