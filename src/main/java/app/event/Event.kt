package app.event

import java.io.Serializable

/**
 * A named notification that rules listen to. Rules are Serializable and keep their event, so the
 * event is too; two events with the same name are equal.
 */
data class Event(val name: String) : Serializable
