package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.ProtonClient
import aws.sdk.kotlin.services.proton.model.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

// Each paginated operation: ProtonClient.listXPaginated(request) gives a Flow of its pages,
// following nextToken until a page has none; Flow<ListXResponse>.outputs() (or
// .provisionedResources()) flattens the pages into their items through the collector classes.
// Every outputs() over a Flow of pages erases to the same JVM signature, so each is named apart.

/**
 * Emits the page for the first request, then the page for each nextToken, until a page has none.
 */
private fun <Request, Response> pages(
    first: Request,
    fetch: suspend (Request) -> Response,
    nextToken: (Response) -> String?,
    withToken: Request.(String) -> Request,
): Flow<Response> = flow {
    // The flow is cold. No request is sent until it is collected, and each new collection starts
    // again from the first request.
    var request = first
    while (true) {
        // An exception from fetch ends the flow and reaches the collector. Pages emitted before it
        // have already been delivered.
        val page = fetch(request)
        emit(page)
        // The page is emitted before its token is checked, so the last page is always delivered,
        // even for a one-page result. Each later request is the first one with only nextToken
        // replaced.
        request = request.withToken(nextToken(page) ?: break)
    }
}

// Components
fun ProtonClient.listComponentOutputsPaginated(initialRequest: ListComponentOutputsRequest): Flow<ListComponentOutputsResponse> =
    pages(initialRequest, ::listComponentOutputs, { it.nextToken }) { token -> copy { nextToken = token } }

@JvmName("componentOutputs")
fun Flow<ListComponentOutputsResponse>.outputs(): Flow<Output> = transform { ComponentOutputsCollector(this).emit(it) }

fun ProtonClient.listComponentProvisionedResourcesPaginated(initialRequest: ListComponentProvisionedResourcesRequest): Flow<ListComponentProvisionedResourcesResponse> =
    pages(initialRequest, ::listComponentProvisionedResources, { it.nextToken }) { token -> copy { nextToken = token } }

fun Flow<ListComponentProvisionedResourcesResponse>.provisionedResources(): Flow<ProvisionedResource> = transform { ComponentProvisionedResourcesCollector(this).emit(it) }

// Environments
fun ProtonClient.listEnvironmentOutputsPaginated(initialRequest: ListEnvironmentOutputsRequest): Flow<ListEnvironmentOutputsResponse> =
    pages(initialRequest, ::listEnvironmentOutputs, { it.nextToken }) { token -> copy { nextToken = token } }

@JvmName("environmentOutputs")
fun Flow<ListEnvironmentOutputsResponse>.outputs(): Flow<Output> = transform { EnvironmentOutputsCollector(this).emit(it) }

// Services and pipelines
fun ProtonClient.listServicePipelineOutputsPaginated(initialRequest: ListServicePipelineOutputsRequest): Flow<ListServicePipelineOutputsResponse> =
    pages(initialRequest, ::listServicePipelineOutputs, { it.nextToken }) { token -> copy { nextToken = token } }

@JvmName("servicePipelineOutputs")
fun Flow<ListServicePipelineOutputsResponse>.outputs(): Flow<Output> = transform { ServicePipelineOutputsCollector(this).emit(it) }

// Service instances
fun ProtonClient.listServiceInstanceOutputsPaginated(initialRequest: ListServiceInstanceOutputsRequest): Flow<ListServiceInstanceOutputsResponse> =
    pages(initialRequest, ::listServiceInstanceOutputs, { it.nextToken }) { token -> copy { nextToken = token } }

@JvmName("serviceInstanceOutputs")
fun Flow<ListServiceInstanceOutputsResponse>.outputs(): Flow<Output> = transform { ServiceInstanceOutputsCollector(this).emit(it) }
