package aws.sdk.kotlin.services.proton.model

/**
 * Companion of ServiceSyncConfig; the response builder's block overload invokes it to build
 * values.
 */
internal val awsSdkKotlinServicesProtonModelServiceSyncConfigDslBuilderRef = aws.sdk.kotlin.services.proton.model.ServiceSyncConfig
