package app.rules

import app.event.Event
import java.io.Serializable

/**
 * __Reusable rule details used across different rules (Represents both a node or a leaf of the rule tree)__
 *
 *
 * __ruleId: String__: The unique ID of the rule which distinctly identifies this rule from all other's.
 * This will be mostly used to uniquely identify this rule from others especially when it comes to equality
 *
 *
 * __childRules: Arraylist<Rule>__: List of child rule(s) which this rule holds, so that rules
 * can compose a tree in which each node implements it's own condition.
 *
 *
 * __ruleType: RuleType__: The enum type of this rule to define it's logic type.<br></br>_Eg_: `LEAF, AND`<br></br><br></br>
 *
 *
 * The reason for this interface is to declare a generalized common trait among different types of rules
 * that exist in the system so that we can define a common entity to delegate different logics to.
 * Eg: __AndRule__, __EventRule__
 *
 *
 * __PS__: This interface is only to be used to define the structure of the rule and expose these
 * description members but if you plan to actually _define or override the logic of rule_, please
 * extend from `Rule` class which defined a lot of utilities around the rule.
 */
interface Rule2 : Serializable {

    /**
     * Evaluates the rule against the incoming event and the active statuses
     *
     * @return whether the rule is triggered
     */
    fun evaluate(event: Event, activeStatuses: Map<String, String>): Boolean

    /**
     * Description to present more about data of the rule in a more structured fashion
     *
     * @return A list of all the relevant parameters that define the rule in the system,
     * empty unless the rule describes itself
     */
    fun describe(): List<Pair<String, Any?>> = emptyList()

    /**
     * Compares two rules by their id, triggered state, type and child rules
     *
     * @param rule to cross-check with this object
     *
     * @return valid boolean signifying the equality check
     */
    fun isSameAs(rule: Rule2): Boolean {
        // Includes ruleId and isTriggered, so the result depends on identity and on evaluation
        // state, not only on the rule's shape.
        return (ruleId == rule.ruleId
                && isTriggered == rule.isTriggered
                && ruleType == rule.ruleType
                && sameChildren(childRules, rule.childRules))
    }

    /**
     * Checks whether this rule listens to the given event
     *
     * @param event which needs to be filtered
     */
    fun containsEvent(event: Event): Boolean

    /**
     * Let the repository listen to the reset after an evaluation has been
     * done to also reset any rules within before starting a new evaluation
     */
    fun reset()

    // ----------------------------Rule Properties-----------------------------

    /**
     * @return The unique ID of the rule which distinctly identifies this rule from all other's
     *
     * This will be mostly used to uniquely identify this rule from others
     * especially when it comes to equality
     */
    val ruleId: String

    val ruleType: RuleType

    /**
     * Empty for leaf rules. containsEvent and reset in Rule walk these children.
     */
    val childRules: ArrayList<Rule2>

    /**
     * Mutable in Rule: stays true once set until reset, so equality and hashCode change as rules
     * trigger.
     */
    val isTriggered: Boolean

    /**
     * Compares the child rules of two rules for equality
     */
    private fun sameChildren(updatedRules: ArrayList<Rule2>, rules: ArrayList<Rule2>): Boolean {
        // ArrayList equality compares size and then each pair in order with equals. For Rule
        // elements this calls isSameAs again, so the whole subtree is compared and child order
        // matters.
        return updatedRules == rules
    }
}
