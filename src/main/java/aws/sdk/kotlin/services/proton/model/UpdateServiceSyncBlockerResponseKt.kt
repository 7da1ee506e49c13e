package aws.sdk.kotlin.services.proton.model

/**
 * The getter is published so that public inline builder code can reach the SyncBlocker companion
 * object.
 */
@kotlin.PublishedApi
internal val awsSdkKotlinServicesProtonModelSyncBlockerDslBuilderRef: aws.sdk.kotlin.services.proton.model.SyncBlocker.Companion get() = aws.sdk.kotlin.services.proton.model.SyncBlocker
