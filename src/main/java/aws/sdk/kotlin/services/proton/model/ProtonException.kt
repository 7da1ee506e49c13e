package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every exception that the Proton service returns. An error code that no modeled
 * exception matches is thrown as a plain ProtonException carrying the service's message.
 */
public open class ProtonException : ServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    /**
     * The message and cause may each be null, and both go straight to ServiceException.
     */
    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
