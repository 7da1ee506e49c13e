/*
 * Flattens ListServicePipelineOutputsResponse values into individual Output items, emitted in list
 * order on the downstream collector.
 */
package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.model.ListServicePipelineOutputsResponse
import aws.sdk.kotlin.services.proton.model.Output
import kotlinx.coroutines.flow.FlowCollector

class ServicePipelineOutputsCollector(
    private val downstream: FlowCollector<Output>
) : FlowCollector<ListServicePipelineOutputsResponse> {
    override suspend fun emit(value: ListServicePipelineOutputsResponse) {
        // All items from one response are emitted before this emit returns, so the next response's
        // items always follow them.
        value.outputs?.forEach { downstream.emit(it) }
    }
}
