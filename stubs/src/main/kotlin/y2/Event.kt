// Stand-in for a class of the Datadog Android SDK, which is not available here: the span event
// model that its event mappers receive, under the obfuscated name the app's code uses. The app
// only passes it through, so no member is declared.
package y2

class Event
