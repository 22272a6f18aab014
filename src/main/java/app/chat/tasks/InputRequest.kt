package app.chat.tasks

/** A runtime permission the app asks the user for (AndroidSystemApis maps each to its Android name). */
enum class InputRequest {
    Camera,
    Notifications,
    Storage,
}
