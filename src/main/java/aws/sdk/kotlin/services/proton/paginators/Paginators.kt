package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.ProtonClient
import aws.sdk.kotlin.services.proton.model.ListServicePipelineOutputsRequest
import aws.sdk.kotlin.services.proton.model.ListServicePipelineOutputsResponse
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
fun ProtonClient.listServicePipelineOutputsPaginated(initialRequest: ListServicePipelineOutputsRequest): Flow<ListServicePipelineOutputsResponse> = flow {
    var request = initialRequest
    while (true) {
        val page = listServicePipelineOutputs(request)
        emit(page)
        val token = page.nextToken ?: break
        request = request.copy { nextToken = token }
    }
}

// Named apart on the JVM from the other pages' outputs(), which erase to the same signature.
@JvmName("servicePipelineOutputs")
fun Flow<ListServicePipelineOutputsResponse>.outputs(): Flow<Output> = transform { ServicePipelineOutputsCollector(this).emit(it) }

// Service instances
