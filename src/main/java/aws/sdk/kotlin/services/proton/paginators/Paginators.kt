package aws.sdk.kotlin.services.proton.paginators

import aws.sdk.kotlin.services.proton.ProtonClient
import aws.sdk.kotlin.services.proton.model.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

// Each paginated operation: ProtonClient.listXPaginated(request) gives a Flow of its pages,
// following nextToken until a page has none; Flow<ListXResponse>.outputs() (or
// .provisionedResources()) flattens the pages into their items through the collector classes.

// Components
fun ProtonClient.listComponentOutputsPaginated(initialRequest: ListComponentOutputsRequest): Flow<ListComponentOutputsResponse> = flow {
    var request = initialRequest
    while (true) {
        val page = listComponentOutputs(request)
        emit(page)
        val token = page.nextToken ?: break
        request = request.copy { nextToken = token }
    }
}

// Named apart on the JVM from the other pages' outputs(), which erase to the same signature.
@JvmName("componentOutputs")
fun Flow<ListComponentOutputsResponse>.outputs(): Flow<Output> = transform { ComponentOutputsCollector(this).emit(it) }

fun ProtonClient.listComponentProvisionedResourcesPaginated(initialRequest: ListComponentProvisionedResourcesRequest): Flow<ListComponentProvisionedResourcesResponse> = flow {
    var request = initialRequest
    while (true) {
        val page = listComponentProvisionedResources(request)
        emit(page)
        val token = page.nextToken ?: break
        request = request.copy { nextToken = token }
    }
}

fun Flow<ListComponentProvisionedResourcesResponse>.provisionedResources(): Flow<ProvisionedResource> = transform { ComponentProvisionedResourcesCollector(this).emit(it) }

// Environments
fun ProtonClient.listEnvironmentOutputsPaginated(initialRequest: ListEnvironmentOutputsRequest): Flow<ListEnvironmentOutputsResponse> = flow {
    var request = initialRequest
    while (true) {
        val page = listEnvironmentOutputs(request)
        emit(page)
        val next = page.nextToken ?: break
        request = request.copy { nextToken = next }
    }
}

// Named apart on the JVM: every outputs() over a Flow of pages erases to the same signature.
@JvmName("listEnvironmentOutputsResponseOutputs")
fun Flow<ListEnvironmentOutputsResponse>.outputs(): Flow<Output> = transform { EnvironmentOutputsCollector(this).emit(it) }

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
fun ProtonClient.listServiceInstanceOutputsPaginated(initialRequest: ListServiceInstanceOutputsRequest): Flow<ListServiceInstanceOutputsResponse> = flow {
    var request = initialRequest
    while (true) {
        val page = listServiceInstanceOutputs(request)
        emit(page)
        val token = page.nextToken ?: break
        request = request.copy { nextToken = token }
    }
}

// Named apart on the JVM from the other pages' outputs(), which erase to the same signature.
@JvmName("serviceInstanceOutputs")
fun Flow<ListServiceInstanceOutputsResponse>.outputs(): Flow<Output> = transform { ServiceInstanceOutputsCollector(this).emit(it) }
