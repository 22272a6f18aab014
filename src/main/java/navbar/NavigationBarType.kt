package navbar

/** How the system navigation bar is shown: as a gesture area or as hardware or software buttons. */
enum class NavigationBarType {
    Gesture,
    HardwareOrSoftware,
}
