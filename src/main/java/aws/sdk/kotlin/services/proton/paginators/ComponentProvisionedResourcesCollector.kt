/*
 * Unpacks each received ListComponentProvisionedResourcesResponse into single ProvisionedResource
 * items and emits them to the wrapped downstream collector in list order.
 */
package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.model.ListComponentProvisionedResourcesResponse
import aws.sdk.kotlin.services.proton.model.ProvisionedResource
import kotlinx.coroutines.flow.FlowCollector

class ComponentProvisionedResourcesCollector(
    private val downstream: FlowCollector<ProvisionedResource>
) : FlowCollector<ListComponentProvisionedResourcesResponse> {
    override suspend fun emit(value: ListComponentProvisionedResourcesResponse) {
        // If provisionedResources is null, the response adds nothing; each item is emitted only
        // after the previous downstream emit returns.
        value.provisionedResources?.forEach { downstream.emit(it) }
    }
}
