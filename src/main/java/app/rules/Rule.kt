package app.rules

import app.event.Event
import java.io.Serializable
import java.util.UUID

/**
 * Generalizes the properties of a rule if needed to implement a rule-based process in the system.
 */
abstract class Rule(ruleType: RuleType, childRules: ArrayList<Rule2>, isTriggered: Boolean) :
    Rule2, Serializable {
    final override val ruleId: String
    final override val ruleType: RuleType
    final override val childRules: ArrayList<Rule2>
    override var isTriggered: Boolean = false

    init {
        // A new random ID per instance, so two rules built from the same data are never equal
        // through the base isSameAs. StatusRule's override skips the ID.
        this.ruleId = UUID.randomUUID().toString()
        this.ruleType = ruleType
        this.childRules = childRules
        this.isTriggered = isTriggered
    }

    /**
     * Uses the same fields as the base isSameAs, including isTriggered, so the hash changes when
     * the rule triggers or resets.
     */
    override fun hashCode(): Int {
        var result = ruleType.hashCode()
        result = 31 * result + childRules.hashCode()
        result = 31 * result + isTriggered.hashCode()
        result = 31 * result + ruleId.hashCode()
        return result
    }

    /**
     * Validate if an object of Rule implements&extends to check the equality of objects compared through [Rule.isSameAs]
     *
     * @param object is nullable object to compare
     */
    override fun equals(`object`: Any?): Boolean {
        // Checks to see if `object` is an instance of rule else evaluate and return false
        return if (`object` is Rule2) {
            isSameAs(`object`)
        } else false
    }

    /**
     * Abstract declarative function that would execute the rule upon calling and compare the rule
     * @param event is the current on-the-fly notification that the rule is listening to
     */
    abstract fun matches(event: Event,  activeStatuses: Map<String, String>): Boolean

    /**
     * A leaf rule has no children and gets false here unless it overrides this.
     */
    override fun containsEvent(event: Event): Boolean =  childRules.any { it.containsEvent(event) }

    /**
     * Let the repository listen to the reset after an evaluation has been
     * done to also reset any rules within before starting a new evaluation
     */
    override fun reset() {
        isTriggered = false
        // Reset all the rules to false and then evaluate them freshly again
        childRules.forEach(Rule2::reset)
    }

    /**
     * Evaluates the rule unless it is already triggered; a triggered rule stays
     * triggered until [reset]
     *
     * @param event which needs to be matched
     */
    override fun evaluate(event: Event,  activeStatuses: Map<String, String>): Boolean {
        // Once triggered, matches is not called again until reset, so a match from an earlier
        // event still counts for later events.
        if (!isTriggered) {
            // Tigger if not triggered already
            isTriggered = matches(event, activeStatuses)
        }
        return isTriggered
    }

    companion object
}
