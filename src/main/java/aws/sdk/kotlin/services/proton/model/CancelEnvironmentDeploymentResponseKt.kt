@file:JvmName("CancelEnvironmentDeploymentResponseKt")

package aws.sdk.kotlin.services.proton.model

/**
 * Environment's companion, whose invoke builds an Environment from a builder block.
 */
internal val awsSdkKotlinServicesProtonModelEnvironmentDslBuilderRef: Environment.Companion = Environment
