// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.webextension): the messaging between the app and a web extension.
package mozilla.components.concept.engine.webextension

// A connection to a web extension's script.
interface Port {
    fun disconnect()
}

// Handles what a web extension sends: one-off messages and connections (ports).
interface MessageHandler {
    // Answers a one-off message.
    fun onMessage(message: Any): Any? = null

    fun onPortConnected(port: Port) = Unit

    fun onPortDisconnected(port: Port) = Unit

    fun onPortMessage(message: Any, port: Port) = Unit
}
