package authflow

import authrunner.FlowRunner

/** Keeps the flow runner that is waiting for the browser to come back with the redirect. */
class FlowController {
    var currentRunner: FlowRunner? = null
}

/** An auth SDK that runs flows in the embedded browser. */
interface FlowProvider {
    val flow: FlowController
}
