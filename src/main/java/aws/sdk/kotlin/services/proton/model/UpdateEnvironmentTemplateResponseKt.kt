@file:JvmName("UpdateEnvironmentTemplateResponseKt")

package aws.sdk.kotlin.services.proton.model

/**
 * Gives the Builder's DSL function a handle to EnvironmentTemplate's companion invoke.
 */
internal val awsSdkKotlinServicesProtonModelEnvironmentTemplateDslBuilderRef: EnvironmentTemplate.Companion = EnvironmentTemplate
