package aws.sdk.kotlin.services.proton.model

/**
 * Throws ClassCastException when this input is not the S3 variant.
 */
val TemplateVersionSourceInput.S3: S3ObjectSource
    get() = (this as TemplateVersionSourceInput.S3).value
