package app.subscriptions

/** The store a subscription was bought in, by the provider name the server reports. */
enum class SubscriptionPlatform {
    Google,
    Apple,
    Stripe,
}
