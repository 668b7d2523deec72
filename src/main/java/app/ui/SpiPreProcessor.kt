/*
 * Passes execute and process to a processor created through the pluggable SPI for the configured
 * type, while prepare does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.core.TarsProcessorSpi
import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class SpiPreProcessor(val processor: TarsConfig.Processor) : PipelineStage {

    override fun execute(callback: ITarsDownCallback<TarsStreamPack?>) {
        pluggableSpi(TarsProcessorSpi::class.java)?.createProcessor(processor.type, processor)?.execute(callback)
    }

    override fun prepare(metadata: Metadata, inputs: MutableMap<String, Any?>) {
        // do nothing
    }

    override fun process(
        metadata: Metadata,
        inputs: Map<String, Any?>,
        outputs: MutableMap<String, Any?>,
        temporaryOutputs: MutableMap<String, Any?>
    ) {
        // Each call builds a new processor, so state set during execute is not seen here, and a
        // null lookup skips processing.
        pluggableSpi(TarsProcessorSpi::class.java)?.createProcessor(processor.type, processor)
            ?.process(inputs, outputs, temporaryOutputs)
    }

}
