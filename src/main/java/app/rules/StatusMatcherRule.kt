package app.rules

import app.event.Event
import app.locale.Matcher
import app.locale.TypedValue

/**
 * Node rule that indicate that a status must be checked
 *
 * @param status is the status whose value is checked by [matcher]
 */
class StatusMatcherRule(val status: TypedValue, private val matcher: Matcher) :
    Rule(RuleType.LEAF, ArrayList(), false) {

    /**
     * Status rule does not yet support listening to events yet
     *
     * @param event which needs to be filtered
     */
    override fun containsEvent(event: Event): Boolean = false

    /**
     * Checks the value of the status with the matcher
     *
     * @return a boolean stating whether the status value matches
     */
    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean =
        matcher.matches(status.value)

    /**
     * Type-check to also match it's data-type to best make sense
     *
     * @param rule to cross-check with this object
     *
     * @return Valid boolean signifying the equality check
     */
    override fun isSameAs(rule: Rule2): Boolean = rule is StatusMatcherRule
            && super.isSameAs(rule)
            && status == rule.status
}
