/*
 * Fixed set of room categories, each with a key, a value and a display label. Key and value match
 * for every entry except DEN_OFFICE, where they are "den_office" and "denoffice".
 */
package app.binding.util

enum class RoomType(
    val key: String,
    val value: String,
    val label: String
) {

    LIVING_ROOM("livingroom", "livingroom", "Living room"),
    DINING_ROOM("diningroom", "diningroom", "Dining room"),
    BED_ROOM("bedroom", "bedroom", "Bedroom"),
    BATH_ROOM("bathroom", "bathroom", "Bathroom"),
    KITCHEN("kitchen", "kitchen", "Kitchen"),
    DEN_OFFICE("den_office", "denoffice", "Den / office"),
    LAUNDRY_ROOM("laundryroom", "laundryroom", "Exterior laundry room"),
    RECREATIONAL_ROOM("recreationalroom", "recreationalroom", "Recreational room"),
    OTHER("other", "other", "Other");
}
