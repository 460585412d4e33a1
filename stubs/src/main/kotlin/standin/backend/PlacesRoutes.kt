// Stand-in backend (stands in for the Places API's geocoding, which cannot be had here): finds the
// places whose address holds every word typed, among the places this backend knows:
//   GET /places/v1/geocode?address=&countries=CA,US   {"results":[{address, country, latitude, longitude}]}
// The places known are the addresses of the insurers' home policies (with their coordinates when the
// policy gives them) and the places published with POST /standin/places; the countries filter them.
package standin.backend

class PlacesRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    /** The places known now: published ones first, then each home policy's address. */
    private fun places(): List<KnownPlace> = state.places + state.insurers.values.flatMap { it.homePolicies }.map { p ->
        val street = listOf(p["addressLine1"], p["city"]).mapNotNull { it?.toString()?.takeIf(String::isNotBlank) }
        val region = listOf(p["province"], p["postalCode"]).mapNotNull { it?.toString()?.takeIf(String::isNotBlank) }.joinToString(" ")
        KnownPlace((street + listOf(region).filter { it.isNotEmpty() }).joinToString(", "), p["country"]?.toString() ?: "CA",
            (p["latitude"] as? Number)?.toDouble(), (p["longitude"] as? Number)?.toDouble())
    }.filter { it.address.isNotEmpty() }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    fun register(router: Router) {
        router.get("places/v1/geocode") { c ->
            val typed = words(c.query("address") ?: throw invalid("address is missing"))
            val countries = c.query("countries")?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }.orEmpty()
            val found = if (typed.isEmpty()) emptyList() else places().filter { place ->
                val have = words(place.address)
                (countries.isEmpty() || place.country.uppercase() in countries) && typed.all { t -> have.any { it.startsWith(t) } }
            }.distinctBy { it.address }.take(5)
            Reply.json(mapOf("results" to found.map {
                linkedMapOf("address" to it.address, "country" to it.country, "latitude" to it.latitude, "longitude" to it.longitude)
            }))
        }
    }
}
