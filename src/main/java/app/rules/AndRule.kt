package app.rules

import app.event.Event

/**
 * All Elements of this rule have to be true to evaluate it's "triggered" field
 */
class AndRule(mChildRules: ArrayList<Rule2>, mAlreadyTriggered: Boolean = false) : Rule(
    RuleType.AND,
    mChildRules,
    mAlreadyTriggered
) {

    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean {
        // Children are checked in order, and the loop stops at the first untriggered child, so
        // later children are not evaluated for this event. Triggered children stay true.
        for (rule in childRules) {
            // If be evaluate when it is not triggered and after evaluation it still fails
            if (!rule.evaluate(event, activeStatuses) && !rule.isTriggered) {
                return false
            }
        }
        return true
    }

    override fun isSameAs(rule: Rule2): Boolean {
        return rule is AndRule && super.isSameAs(rule)
    }

    companion object
}
