package app.rules

import app.event.Event
import app.locale.NameValuePair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {

    private val tripEnded = Event("trip_ended")
    private val signedIn = mapOf("session" to "active")

    @Test
    fun andRuleTriggersOnceEveryChildHasMatchedAndStaysTriggeredUntilReset() {
        val rule = AndRule(arrayListOf(EventRule(tripEnded), StatusRule(NameValuePair("session", "active"))))

        assertFalse(rule.evaluate(Event("trip_started"), signedIn))
        // the event matches, the status not yet: the event child keeps its match for later
        assertFalse(rule.evaluate(tripEnded, emptyMap()))
        assertTrue(rule.evaluate(Event("anything"), signedIn))
        assertTrue(rule.evaluate(Event("anything"), emptyMap()))

        rule.reset()
        assertFalse(rule.isTriggered)
        assertFalse(rule.childRules.any { it.isTriggered })
        assertFalse(rule.evaluate(Event("anything"), signedIn))
    }

    @Test
    fun rulesListenOnlyToTheirOwnEvents() {
        val rule = AndRule(arrayListOf(EventRule(tripEnded), StatusRule(NameValuePair("session", "active"))))

        assertTrue(rule.containsEvent(Event("trip_ended")))
        assertFalse(rule.containsEvent(Event("trip_started")))
        assertTrue(EventRule(org.json.JSONObject("{\"name\":\"trip_ended\"}")).matches(tripEnded, emptyMap()))
    }

    @Test
    fun statusRulesOfTheSameStatusAreOneKey() {
        val rules = hashSetOf(StatusRule(NameValuePair("session", "active")), StatusRule(NameValuePair("session", "active")))
        assertEquals(1, rules.size)
        assertTrue(StatusRule(NameValuePair("session", "active")) in rules)
    }
}
