package aws.sdk.kotlin.services.proton.model

/**
 * The provider of a linked repository.
 */
public sealed class RepositoryProvider {
    /**
     * The wire string. Each object's value must match its branch in fromValue for a round trip to
     * return the same object.
     */
    public abstract val value: kotlin.String

    public object Bitbucket : RepositoryProvider() {
        override val value: kotlin.String = "BITBUCKET"
        override fun toString(): kotlin.String = "Bitbucket"
    }

    public object Github : RepositoryProvider() {
        override val value: kotlin.String = "GITHUB"
        override fun toString(): kotlin.String = "Github"
    }

    /**
     * The value has an underscore, GITHUB_ENTERPRISE, while toString gives GithubEnterprise. Only
     * value matches what fromValue accepts.
     */
    public object GithubEnterprise : RepositoryProvider() {
        override val value: kotlin.String = "GITHUB_ENTERPRISE"
        override fun toString(): kotlin.String = "GithubEnterprise"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : RepositoryProvider() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): RepositoryProvider = when (value) {
            "BITBUCKET" -> Bitbucket
            "GITHUB" -> Github
            "GITHUB_ENTERPRISE" -> GithubEnterprise
            else -> SdkUnknown(value)
        }

        public fun values(): List<RepositoryProvider> = values

        /**
         * Only the three known providers are listed, never SdkUnknown. The list is built once, on
         * first access.
         */
        private val values: List<RepositoryProvider> by lazy {
            listOf(
                Bitbucket,
                Github,
                GithubEnterprise,
            )
        }
    }
}
