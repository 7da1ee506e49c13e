package aws.sdk.kotlin.services.proton

import org.junit.jupiter.api.AfterEach
import standin.ProtonStandIn

/**
 * Each test gets its own service stand-in on a free loopback port and a client pointed at it.
 */
abstract class StandInTest {
    protected val standIn: ProtonStandIn = ProtonStandIn().start()
    protected val client: ProtonClient = ProtonClient {
        region = "us-east-1"
        endpointUrl = standIn.endpoint
    }

    @AfterEach
    fun stopStandIn() = standIn.close()
}
