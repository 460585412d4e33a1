/*
 * Gson-mapped body of the dashboard call, extending BaseResponse with the current month, the user
 * and optional sections such as trivia, monthly stats, cashback progress, challenge, promos and
 * stars.
 */
package com.cyrano.sense.datarepository.remote.model.dashboard

import com.google.gson.annotations.SerializedName
import com.cyrano.core.data.model.dto.dashboard.CashbackProgress
import com.cyrano.core.data.model.dto.dashboard.MonthlyChallenge
import com.cyrano.sense.datarepository.remote.dashboard.DashboardPromo
import com.cyrano.sense.datarepository.remote.dashboard.DashboardTriviaGet
import com.cyrano.sense.datarepository.remote.model.BaseResponse
import com.cyrano.sense.model.MonthAndYear

/**
 * Only currentDate and user have no default, and every other section is nullable with a null
 * default, so readers must handle a missing section. The user, trivia and monthlyStats fields are
 * var and can be reassigned after parsing, while the rest are val.
 */
class GetDashboardResponse(
    @SerializedName("currentDate")
    val currentDate: MonthAndYear,
    @SerializedName("user")
    var user: DashboardUserGet,
    @SerializedName("drivingTrivia")
    var trivia: DashboardTriviaGet? = null,
    @SerializedName("monthlyStats")
    var monthlyStats: DashboardMonthlyStats? = null,
    @SerializedName("cashbackProgress")
    val cashbackProgress: CashbackProgress? = null,
    @SerializedName("driveScore")
    val driveScore: Int? = null,
    @SerializedName("monthlyChallenge")
    val monthlyChallenge: MonthlyChallenge? = null,
    @SerializedName("rewardRedeemBy")
    val rewardRedeemBy: String? = null,
    @SerializedName("promos")
    val promoList: List<DashboardPromo>? = null,
    @SerializedName("stars")
    val stars: Int? = null
) : BaseResponse()
