package app.session

/** A gate opened by the stored usage of the app (see SessionTracker.state). */
interface SessionGate
