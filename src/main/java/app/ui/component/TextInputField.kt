/*
 * Renders a single-line Material text field with a hint label and a small supporting-text line
 * beneath it, styled from the app's theme colors and fonts. The FieldState passed in drives its
 * behavior. A VisibilityToggle state adds an eye icon, masks the text while not visible and asks
 * for a password keyboard. IdleState asks for an email keyboard, and HiddenState, the default,
 * turns on sentence capitalization. The caller owns both the text and the visibility flag: edits
 * go out through onTextChanged and icon taps through the toggle's callback, and the field only
 * shows the values it receives on the next recomposition.
 */
package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.form.FieldState
import app.form.FieldState.HiddenState
import app.form.FieldState.IdleState
import app.form.FieldState.VisibilityToggle
import app.ui.theme.AppColors
import app.ui.theme.AppFonts

/**
 * isActive only switches the text and background colors; it does not disable input. Any non-blank
 * supportingText puts the field into error state.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    text: String,
    hint: String,
    supportingText: String = "",
    state: FieldState = HiddenState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onTextChanged: ((value: String) -> Unit)
) {
    // The cast yields null for every state that is not a VisibilityToggle, and that null decides
    // the icon, the keyboard type and the masking below.
    val visibilityToggle: VisibilityToggle? = state as? VisibilityToggle
    // Remembered so the same source survives recompositions; it is paired with indication = null,
    // so tapping the icon shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The caller's keyboardOptions are copied with capitalization and keyboardType always
        // overwritten, so any values the caller sets for those two are ignored. Text is masked
        // only when a toggle exists and its visible flag is false.
        TextField(
            modifier = modifier,
            textStyle = MaterialTheme.typography.body1,
            shape = RoundedCornerShape(10.dp),
            label = {
                Text(
                    text = hint,
                    fontFamily = AppFonts.textFontFamily(),
                    fontWeight = FontWeight.Normal,
                    color = AppColors.hintColor(),
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = if (isActive) Color.White else AppColors.inactiveTextColor(),
                backgroundColor = if (isActive) AppColors.activeFieldColor() else AppColors.inactiveFieldColor(),
                cursorColor = AppColors.accentColor(),
                errorCursorColor = AppColors.accentColor(),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = AppColors.accentColor(),
                unfocusedLabelColor = AppColors.accentColor(),
                errorLabelColor = AppColors.accentColor(),
            ),

            trailingIcon = if (visibilityToggle != null)
                {
                    {
                        // The icon is 18 by 16 dp and shows VisibilityOff while the text is shown,
                        // or Visibility while it is masked.
                        Icon(
                            modifier = Modifier
                                .width(18.dp)
                                .height(16.dp)
                                .clickable(
                                    indication = null,
                                    interactionSource = interactionSource
                                ) {
                                    // This requests the opposite of the current flag, for example
                                    // false when visible is true. Nothing changes on screen until
                                    // the caller recomposes with the updated state.
                                    visibilityToggle.onVisibilityIconClick(
                                        !visibilityToggle.visible
                                    )
                                },
                            imageVector = if (visibilityToggle.visible)
                                Icons.Default.VisibilityOff
                            else
                                Icons.Default.Visibility,
                            contentDescription = "",
                            tint = AppColors.hintColor(),
                        )
                    }
                }
            else
                null,
            isError = supportingText.isNotBlank(),
            value = text,
            onValueChange = onTextChanged,
            keyboardOptions = keyboardOptions.copy(
                capitalization =
                    if (state is HiddenState) KeyboardCapitalization.Sentences else KeyboardCapitalization.None,
                keyboardType =
                    when {
                        // IdleState is tested before the toggle, so a state matching both checks
                        // would get the email keyboard.
                        state is IdleState -> KeyboardType.Email
                        // A toggle state gets Password and no capitalization, HiddenState gets
                        // Text with Sentences, and any other state gets Text with no
                        // capitalization.
                        visibilityToggle != null -> KeyboardType.Password
                        else -> KeyboardType.Text
                    },
            ),
            keyboardActions = keyboardActions,
            visualTransformation =
                if (visibilityToggle == null || visibilityToggle.visible)
                    VisualTransformation.None
                else
                    PasswordVisualTransformation(),
            singleLine = true,
            maxLines = 1
        )

        // This line is always emitted, even when supportingText is empty. It reuses the caller's
        // modifier plus a 15 dp start inset, so size modifiers meant for the field apply here too.
        Text(
            modifier = modifier then Modifier.padding(start = 15.dp),
            text = supportingText,
            color = AppColors.supportingTextColor(),
            fontSize = 10.sp,
            style = MaterialTheme.typography.overline
        )
    }
}
