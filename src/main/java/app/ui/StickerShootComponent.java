/*
 * Component that, during construction, subscribes to the effect panel's reset and dismiss events,
 * using the panel as the lifecycle owner, and exposes a record-control callback. It gets both
 * dependencies through property delegates built from the DI container. Each getter passes the
 * static delegates table entry at a fixed index: 0 for the panel and 1 for the callback. The
 * component returns itself as its API component.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

import androidx.lifecycle.LifecycleOwner;

import app.effect.panel.EffectPanelView;

public final class StickerShootComponent extends BaseComponent implements DiContainerOwner,
    StickerApiComponent2 {
  public final DiContainer diContainer;
  public final PropertyDelegate controlCallbackDelegate;
  public final PropertyDelegate effectPanelDelegate;

  public static final DelegatedProperty<Object>[] delegates;
  public static final int SIZE_HINT = 8;

  public StickerShootComponent(DiContainer diContainer) {
    super();
    this.diContainer = diContainer;
    // Both delegates must be assigned before the observe calls below, because getStickerComponent
    // reads effectPanelDelegate, and a null field there would throw a NullPointerException.
    this.effectPanelDelegate = DiProvider.lazyInject(getDiContainer(), EffectPanelView.class, null);
    this.controlCallbackDelegate = DiProvider.lazyInject(getDiContainer(), RecordControlCallback.class, null);

    // The panel is cast to LifecycleOwner, so an EffectPanelView that is not one fails here with a
    // ClassCastException. Each observer receives this component along with its own number.
    getStickerComponent().getResetEvent().observe((LifecycleOwner) getStickerComponent(), new AObjectS230S0100000_21(this, 209));
    getStickerComponent().getDismissEvent().observe((LifecycleOwner) getStickerComponent(), new AObjectS230S0100000_21(this, 210));
  }

  private final EffectPanelView getStickerComponent() {
    // Uses table slot 0, which belongs to the panel delegate.
    return (EffectPanelView) this.effectPanelDelegate.getValue(this, delegates[0]);
  }

  public StickerApiComponent2 getSelf() {
    return this;
  }

  @Override
  public ComponentMarker getApiComponent() {
    // Returns the component itself, so callers get the same instance through either getter.
    return getSelf();
  }

  @Override
  public DiContainer getDiContainer() {
    return this.diContainer;
  }

  public final RecordControlCallback getShootComponent2() {
    // Uses table slot 1, which belongs to the control-callback delegate.
    return (RecordControlCallback) this.controlCallbackDelegate.getValue(this, delegates[1]);
  }
  static {
    // Two-entry table whose order must stay as it is, because both getters index into it directly.
    DelegatedProperty[] properties = new DelegatedProperty[2];
    DelegatedPropertyRef property1 = new DelegatedPropertyRef(StickerShootComponent.class,
        "recordStickerLogicComponent",
        "getRecordStickerLogicComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;",
        0);
    properties[0] = property1;
    DelegatedPropertyRef property2 = new DelegatedPropertyRef(StickerShootComponent.class,
        "shootComponent",
        "getShootComponent()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/component/ShootApiComponent;",
        0);
    properties[1] = property2;
    delegates = properties;
  }
}
