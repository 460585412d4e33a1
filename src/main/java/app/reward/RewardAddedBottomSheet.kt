package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DashboardRewardBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrano.core.data.model.common.CyranoDateTime
import com.services.onlia.sense.R

/**
 * Factory.create sets the lateinit fields before the sheet is shown.
 */
class RewardAddedBottomSheet : BottomSheetDialogFragment() {

    private var binding: DashboardRewardBottomSheetBinding? = null

    private lateinit var redeemByDate: CyranoDateTime
    /**
     * These values live only in fields, not arguments, so a sheet recreated by the system after
     * process or configuration change has neither: it closes, and the recreated dashboard shows a
     * new one.
     */
    private lateinit var onClickGoToWallet: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (!::onClickGoToWallet.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DashboardRewardBottomSheetBinding.inflate(inflater).apply {
            binding = this

            drawer.run {
                redeemByDate = this@RewardAddedBottomSheet.redeemByDate
                onClickGoToWallet = this@RewardAddedBottomSheet.onClickGoToWallet
                onClickCloseButton = { dismiss() }
            }
        }.root
    }

    companion object Factory {
        fun create(
            redeemBy: CyranoDateTime,
            onGoToWalletClick: () -> Unit
        ): RewardAddedBottomSheet {
            // The wrapper dismisses the sheet after the caller's click handler runs, so callers
            // need not close it themselves.
            return RewardAddedBottomSheet().apply {
                redeemByDate = redeemBy
                // Forwards the click and closes the sheet
                onClickGoToWallet = {
                    onGoToWalletClick()
                    dismiss()
                }
            }
        }
    }
}
