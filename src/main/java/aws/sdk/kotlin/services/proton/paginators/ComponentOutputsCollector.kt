/*
 * Flattens each ListComponentOutputsResponse it receives into its individual Output items and
 * passes them to the downstream collector.
 */
package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.model.ListComponentOutputsResponse
import aws.sdk.kotlin.services.proton.model.Output
import kotlinx.coroutines.flow.FlowCollector

class ComponentOutputsCollector(
    private val downstream: FlowCollector<Output>
) : FlowCollector<ListComponentOutputsResponse> {
    override suspend fun emit(value: ListComponentOutputsResponse) {
        // If outputs is null, nothing is emitted; otherwise items go downstream one at a time in
        // list order.
        value.outputs?.forEach { downstream.emit(it) }
    }
}
