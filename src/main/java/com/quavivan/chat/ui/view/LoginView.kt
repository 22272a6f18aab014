/*
 * Renders a login screen as one centred column: a logo that follows the theme, a title, Google and
 * Apple sign-in pills, an "or" divider, an email field with optional error text, a continue pill
 * and legal links. The view keeps no input state of its own. The email text and error message come
 * from the caller, and every user action goes back out through the callbacks, so the caller owns
 * the entered email and any validation result. Every pill clears focus before it calls its action,
 * and tapping the column background clears focus too. The private OAuthPill draws the outlined
 * pill that all three buttons share, with an optional leading icon.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.LegalLinks
import com.quavivan.chat.ui.component.auth.AuthErrorText
import com.quavivan.chat.ui.component.auth.AuthTextField
import com.quavivan.chat.ui.component.auth.TextFieldType
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.DividerWithEmbeddedText
import com.quavivan.chat.ui.utils.getGlobal
import com.quavivan.chat.ui.utils.noRippleClickable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import auth.OAuthProvider
import repository.ChatRepository
import di.diDirect
import app.resources.Dimens
import dimens.LayoutDimens
import resources.Res
import resources.apple
import resources.continue_with_apple
import resources.continue_with_email
import resources.continue_with_google
import resources.email_placeholder
import resources.google
import resources.login_divider_text
import resources.login_title
import resources.logo_dark
import resources.logo_description
import resources.logo_light

/**
 * The field shows whatever email the caller passes, and the error line appears only while
 * errorMessage is non-null. OAuth choices arrive as an OAuthProvider value, and the email path
 * arrives as onContinueWithEmail.
 */
