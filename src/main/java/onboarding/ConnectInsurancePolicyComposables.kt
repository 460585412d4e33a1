package onboarding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.services.onlia.sense.R

/**
 * Pre-composed composables for [ConnectInsurancePolicyScreen].
 */
internal object ConnectInsurancePolicyComposables {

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
}
