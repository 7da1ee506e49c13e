/*
 * Holds an immutable summary of one service, built only through its nested `Builder` because the
 * constructor is private. The constructor copies the builder's fields and rejects a null in any of
 * the six required ones, so `build()` throws `IllegalArgumentException` for an incomplete builder.
 * The `invoke` DSL and `copy` both create a builder, apply the caller's block and call `build()`,
 * so they go through the same checks. `correctErrors` fills the missing required fields with
 * placeholder values before building, so a partial record can still be built. `toString` hides
 * `description` and `statusMessage`, while `equals` and `hashCode` cover all eight fields.
 */
package aws.sdk.kotlin.services.proton.model

/**
 * Summary data of a Proton service.
 *
 * @param arn The Amazon Resource Name (ARN) of the service.
 * @param createdAt The time when the service was created.
 * @param description The description of the service.
 * @param lastModifiedAt The time when the service was last modified.
 * @param name The name of the service.
 * @param status The status of the service.
 * @param statusMessage A service status message.
 * @param templateName The name of the service template.
 */
public class ServiceSummary private constructor(builder: Builder) {
    /**
     * `requireNotNull` throws `IllegalArgumentException` with the given message. The fields are
     * checked in declaration order, so when several are missing, the first one (here `arn`) names
     * the error.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * Optional, like `statusMessage`: it is copied as is and may stay null.
     */
    public val description: kotlin.String? = builder.description
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val status: aws.sdk.kotlin.services.proton.model.ServiceStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val statusMessage: kotlin.String? = builder.statusMessage
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        /**
         * Lets callers write `ServiceSummary { arn = ...; name = ... }`. Any required field left
         * unset makes `build()` throw.
         */
        public inline operator fun invoke(block: aws.sdk.kotlin.services.proton.model.ServiceSummary.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.ServiceSummary = aws.sdk.kotlin.services.proton.model.ServiceSummary.Builder().apply(block).build()
    }

    /**
     * Each field is followed by a comma except the last one, which is followed by the closing
     * parenthesis.
     */
    override fun toString(): kotlin.String = buildString {
        append("ServiceSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        // The redaction text is printed even when `description` is null, so the output does not
        // show whether a value exists.
        append("description=*** Sensitive Data Redacted ***,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("status=$status,")
        append("statusMessage=*** Sensitive Data Redacted ***,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * Follows the usual rule of multiplying by 31 and adding the next field's hash, with null
     * optional fields counting as 0. It uses the same eight fields as `equals`, so equal summaries
     * have equal hashes.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another `ServiceSummary` can be equal.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.proton.model.ServiceSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * `Builder(this)` copies every field, the block overrides some of them, and `build()` runs the
     * null checks again. With the default empty block, the result is equal to this object but is a
     * separate instance.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.proton.model.ServiceSummary.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.ServiceSummary =
            Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        // Every builder field is nullable and mutable, so a builder can be filled in any order.
        // Required fields are checked only when `build()` runs.
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: kotlin.String? = null
        public var status: aws.sdk.kotlin.services.proton.model.ServiceStatus? = null
        public var statusMessage: kotlin.String? = null
        public var templateName: kotlin.String? = null

        // Internal, but marked `@PublishedApi` so the public inline `invoke` and `copy` can call
        // it from callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.ServiceSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.ServiceSummary = ServiceSummary(this)

        // Replaces each null required field with a placeholder: an empty string for `arn`, `name`
        // and `templateName`, epoch second 0 for both timestamps, and `SdkUnknown("no value
        // provided")` for `status`. Optional fields are left as they are. It returns this builder,
        // so `correctErrors().build()` cannot fail on missing fields. For example, a builder with
        // only `name` set builds with `status.value` equal to "no value provided".
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (status == null) status = aws.sdk.kotlin.services.proton.model.ServiceStatus.SdkUnknown("no value provided")
            if (templateName == null) templateName = ""
            return this
        }
    }
}
