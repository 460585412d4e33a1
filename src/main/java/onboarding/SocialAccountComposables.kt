package onboarding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.services.onlia.sense.R
import login.LoginProvider

/**
 * Pre-composed composables for [SocialAccountExistsBottomSheet].
 */
internal object SocialAccountComposables {

    /**
     * Close button icon.
     */
    val closeIconLambda: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(id = R.drawable.ic_close_button_insurance),
                contentDescription = stringResource(id = R.string.content_desc_image)
            )
        }

    /**
     * Bottom sheet for an existing Google account, with the Google sign-in icon and label.
     */
    val googleSignInLambda: @Composable () -> Unit =
        {
            SocialAccountExistsBottomSheet(
                loginProvider = LoginProvider.GOOGLE,
                isDarkTheme = false,
                providerIcon = Pair(
                    painterResource(R.drawable.ic_onboarding_google_sign_in),
                    stringResource(R.string.login_google)
                ),
                onClickSocialLoginButton = {},
                onClickCloseButton = {},
                onClickAnotherAccountButton = {},
                checkNetworkAvailable = { true },
                onResetPasswordClick = {}
            )
        }

    /**
     * Bottom sheet for an existing Google account, without icon and label.
     */
    val errorLambda: @Composable () -> Unit =
        {
            SocialAccountExistsBottomSheet(
                loginProvider = LoginProvider.GOOGLE,
                isDarkTheme = false,
                providerIcon = null,
                onClickSocialLoginButton = {},
                onClickCloseButton = {},
                onClickAnotherAccountButton = {},
                checkNetworkAvailable = { true },
                onResetPasswordClick = {}
            )
        }
}
