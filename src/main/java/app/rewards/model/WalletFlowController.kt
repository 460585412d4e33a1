package app.rewards.model

/**
 * Handles the actions of the wallet list and of the redeem dialogs opened from it.
 */
interface WalletFlowController {
    /**
     * The user tapped a wallet item.
     */
    fun onRedeemPressed(item: WalletItem)

    /**
     * The user asked for the details of a wallet item that is no longer open.
     */
    fun onRedeemRequested(item: WalletItem)

    /**
     * A redemption went through.
     */
    fun onWalletStateRequested()
}
