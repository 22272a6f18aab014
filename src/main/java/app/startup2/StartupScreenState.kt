package app.startup2

/** State of the start-up screen, bound as a singleton. */
class StartupScreenState
