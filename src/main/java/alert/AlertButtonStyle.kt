package alert

/** Look of an alert button: Brand for the confirming action, Neutral for the others. */
enum class AlertButtonStyle {
    Brand,
    Neutral,
}
