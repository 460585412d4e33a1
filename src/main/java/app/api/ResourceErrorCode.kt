/*
 * Pairs each resource error case with its string code in value.
 */
package app.api

enum class ResourceErrorCode(val value: String) {
    NOT_FOUND("NotFound"),
    ALREADY_EXISTS("AlreadyExists"),
    LIMIT_EXCEEDED("LimitExceeded"),
    INVALID_CONTENT("InvalidContent");
}
