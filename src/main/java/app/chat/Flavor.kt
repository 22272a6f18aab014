package app.chat

/** The markdown dialect the parser reads. */
enum class Flavor {
    GitHub,
}
