/*
 * Turns each ListEnvironmentOutputsResponse into a series of Output emissions on the downstream
 * collector.
 */
package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.model.ListEnvironmentOutputsResponse
import aws.sdk.kotlin.services.proton.model.Output
import kotlinx.coroutines.flow.FlowCollector

class EnvironmentOutputsCollector(
    private val downstream: FlowCollector<Output>
) : FlowCollector<ListEnvironmentOutputsResponse> {
    override suspend fun emit(value: ListEnvironmentOutputsResponse) {
        // If outputs is null, nothing is emitted; an exception from downstream.emit skips the rest
        // of that response's items.
        value.outputs?.forEach { downstream.emit(it) }
    }
}
