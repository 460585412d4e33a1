package app.result2

import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.dto.insurance.feature.MonthlyCashbackEarning
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class AmountAndDateSerializationTest {

    @Test
    fun cashbackEarningTravelsAsABareAmountAndAnIsoDate() {
        val json = """{"amount":12.5,"dateEarned":"2026-03-01T10:15:30Z"}"""

        val earning = Json.decodeFromString<MonthlyCashbackEarning>(json)

        assertEquals(DollarAmount(12.5), earning.amount)
        assertEquals("$12.50", earning.amount.toString())
        assertEquals(earning, Json.decodeFromString<MonthlyCashbackEarning>(Json.encodeToString(earning)))
    }

    @Test
    fun onlyAmountsWrittenWithADollarSignParse() {
        assertEquals(DollarAmount(3.46), DollarAmount.parseStringToDollarAmount("$3.46"))
        assertEquals(DollarAmount.ZERO, DollarAmount.parseStringToDollarAmount("3.46"))
        assertEquals(DollarAmount.ZERO, DollarAmount.parseStringToDollarAmount("\$abc"))
    }
}
