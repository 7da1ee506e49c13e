@file:JvmName("UpdateEnvironmentResponseKt")

package aws.sdk.kotlin.services.proton.model

/**
 * Gives the Builder's DSL function a handle to Environment's companion invoke.
 */
internal val awsSdkKotlinServicesProtonModelEnvironmentDslBuilderRef: Environment.Companion = Environment
