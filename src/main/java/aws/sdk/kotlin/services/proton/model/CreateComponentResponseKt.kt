package aws.sdk.kotlin.services.proton.model

/**
 * The Component companion, whose invoke backs the component DSL setter in
 * CreateComponentResponse.Builder.
 */
internal val awsSdkKotlinServicesProtonModelComponentDslBuilderRef: Component.Companion = Component
