package aws.sdk.kotlin.services.proton.model

/**
 * Throws ClassCastException when this input is not the S3 variant.
 */
val TemplateVersionSourceInput.S3: S3ObjectSource
    get() = (this as TemplateVersionSourceInput.S3).value

/**
 * Template version source data: exactly one member is set.
 */
public sealed class TemplateVersionSourceInput {
    /**
     * An S3 source object that includes the template bundle S3 path and name for a template minor
     * version.
     */
    public data class S3(val value: S3ObjectSource) : TemplateVersionSourceInput()

    public object SdkUnknown : TemplateVersionSourceInput()
}
