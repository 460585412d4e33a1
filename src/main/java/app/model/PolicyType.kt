package app.model

/**
 * Kind of insured policy a claim belongs to; names match the service's claim type strings.
 */
enum class PolicyType {
    AUTO,
    HOME
}
