package app.rules

import app.event.Event
import org.json.JSONException
import org.json.JSONObject

/**
 * Leaf rule that matches events by name only. isSameAs compares the whole Event through equals.
 */
class EventRule(
    private val event: Event,
    alreadyTriggered: Boolean = false
) : Rule(RuleType.LEAF, ArrayList(), alreadyTriggered) {

    /**
     * Reads only "name". A missing key throws JSONException, and the rule starts untriggered.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(Event(json.getString("name")))

    /**
     * An on-the-fly notification is received and tried to match with this rule object by name
     *
     * @param event is the current on-the-fly notification that the rule is listening to
     */
    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean =
        this.event.name == event.name

    /**
     * Compare if the rule being matched is of the same instance as this one
     *
     * @param rule to cross-check with this object
     *
     * @return Valid boolean signifying the equality check
     */
    override fun isSameAs(rule: Rule2): Boolean = rule is EventRule
            && super.isSameAs(rule)
            && event.equals(rule.event)

    /**
     * Checks whether this rule listens to the given event
     *
     * @param event which needs to be filtered
     */
    override fun containsEvent(event: Event): Boolean = this.event.name == event.name

    /**
     * Only the event name describes this rule.
     */
    override fun describe(): List<Pair<String, Any?>> = listOf("name" to event.name)

    companion object
}
