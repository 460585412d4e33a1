package app.rules

import app.event.Event
import app.locale.NameValuePair

/**
 * Node rule that indicate that a status must be checked
 *
 * @param status is the name-value pair status data needed to match
 */
class StatusRule(val status: NameValuePair) : Rule(RuleType.LEAF, ArrayList(), false) {

    /**
     * Status rule does not yet support listening to events yet
     *
     * @param event which needs to be filtered
     */
    override fun containsEvent(event: Event): Boolean = false

    /**
     * Simply check by generating a key using the name of the status to check
     * if the value of the status stored locally matches this one
     *
     * @return a boolean stating the equality check of the status and value
     */
    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean =
        activeStatuses[status.name] == status.value

    /**
     * Type-check to also match it's data-type to best make sense
     *
     * @param rule to cross-check with this object
     *
     * @return Valid boolean signifying the equality check
     */
    override fun isSameAs(rule: Rule2): Boolean =
        rule is StatusRule && status.name == rule.status.name && status.value == rule.status.value

    /**
     * Hashes the same name and value that isSameAs compares, so equal status rules hash alike.
     */
    override fun hashCode(): Int = 31 * status.name.hashCode() + status.value.hashCode()
}
