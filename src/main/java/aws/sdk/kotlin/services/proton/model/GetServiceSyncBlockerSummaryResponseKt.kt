package aws.sdk.kotlin.services.proton.model

/**
 * Companion of ServiceSyncBlockerSummary; the builder's block overload invokes it to build the
 * value.
 */
internal val awsSdkKotlinServicesProtonModelServiceSyncBlockerSummaryDslBuilderRef = aws.sdk.kotlin.services.proton.model.ServiceSyncBlockerSummary
