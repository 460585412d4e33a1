package app.rules

/**
 * Logic type of a rule: AND is a node whose children must all be triggered, LEAF a rule with no
 * children that checks one condition itself.
 */
enum class RuleType {
    AND,
    LEAF
}
