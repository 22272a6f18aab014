package safearea

/** Which safe-area insets the root layout reserves for its content. */
enum class SafeAreaManagement {
    All,
    None,
}
