package aws.sdk.kotlin.services.proton

/**
 * Inlined into callers at compile time, so changes require recompiling them.
 */
public const val ServiceApiVersion: String = "2020-07-20"
