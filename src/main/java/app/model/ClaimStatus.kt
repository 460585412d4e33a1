package app.model

/**
 * Status of an insurance claim. The constant names match the status strings the claims service
 * sends, so the mappers can read them with valueOf.
 */
enum class ClaimStatus {
    Open,
    Closed,
    Resolved
}