@Composable
fun LoginView(
    email : String,
    errorMessage : String?,
    onEmailChanged : (String) -> Unit,
    onContinueWithEmail : () -> Unit,
    onLoginWithOAuth : (OAuthProvider) -> Unit,
    onClearFocus : () -> Unit,
) {
    // remember resolves the repository once while this composable stays in the composition, so
    // later recompositions reuse the same instance instead of looking it up again.
    val chatRepository = remember { diDirect.instance<ChatRepository>() }

    // Collecting themeState as Compose state makes this view recompose whenever the global theme
    // changes, and that recomposition picks the logo again below.
    val globalTheme by getGlobal().themeState.collectAsState()

    val logoDescription = stringResource(Res.string.logo_description)
    val emailTitle = stringResource(Res.string.login_title)
    val googleLabel = stringResource(Res.string.continue_with_google)
    val appleLabel = stringResource(Res.string.continue_with_apple)
    val orLabel = stringResource(Res.string.login_divider_text)
    val emailHint = stringResource(Res.string.email_placeholder)
    val continueLabel = stringResource(Res.string.continue_with_email)

    // Keyed on globalTheme, so the choice is recomputed only when the theme value changes. When
    // isLight is true it picks logo_light, and otherwise logo_dark.
    val bannerIcon = remember(globalTheme) {
        if (globalTheme.isLight) Res.drawable.logo_light else Res.drawable.logo_dark
    }
    // painterResource is itself composable, so it is called here in the body rather than inside
    // remember, and it gets whichever resource was picked above.
    val bannerPainter = painterResource(bannerIcon)

    // Tapping any empty part of the column calls onClearFocus with no ripple, so the user can
    // leave the email field by tapping outside it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.HORIZONTAL_PADDING,
                    top = LayoutDimens.TOP_PADDING,
                    end = Dimens.HORIZONTAL_PADDING,
                    bottom = Dimens.BOTTOM_PADDING
                )
                .noRippleClickable(onClick = onClearFocus),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))
        Image(
            painter = bannerPainter,
            contentDescription = logoDescription,
            modifier = Modifier.width(Dimens.LOGO_WIDTH).height(Dimens.LOGO_HEIGHT)
        )
        Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))
        Text(
            text = emailTitle,
            color = theme.oldColors.uiPrimary,
            fontSize = Dimens.TITLE_FONT_SIZE,
            fontWeight = Dimens.TITLE_FONT_WEIGHT,
            fontFamily = theme.inter
        )
        Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))

        // Each provider pill clears focus first and then passes its own OAuthProvider value, so
        // focus is released before the caller starts that provider's login.
        OAuthPill(
            text = googleLabel,
            icon = Res.drawable.google,
            onClick = {
                onClearFocus()
                onLoginWithOAuth(OAuthProvider.Google)
            }
        )
        Spacer(modifier = Modifier.height(Dimens.PILL_SPACING))
        OAuthPill(
            text = appleLabel,
            icon = Res.drawable.apple,
            onClick = {
                onClearFocus()
                onLoginWithOAuth(OAuthProvider.Apple)
            }
        )
        Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))

        DividerWithEmbeddedText(
            text = orLabel,
            thickness = Dimens.HR_THICKNESS,
            textPadding = Dimens.SpacingLarge,
            color = theme.oldColors.uiTertiary,
            textStyle = TextStyle(
                fontSize = Dimens.DIVIDER_FONT_SIZE,
                fontWeight = Dimens.DIVIDER_FONT_WEIGHT,
                fontFamily = theme.inter,
                lineHeight = Dimens.DIVIDER_LINE_HEIGHT
            )
        )
        Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))

        // onDone only clears focus. It does not submit anything, because the email goes out only
        // through the continue pill further down.
        AuthTextField(
            value = email,
            placeholder = emailHint,
            type = TextFieldType.Email,
            onDone = onClearFocus,
            onValueChange = onEmailChanged
        )

        // The error text is composed only when errorMessage is non-null, so passing null removes
        // it along with its top padding.
        if (errorMessage != null) {
            AuthErrorText(
                modifier = Modifier.padding(top = Dimens.ERROR_TOP_PADDING),
                text = errorMessage
            )
        }
        Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))

        // With icon set to null, OAuthPill skips the image, so this pill shows only its label.
        OAuthPill(
            text = continueLabel,
            icon = null,
            onClick = {
                onClearFocus()
                onContinueWithEmail()
            }
        )

        // Each value that LegalLinks reports is handed to chatRepository.openCustomTab. This is
        // the only place the repository is used.
        LegalLinks {
            chatRepository.openCustomTab(it)
        }
        Spacer(modifier = Modifier.height(Dimens.BOTTOM_SPACING))
    }
}

/**
 * A full-width, fixed-height pill where the whole Surface is clickable. Because background
 * defaults to transparent, the 1dp uiTertiary border is what outlines it.
 */
@Composable
private fun OAuthPill(
    modifier : Modifier = Modifier,
    text : String,
    icon : DrawableResource?,
    background : Color = Color.Transparent,
    iconDescription : String? = null,
    onClick : () -> Unit,
) {
    // The painter is resolved only when an icon is given. With null, no resource is loaded and the
    // Image below is skipped.
    val painter = if (icon != null) painterResource(icon) else null
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(Dimens.HEIGHT_PILL),
        shape = RoundedCornerShape(Dimens.PILL_CORNER_RADIUS),
        color = background,
        border = BorderStroke(1.dp, theme.oldColors.uiTertiary)
    ) {
        // The Box centres the Row as a single unit, so the icon, spacer and label are centred
        // together rather than the label alone.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (painter != null) {
                    Image(
                        painter = painter,
                        contentDescription = iconDescription,
                        modifier = Modifier.size(Dimens.PILL_ICON_SIZE)
                    )
                }
                // The spacer is composed even when there is no icon, so an icon-less pill still
                // has PILL_ICON_SPACING of empty width before its text inside the centred row.
                Spacer(modifier = Modifier.width(Dimens.PILL_ICON_SPACING))
                Text(
                    text = text,
                    color = theme.oldColors.uiPrimary,
                    fontSize = Dimens.PILL_FONT_SIZE,
                    fontWeight = Dimens.PILL_FONT_WEIGHT,
                    fontFamily = theme.inter
                )
            }
        }
    }
}
