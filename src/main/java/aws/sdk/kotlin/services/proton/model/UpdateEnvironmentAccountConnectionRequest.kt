/*
 * Carries the input for changing the roles of one environment account connection. The connection
 * is named by a required id. Three optional role ARNs can be set or left null. The constructor
 * checks only id, so a Builder with just the id set is enough to build. Equality, hashing and
 * toString cover all four fields. copy moves every field, set or null, into a new Builder.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Changes the roles of an environment account connection; fields left null are not changed.
 */
public class UpdateEnvironmentAccountConnectionRequest private constructor(builder: Builder) {
    public val codebuildRoleArn: kotlin.String? = builder.codebuildRoleArn
    public val componentRoleArn: kotlin.String? = builder.componentRoleArn
    /**
     * Any of the role fields may stay null, but a missing id makes build() throw
     * IllegalArgumentException.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val roleArn: kotlin.String? = builder.roleArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateEnvironmentAccountConnectionRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateEnvironmentAccountConnectionRequest(")
        append("codebuildRoleArn=$codebuildRoleArn,")
        append("componentRoleArn=$componentRoleArn,")
        append("id=$id,")
        append("roleArn=$roleArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Starts from the first optional field, so a request with only id set hashes to
        // 31*31*id.hashCode(): one factor for componentRoleArn, one for id and none after roleArn
        // is added.
        var result = codebuildRoleArn?.hashCode() ?: 0
        result = 31 * result + (componentRoleArn?.hashCode() ?: 0)
        result = 31 * result + (id.hashCode())
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateEnvironmentAccountConnectionRequest

        if (codebuildRoleArn != other.codebuildRoleArn) return false
        if (componentRoleArn != other.componentRoleArn) return false
        // Connections are told apart by id, but requests with the same id and different roles are
        // still unequal.
        if (id != other.id) return false
        if (roleArn != other.roleArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateEnvironmentAccountConnectionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var codebuildRoleArn: kotlin.String? = null
        public var componentRoleArn: kotlin.String? = null
        public var id: kotlin.String? = null
        public var roleArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateEnvironmentAccountConnectionRequest) : this() {
            this.codebuildRoleArn = x.codebuildRoleArn
            this.componentRoleArn = x.componentRoleArn
            this.id = x.id
            // All three role fields are carried over, so a copy changes only what its block sets.
            this.roleArn = x.roleArn
        }

        @PublishedApi
        internal fun build(): UpdateEnvironmentAccountConnectionRequest = UpdateEnvironmentAccountConnectionRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // id is the only required field, so it is the only one filled in.
            if (id == null) id = ""
            return this
        }
    }
}
