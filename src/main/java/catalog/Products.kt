package catalog

/** The Play product ids the app sells: the subscriptions BillingManager queries and maps. */
object Products {
    val subscriptionIds: List<String> = listOf("weekly", "monthly", "yearly")
}
