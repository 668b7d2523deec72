/*
 * Plugin that builds a card's TemplateData on data init, data update and reload. It creates the
 * data from the source of the container's DynamicReloadEvent service, applies that event's
 * initialData, stores the result in the template context and attaches the ProcessorName service's
 * data. The built data is the success result; without a container or reload event the stage
 * returns an error instead.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

import java.util.Set;

public final class TemplateDataStage implements ViewModelPlugin {
   public final Set<LifecycleStage> stages = SetUtils.setOf(new ContainerStage[]{ContainerStage.ON_DATA_INIT,
         ContainerStage.ON_DATA_UPDATED, ContainerStage.ON_RELOAD});

   @Override
   public final Set<AssemType<? extends ViewModelPlugin>> getDependencies() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final Set<LifecycleStage> getLifecycleStages() {
      return stages;
   }

   @Override
   public final BaseAction<?> executeDependencyReady(LifecycleInput input) {
      return DismissAction.INSTANCE;
   }

   @Override
   public final BaseAction<?> executeImmediate(LifecycleInput input) {
      HybridContext container = input.container;
      if (container != null) {
         DynamicReloadEvent reloadEvent = container.getService(DynamicReloadEvent.class);
         if (reloadEvent != null) {
            TemplateData templateData = TemplateData.LJII(reloadEvent.source);
            HybridContext processorContainer = input.container;
            ProcessorName processor = null;
            if (processorContainer != null) {
               processor = processorContainer.getService(ProcessorName.class);
            }
            templateData.LJIJJ(reloadEvent.initialData);
            // This is the same container field checked above, so it is non-null here.
            HybridParamsHolder hybridParams = input.container.hybridParams;
            if (hybridParams instanceof HybridBundleParams) {
               LynxTemplateContext templateContext = (LynxTemplateContext) hybridParams;
               if (templateContext != null) {
                  templateContext.templateData = templateData;
               }
            }
            // The context already holds this same object, so processor data set after storing it
            // is still seen through the context.
            if (processor != null) {
               templateData.LIZJ = processor.data;
            }
            return new SuccessResult<>(templateData);
         }
      }
      // Reached when the container or its reload event is null.
      return new ThrowableError(new Error("build TemplateData failure"));
   }

   @Override
   public final void destroy() {}

   @Override
   public final int getPriority() {
      return 10;
   }
}
