package app.billing.ids

/** The obfuscated ids of a purchase; [profileId] is the user id a pending purchase is kept under. */
class ObfuscatedIds(val profileId: String?)
