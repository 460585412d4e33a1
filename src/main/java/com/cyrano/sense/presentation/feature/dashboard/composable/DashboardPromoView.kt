package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.DashboardPromoView as DashboardPromos
import app.ui.theme.AppTheme
import com.cyrano.sense.datarepository.remote.dashboard.DashboardPromo

/**
 * The dashboard's promotion cards as a classic view; empty until a list is set.
 */
class DashboardPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val promoList = mutableStateOf<List<DashboardPromo>>(emptyList())

    fun setPromoList(promoList: List<DashboardPromo>) {
        this.promoList.value = promoList
    }

    @Composable
    override fun Content() {
        AppTheme {
            DashboardPromos(promoList.value)
        }
    }
}
