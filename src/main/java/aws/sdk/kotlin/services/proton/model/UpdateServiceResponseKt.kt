package aws.sdk.kotlin.services.proton.model

/**
 * The getter is published so that public inline builder code can reach the Service companion
 * object.
 */
@kotlin.PublishedApi
internal val awsSdkKotlinServicesProtonModelServiceDslBuilderRef: aws.sdk.kotlin.services.proton.model.Service.Companion get() = aws.sdk.kotlin.services.proton.model.Service
