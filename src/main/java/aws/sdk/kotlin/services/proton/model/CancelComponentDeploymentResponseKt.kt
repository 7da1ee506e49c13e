@file:JvmName("CancelComponentDeploymentResponseKt")

package aws.sdk.kotlin.services.proton.model

/**
 * Component's companion, whose invoke builds a Component from a builder block.
 */
internal val awsSdkKotlinServicesProtonModelComponentDslBuilderRef: Component.Companion = Component
