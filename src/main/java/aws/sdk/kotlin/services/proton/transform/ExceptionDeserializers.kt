/*
 * Declares seven internal type aliases, one per exception deserializer class, each keeping the
 * class's simple name. An alias adds no new type, so each name refers to the same class and
 * constructor in serde.
 */
package aws.sdk.kotlin.services.proton.transform

// The error functions of this package name the exception deserializers of serde/ unqualified;
// these aliases join them.
internal typealias AccessDeniedExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.AccessDeniedExceptionDeserializer
/**
 * An alias is only a name. A serde deserializer with no alias here has to be imported or fully
 * qualified before code in this package can use it.
 */
internal typealias ConflictExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.ConflictExceptionDeserializer
internal typealias InternalServerExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.InternalServerExceptionDeserializer
internal typealias ResourceNotFoundExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.ResourceNotFoundExceptionDeserializer
internal typealias ServiceQuotaExceededExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.ServiceQuotaExceededExceptionDeserializer
internal typealias ThrottlingExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.ThrottlingExceptionDeserializer
internal typealias ValidationExceptionDeserializer = aws.sdk.kotlin.services.proton.serde.ValidationExceptionDeserializer
