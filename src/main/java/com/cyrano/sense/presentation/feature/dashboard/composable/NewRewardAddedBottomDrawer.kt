/*
 * Hosts NewRewardAddedDrawerView, wrapped in AppTheme, inside a classic Android View. Each public
 * property reads and writes a Compose mutable state. View code can set the redeem date and the two
 * click handlers before or after attachment. Content reads them through the getters, so any later
 * assignment triggers a recomposition with the new values.
 */
package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.NewRewardAddedDrawerView
import app.ui.theme.AppTheme
import com.cyrano.core.data.model.common.CyranoDateTime

class NewRewardAddedBottomDrawer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Defaults to the current time until redeemByDate is assigned, so a caller that never sets it
     * shows now instead of a real redeem-by date.
     */
    private val _redeemByDate = mutableStateOf(CyranoDateTime.now())
    private val _goToWallet = mutableStateOf<(() -> Unit)>({})
    private val _closeButton = mutableStateOf<(() -> Unit)>({})

    var redeemByDate: CyranoDateTime
        get() = _redeemByDate.value
        set(value) {
            _redeemByDate.value = value
        }

    var onClickGoToWallet: () -> Unit
        get() = _goToWallet.value
        set(value) {
            _goToWallet.value = value
        }

    var onClickCloseButton: () -> Unit
        get() = _closeButton.value
        set(value) {
            _closeButton.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            NewRewardAddedDrawerView(
                redeemByDate = redeemByDate,
                onGoToWalletClick = onClickGoToWallet,
                onClickCloseButton = onClickCloseButton
            )
        }
    }
}
