package app.ui;

/**
 * Registers only the secondary tray's pin target and view holder factory. The converter, handler
 * and lifecycle hooks are empty.
 */
public final class SecondaryTrayPlugin implements PublicScreenModule {
   @Override
   public void onAreaAttached(AreaAttachListener listener) {
   }

   @Override
   public void onCreate() {
   }

   @Override
   public void onPageAttached(PageAttachListener listener) {
   }

   @Override
   public void registerMessageConverters(MessageRegistry3 registry) {
   }

   @Override
   public void registerMessageHandlers(HandlerRegistry4 registry) {
   }

   @Override
   public void registerPinHandlers(PinMessageRegistry registry) {
      PinMessageRegistry.register(new DefaultTrayTarget());
   }

   @Override
   public void registerViewHolders(HolderFactoryRegistry registry) {
      registry.registerFactory(SecondaryTrayViewModel.class, new SecondaryTrayHolderFactory());
   }

   @Override
   public void setupAdapter(ListAdapterHelper helper) {
   }
}
