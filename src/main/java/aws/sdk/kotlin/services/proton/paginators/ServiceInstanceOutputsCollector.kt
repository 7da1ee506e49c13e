/*
 * Forwards every Output from each ListServiceInstanceOutputsResponse to the downstream collector,
 * so callers collect outputs instead of responses.
 */
package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.model.ListServiceInstanceOutputsResponse
import aws.sdk.kotlin.services.proton.model.Output
import kotlinx.coroutines.flow.FlowCollector

class ServiceInstanceOutputsCollector(
    private val downstream: FlowCollector<Output>
) : FlowCollector<ListServiceInstanceOutputsResponse> {
    override suspend fun emit(value: ListServiceInstanceOutputsResponse) {
        // A response whose outputs list is null or empty adds nothing to the downstream flow.
        value.outputs?.forEach { downstream.emit(it) }
    }
}
