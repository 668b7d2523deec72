/*
 * Exposes tab state as a StateStream built once in the constructor. It resolves
 * TabConfigurationSource from the DI container and wraps its tabs in an IndexedFlow with argument
 * 1. It shares that flow through stateIn on a main-dispatcher scope in the default sharing mode,
 * starting from a BottomViewState built with null.
 */
package app.ui;

public final class TabConfigurationHolder implements DiContainerOwner {
    public static final ReflectedProperty<Object>[] delegates;
    public final DiContainer diContainer;
    public final StateStream tabStateFlow;

    static {
        ReflectedProperty[] kPropertyArr = new ReflectedProperty[1];
        NamedPropertyReference propertyReference1 = new NamedPropertyReference(TabConfigurationHolder.class, "tabConfigurationSource", "getTabConfigurationSource()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/tabs/TabConfigurationSource;", 0);
        kPropertyArr[0] = propertyReference1;
        delegates = kPropertyArr;
    }

    public TabConfigurationHolder(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        this.tabStateFlow = AbstractMviViewModel.stateIn(new IndexedFlow(((TabConfigurationSource) DiProvider.delegate(diContainer2, TabConfigurationSource.class, null).getValue(this, delegates[0])).tabs, 1), CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher), SharingModes.DEFAULT, new BottomViewState(null));
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}
