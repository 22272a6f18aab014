package app.subscriptions

import kotlinx.serialization.KSerializer

/** A subscription plan of the store, known by its product [id]. */
enum class PlanType(val id: String) {
    YouProMonthly("youpro_monthly"),
    YouProAnnual("youpro_annual"),
    SubProYearly("youpro"),
    CopyProYearly("copro"),
    CopyProMonthly("copro_monthly");

    companion object {
        /** Every plan by its product id. */
        val byId: Map<String, PlanType> by lazy { entries.associateBy { it.id } }

        @Suppress("UNCHECKED_CAST")
        val serializerLazy: Lazy<KSerializer<PlanType>> = lazy { DefaultPlansSupplier(4).invoke() as KSerializer<PlanType> }
    }
}
