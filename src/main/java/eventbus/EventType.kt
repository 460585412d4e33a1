/*
 * The two event kinds the bus routes to subscribers.
 */
package eventbus

enum class EventType { SCREENSHOT_SELECTED, CLIENT_BEHAVIOR }
