/*
 * Turns the insurance billing details stream from the API into a stream of Result values holding a
 * billing view model. invoke wraps the repository flow in BillOverviewFlow. On collection,
 * BillOverviewCollector converts each upstream ApiResult through the use case's mapper and
 * forwards exactly one Result downstream. Failures and empty responses become failed Results
 * rather than thrown errors.
 */
package app.leaderboard.usecase

import app.api.ApiService
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceBillingDetailsResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.InsuranceBillOverviewMapper
import app.result2.ApiResult
import app.billing.InsuranceBillingViewModel

class GetBillOverviewUseCase(
    private val billOverviewDataMapper: InsuranceBillOverviewMapper,
    private val repository: ApiService,
) {

    /**
     * params carries nothing. The repository flow is obtained here, but nothing is mapped until
     * the returned flow is collected.
     */
    suspend operator fun invoke(params: Unit): Flow<Result<InsuranceBillingViewModel>> {
        return BillOverviewFlow(
            flow = repository.getInsuranceBillingDetails(),
            useCase = this,
        )
    }

    private class BillOverviewFlow(
        private val flow: Flow<ApiResult<InsuranceBillingDetailsResponse>>,
        private val useCase: GetBillOverviewUseCase,
    ) : Flow<Result<InsuranceBillingViewModel>> {
        override suspend fun collect(collector: FlowCollector<Result<InsuranceBillingViewModel>>) {
            flow.collect(BillOverviewCollector(collector, useCase))
        }

        private class BillOverviewCollector(
            private val collector: FlowCollector<Result<InsuranceBillingViewModel>>,
            private val useCase: GetBillOverviewUseCase,
        ) : FlowCollector<ApiResult<InsuranceBillingDetailsResponse>> {
            override suspend fun emit(value: ApiResult<InsuranceBillingDetailsResponse>) {
                // Only the billOverview part of a successful response is mapped, and an exception
                // thrown by the mapper is not caught here. Empty has no payload, so it becomes a
                // failure with IllegalDataStateException.
                val result = when (value) {
                    is ApiResult.Success -> Result.success(
                        useCase
                            .billOverviewDataMapper
                            .map(value.data.billOverview)
                    )

                    is ApiResult.Failure -> Result.failure(value.exception)

                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                collector.emit(result)
            }
        }
    }
}
