package app.ui.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.constants.CheckboxIcons
import app.constants.StringRes2
import app.result2.Resource
import com.cyrano.core.data.model.exception.NetworkUnavailableException

/**
 * Picks one slot per Resource state; the error and loading defaults capture modifier, isDarkTheme
 * and topPadding, so overriding a slot drops those unless the caller passes them on.
 */
@Composable
fun <Data : Any> ViewStateDisplay(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    viewState: Resource<Data>,
    topPadding: Dp,
    loading: @Composable () -> Unit = {
        loadingView(
            isDarkTheme,
            modifier,
        )
    },
    error: @Composable (isNetworkUnavailable: Boolean) -> Unit = { networkUnavailable ->
        if (networkUnavailable) {
            // Both error branches add topPadding after the caller's modifier, so it stacks on any
            // padding already in modifier.
            errorInfo(
                modifier = modifier.then(Modifier.padding(top = topPadding)),
                isDarkTheme = isDarkTheme,
                painter = painterResource(CheckboxIcons.noNetworkIcon),
                title = stringResource(StringRes2.noNetworkTitle),
                text = stringResource(StringRes2.noNetworkMessage),
            )
        } else {
            errorInfo(
                modifier = modifier.then(Modifier.padding(top = topPadding)),
                isDarkTheme = isDarkTheme,
                painter = painterResource(CheckboxIcons.errorIcon),
                title = stringResource(StringRes2.errorTitle),
                text = stringResource(StringRes2.errorMessage),
            )
        }
    },
    empty: @Composable () -> Unit = {},
    content: @Composable (value: Data) -> Unit,
) {
    // Idle shows the loading slot, so a state that has not started yet looks the same as one in
    // progress; any unmatched state falls to empty, which draws nothing by default.
    when (viewState) {
        is Resource.Ready -> content(viewState.resourceValue)
        is Resource.Error -> error(viewState.error is NetworkUnavailableException)
        Resource.Idle -> loading()
        else -> empty() // Any remaining state
    }
}
