// Stand-in for the remote Proton service, which provisions other machines: a plain in-memory
// server on a loopback port that speaks the service's JSON 1.0 protocol and computes every answer
// from what it was sent. Outputs, provisioned resources, services, deployments and sync state come
// from provisioning in the real service; here `put` stores them as provisioning would. See README.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

typealias Item = MutableMap<String, Any?>

/**
 * A refusal, sent as the status and {"__type": code, "message": message}.
 */
class ServiceError(val status: Int, val code: String, message: String) : RuntimeException(message)

class ProtonStandIn(val region: String = "us-east-1", val account: String = "123456789012") : AutoCloseable {
    private val mapper = ObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * Resources by kind, then by the values of their identity fields.
     */
    private val store = mutableMapOf<String, MutableMap<List<Any?>, Item>>()

    /**
     * The identity fields of each kind.
     */
    private val identities = mutableMapOf<String, List<String>>()

    /**
     * Operation name to handler: the request body in, the response body out.
     */
    val handlers = mutableMapOf<String, (Item) -> Map<String, Any?>>()

    // Plain HTTP on loopback, where the real service is reached only over HTTPS.
    val endpoint: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        components()
        environments()
        environmentAccountConnections()
        environmentTemplates()
        serviceTemplates()
        services()
        serviceInstances()
        serviceSync()
        templateSync()
        repositories()
        deployments()
        accountAndTagging()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start(): ProtonStandIn = apply { server.start() }

    override fun close() = server.stop(0)

    // No signature or credentials are checked here, unlike the service, which refuses requests
    // without a valid AWS signature.
    private fun answer(exchange: HttpExchange) {
        val (status, body) = try {
            val target = exchange.requestHeaders.getFirst("X-Amz-Target") ?: ""
            val operation = target.substringAfter("AwsProton20200720.", "")
            val handler = handlers[operation] ?: throw ServiceError(400, "UnknownOperationException", "unknown operation $target")
            val bytes = exchange.requestBody.readAllBytes()
            @Suppress("UNCHECKED_CAST")
            val request = (if (bytes.isEmpty()) mutableMapOf<String, Any?>() else mapper.readValue(bytes, MutableMap::class.java)) as Item
            200 to handler(request)
        } catch (e: ServiceError) {
            e.status to mapOf("__type" to e.code, "message" to e.message)
        }
        val out = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.0")
        exchange.sendResponseHeaders(status, out.size.toLong())
        exchange.responseBody.write(out)
    }

    fun now(): Double = System.currentTimeMillis() / 1000.0

    fun arn(kind: String, name: String) = "arn:aws:proton:$region:$account:$kind/$name"

    fun kind(kind: String, vararg ids: String) {
        identities[kind] = ids.toList()
    }

    private fun key(kind: String, fields: Map<String, Any?>): List<Any?> {
        val ids = identities[kind] ?: error("no kind $kind")
        return ids.map { id -> fields[id] ?: throw ServiceError(400, "ValidationException", "$id is required") }
    }

    /**
     * Stores an item of the kind, as provisioning or the service's own work would, replacing one
     * with the same identity.
     */
    fun put(kind: String, item: Map<String, Any?>): Item {
        val stored = item.toMutableMap()
        store.getOrPut(kind) { linkedMapOf() }[key(kind, stored)] = stored
        return stored
    }

    fun find(kind: String, fields: Map<String, Any?>): Item? = store[kind]?.get(key(kind, fields))

    fun get(kind: String, fields: Map<String, Any?>): Item =
        find(kind, fields) ?: throw ServiceError(404, "ResourceNotFoundException", "$kind ${key(kind, fields)} not found")

    fun all(kind: String): List<Item> = store[kind]?.values?.toList() ?: emptyList()

    fun all(): List<Item> = store.values.flatMap { it.values }

    /**
     * Keeps the request's fields (less clientToken) with an arn, createdAt and lastModifiedAt as
     * now, and the given status fields. Conflict if the identity exists.
     */
    fun create(kind: String, request: Item, arnName: String, status: Map<String, Any?> = emptyMap()): Item {
        if (find(kind, request) != null) throw ServiceError(409, "ConflictException", "$kind ${key(kind, request)} already exists")
        val item = (request - "clientToken").toMutableMap()
        item["arn"] = arn(arnName.substringBefore('/'), arnName.substringAfter('/'))
        item["createdAt"] = now()
        item["lastModifiedAt"] = now()
        item.putAll(status)
        return put(kind, item)
    }

    fun update(kind: String, request: Item): Item {
        val item = get(kind, request)
        item.putAll(request - "clientToken")
        item["lastModifiedAt"] = now()
        return item
    }

    fun delete(kind: String, request: Item): Item {
        val item = get(kind, request)
        store[kind]?.remove(key(kind, request))
        return item
    }

    /**
     * The items of the kind whose fields match every given filter, paged by maxResults with
     * nextToken (the index of the next item).
     */
    fun page(kind: String, request: Item, listKey: String, filters: List<String> = emptyList()): Map<String, Any?> {
        val items = all(kind).filter { item -> filters.all { request[it] == null || item[it] == request[it] } }
        val from = (request["nextToken"] as String?)?.toInt() ?: 0
        val size = (request["maxResults"] as Number?)?.toInt() ?: 100
        val to = minOf(items.size, from + size)
        return mapOf(listKey to items.subList(from, to), "nextToken" to if (to < items.size) to.toString() else null)
            .filterValues { it != null }
    }

    /**
     * The request numbered as the service numbers a new template version: major "1" unless one is
     * given, and the next minor of that major, counting up from "0". The template must exist.
     */
    fun numberVersion(templateKind: String, versionKind: String, request: Item): Item {
        val template = get(templateKind, mapOf("name" to request["templateName"]))
        val major = request["majorVersion"] as String? ?: "1"
        val minors = all(versionKind)
            .filter { it["templateName"] == template["name"] && it["majorVersion"] == major }
            .map { (it["minorVersion"] as String).toInt() }
        return (request + mapOf("majorVersion" to major, "minorVersion" to ((minors.maxOrNull() ?: -1) + 1).toString())).toMutableMap()
    }

    /**
     * Registers CreateX, GetX, UpdateX and DeleteX for a kind kept under responseKey, with the arn
     * named by arnOf.
     */
    fun crud(kind: String, responseKey: String, status: Map<String, Any?> = emptyMap(), arnOf: (Item) -> String) {
        handlers["Create$kind"] = { r -> mapOf(responseKey to create(kind, r, arnOf(r), status)) }
        handlers["Get$kind"] = { r -> mapOf(responseKey to get(kind, r)) }
        handlers["Update$kind"] = { r -> mapOf(responseKey to update(kind, r)) }
        handlers["Delete$kind"] = { r -> mapOf(responseKey to delete(kind, r)) }
    }
}
