/*
 * Loads the payment URL text for a payment type and maps it into a Pair of a String and an
 * IntRange-keyed map, using LinkTextMapper.mapWithLinks. loadPaymentUrl picks the API key from the
 * type and wraps the returned flow in MappedPaymentUrlFlow. That flow's collector maps each
 * success and forwards one Result for each upstream item, in order.
 */
package app.insurance2

import app.api.ApiService as InsuranceApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.common.PaymentType
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlin.Pair
import kotlin.Result
import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.LinkTextMapper

class PaymentUrlProvider(
    private val dataMapper: LinkTextMapper,
    private val repository: InsuranceApiService
) {

    suspend fun loadPaymentUrl(type: PaymentType): Flow<Result<Pair<String, Map<IntRange, String>>>> =
        MappedPaymentUrlFlow(
            repository.getPolicyUrl(if (type == PaymentType.CREDIT_CARD) "creditCard" else "bankEft")
        )

    /**
     * Declared inner, like its collector, so that the collector can reach the outer dataMapper.
     */
    private inner class MappedPaymentUrlFlow(private val flow: Flow<ApiResult<UrlTextResponse>>) :
        Flow<Result<Pair<String, Map<IntRange, String>>>> {

        override suspend fun collect(collector: FlowCollector<Result<Pair<String, Map<IntRange, String>>>>) {
            flow.collect(MappedPaymentUrlCollector(collector))
        }

        private inner class MappedPaymentUrlCollector(private val collector: FlowCollector<Result<Pair<String, Map<IntRange, String>>>>) : FlowCollector<ApiResult<UrlTextResponse>> {

            // Converts each API result into a Result carrying the text and its link ranges
            override suspend fun emit(result: ApiResult<UrlTextResponse>) {
                collector.emit(
                    when (result) {
                        is ApiResult.Success -> Result.success(dataMapper.mapWithLinks(result.data))
                        // Empty becomes a failure with IllegalDataStateException. An exception
                        // thrown by mapWithLinks is not caught here, so it propagates out of
                        // collect instead of becoming a failed Result.
                        ApiResult.Empty -> Result.failure(IllegalDataStateException)
                        is ApiResult.Failure -> Result.failure(result.exception)
                    }
                )
            }
        }
    }
}
