/*
 * Chooses which composable slot to show for a Resource state. Ready renders content with its
 * value, Error renders the error slot, Idle renders the loading slot, and any other state renders
 * the empty slot. The default slots draw a full-screen loader or an ErrorInfoView, and callers can
 * replace any of them.
 */
package app.ui.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.services.onlia.sense.R
import app.result2.Resource
import com.cyrano.core.data.model.exception.NetworkUnavailableException

@Composable
fun <Data : Any> ViewStateDisplay(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    viewState: Resource<Data>,
    topPadding: Dp,
    loading: @Composable () -> Unit = {
        FullScreenLoader(
            isDarkTheme,
            modifier,
        )
    },
    error: @Composable (isNetworkUnavailable: Boolean) -> Unit = { networkUnavailable ->
        if (networkUnavailable) {
            // The error slot gets true only when the error is a NetworkUnavailableException. That
            // case shows the no-network icon and texts, and every other error shows the generic
            // ones.
            ErrorInfoView(
                modifier = modifier.then(Modifier.padding(top = topPadding)),
                darkTheme = isDarkTheme,
                icon = painterResource(R.drawable.ic_no_network),
                errorTitle = stringResource(R.string.no_internet_connection_error_title),
                errorMessage = stringResource(R.string.no_internet_connection_error_message),
            )
        } else {
            // Like the network view, this view appends the top padding to the caller's modifier
            // instead of replacing it.
            ErrorInfoView(
                modifier = modifier.then(Modifier.padding(top = topPadding)),
                darkTheme = isDarkTheme,
                icon = painterResource(R.drawable.ic_error),
                errorTitle = stringResource(R.string.generic_error_title),
                errorMessage = stringResource(R.string.generic_error_message),
            )
        }
    },
    empty: @Composable () -> Unit = {},
    content: @Composable (value: Data) -> Unit,
) {
    when (viewState) {
        is Resource.Ready -> content(viewState.resourceValue)
        is Resource.Error -> error(viewState.error is NetworkUnavailableException)
        Resource.Idle -> loading()
        else -> empty() // Any remaining state
    }
}
