// Stand-in for the SDK runtime (see README, "stubs/"): the receiver form of asSdkSerializable.
package aws.smithy.kotlin.runtime.serde

public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    asSdkSerializable(this, serializeFn)
