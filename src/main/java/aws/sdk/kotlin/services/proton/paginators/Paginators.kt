package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.ProtonClient
import aws.sdk.kotlin.services.proton.model.ListServiceInstanceOutputsRequest
import aws.sdk.kotlin.services.proton.model.ListServiceInstanceOutputsResponse
import aws.sdk.kotlin.services.proton.model.Output
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

// Each paginated operation: ProtonClient.listXPaginated(request) gives a Flow of its pages,
// following nextToken until a page has none; Flow<ListXResponse>.outputs() (or
// .provisionedResources()) flattens the pages into their items through the collector classes.

// Components

// Environments

// Services and pipelines

// Service instances

/**
 * The pages of ListServiceInstanceOutputs, starting from initialRequest and following nextToken
 * until a page has none.
 */
fun ProtonClient.listServiceInstanceOutputsPaginated(initialRequest: ListServiceInstanceOutputsRequest = ListServiceInstanceOutputsRequest { }): Flow<ListServiceInstanceOutputsResponse> = flow {
    var request = initialRequest
    while (true) {
        val page = listServiceInstanceOutputs(request)
        emit(page)
        val token = page.nextToken ?: break
        request = request.copy { nextToken = token }
    }
}

/**
 * The outputs of every page, in page order.
 */
fun Flow<ListServiceInstanceOutputsResponse>.outputs(): Flow<Output> = transform { ServiceInstanceOutputsCollector(this).emit(it) }
