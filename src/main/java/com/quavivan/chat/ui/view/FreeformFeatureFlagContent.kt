package com.quavivan.chat.ui.view

import A0.J_2
import K.M1_2
import K.Z1_2
import K.m2_2
import P.d_2
import P.g0_2
import P.l_2
import P.m_2
import P.q_2
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.YouAppThemeKt
import components.Buttons
import kotlin.jvm.functions.Function3
import app.chat.tasks.Failure
import app.chat.tasks.Success
import text.TextFormatting
import app.resources.Dimens
import dimens.Radii
import y.B_2
import y.l0_2
import y.r0_2
import y.u0_2
import y.y_2

/**
 * Debug text-entry content for freeform feature-flag overrides with submit feedback.
 *
 * @property control Freeform feature-flag control being edited.
 */
internal class FreeformFeatureFlagContent(
    private val control: FeatureFlagControl.Freeform,
) : Function3<B_2, m_2, Int, Unit> {
    /**
     * Renders the override hint, the submit and reformat buttons and the input field.
     *
     * @param scope Receiver scope of the feature-flag control.
     * @param composer Current composer.
     * @param changed Composition change flags.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(
        scope: B_2,
        composer: m_2,
        changed: Int,
    ): Unit {
        // When the masked change flags equal 16, the body can return early without building any
        // part of the control.
        if ((changed and 0x11) == 16) {
            val skipping = composer as q_2
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        val formatterKey = control.flag.freeform
        val composerImpl = composer as q_2
        composerImpl.W(363642071)
        val formatterChanged = composerImpl.f(formatterKey)
        var rememberedFormatter = composerImpl.M()
        val empty = l_2.a
        // The formatter is re-read from the flag only when its freeform key reports a change or
        // the slot still holds the empty marker; otherwise the stored instance is reused.
        if (formatterChanged || rememberedFormatter === empty) {
            rememberedFormatter = control.flag.freeform as (Any?) -> String
            composerImpl.g0(rememberedFormatter)
        }
        val formatter = rememberedFormatter as (Any?) -> String
        composerImpl.q(false)
        composerImpl.W(363645471)
        var rememberedInput = composerImpl.M()
        if (rememberedInput === empty) {
            // The input is seeded only once, from the flag's current value run through the flag
            // formatter and then TextFormatting. Later changes to the flag value do not overwrite
            // text already in the field.
            rememberedInput = d_2.K(TextFormatting.format(formatter(control.flag.accessor.value)))
            composerImpl.g0(rememberedInput)
        }
        val input = rememberedInput as g0_2<String>
        var rememberedShowError = J_2.i(363649034, composerImpl, false)
        if (rememberedShowError === empty) {
            // The error accent starts off and only submit changes it.
            rememberedShowError = d_2.K(false)
            composerImpl.g0(rememberedShowError)
        }
        val showError = rememberedShowError as g0_2<Boolean>
        composerImpl.q(false)
        val modifier = b0.p_2.b
        val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val columnArrangement = y.l_2.g(Dimens.sectionSpacing)
        val start = b0.b_2.m
        val columnPolicy = y_2.a(columnArrangement, start, composerImpl, 6)
        val columnKeyHash = composerImpl.P_3
        val columnLocals = composerImpl.m()
        val columnMaterialized = b0.a_2.d(composerImpl, columnModifier)
        val nodeConstructor = z0.k_2.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = z0.k_2.f
        d_2.R(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = z0.k_2.e
        d_2.R(composerImpl, columnLocals, setLocals)
        val setKeyHash = z0.k_2.g
        if (composerImpl.O || composerImpl.M() != columnKeyHash) {
            AgentsComposeUtils.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = z0.k_2.d
        d_2.R(composerImpl, columnMaterialized, setModifier)
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val centerVertically = b0.b_2.k
        val itemSpacing = Dimens.itemSpacing
        val rowPolicy = r0_2.b(y.l_2.g(itemSpacing), centerVertically, composerImpl, 54)
        val rowKeyHash = composerImpl.P_3
        val rowLocals = composerImpl.m()
        val rowMaterialized = b0.a_2.d(composerImpl, rowModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        d_2.R(composerImpl, rowPolicy, setMeasurePolicy)
        d_2.R(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != rowKeyHash) {
            AgentsComposeUtils.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        d_2.R(composerImpl, rowMaterialized, setModifier)
        val hintModifier = u0_2.a.c(modifier, true)
        val hintStyle = YouAppThemeKt.getTheme(composerImpl, 0).type.bodyXSmall
        m2_2.b("Enter override below and submit with arrow. Red text field accents indicate submission failure.", hintModifier,
                AgentsComposeUtils.foregroundColor(0, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, hintStyle, composerImpl, 6, 0, 65528)
        val buttonsModifier = androidx.compose.foundation.layout.c_2.n(modifier, 48f)
        val buttonsPolicy = y_2.a(y.l_2.g(itemSpacing), start, composerImpl, 6)
        val buttonsKeyHash = composerImpl.P_3
        val buttonsLocals = composerImpl.m()
        val buttonsMaterialized = b0.a_2.d(composerImpl, buttonsModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        d_2.R(composerImpl, buttonsPolicy, setMeasurePolicy)
        d_2.R(composerImpl, buttonsLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != buttonsKeyHash) {
            AgentsComposeUtils.setCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
        }
        d_2.R(composerImpl, buttonsMaterialized, setModifier)
        val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val buttonHeight = 32f
        val submitModifier = androidx.compose.foundation.layout.c_2.e(fullWidth, buttonHeight)
        val submitColors = K.x_2.a(YouAppThemeKt.getTheme(composerImpl, 0).colors.brand, 0L, composerImpl, 0, 14)
        val zero = 0f
        val submitPadding = l0_2(zero, zero, zero, zero)
        val cornerRadius = Radii.control
        val submitShape = E.g_2.a(cornerRadius)
        composerImpl.W(1987284873)
        val controlChanged = composerImpl.h(control)
        var rememberedSubmit = composerImpl.M()
        // The submit lambda is rebuilt only when control changes. It also closes over input and
        // showError, which are each created once above, so neither needs a key of its own.
        if (controlChanged || rememberedSubmit === empty) {
            rememberedSubmit = { submit(control, input, showError) }
            composerImpl.g0(rememberedSubmit)
        }
        val onSubmit = rememberedSubmit as () -> Unit
        composerImpl.q(false)
        val singletons = `ComposableSingletons$DebugViewKt`.INSTANCE
        Buttons.AnimatedTintedIcon(onSubmit, submitModifier, false, null, null, submitShape, null, submitColors, submitPadding,
                singletons.`getLambda_4$shared_release`(), composerImpl, 905994288, 76)
        val formatModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), buttonHeight)
        val formatColors = K.x_2.a(YouAppThemeKt.getTheme(composerImpl, 0).colors.brand, 0L, composerImpl, 0, 14)
        val formatPadding = l0_2(zero, zero, zero, zero)
        val formatShape = E.g_2.a(cornerRadius)
        composerImpl.W(1987320232)
        var rememberedFormat = composerImpl.M()
        if (rememberedFormat === empty) {
            // No key is needed because this lambda closes over input alone, which is created once.
            rememberedFormat = { reformat(input) }
            composerImpl.g0(rememberedFormat)
        }
        val onFormat = rememberedFormat as () -> Unit
        composerImpl.q(false)
        Buttons.AnimatedTintedIcon(onFormat, formatModifier, false, null, null, formatShape, null, formatColors, formatPadding,
                singletons.`getLambda_5$shared_release`(), composerImpl, 905994294, 76)
        composerImpl.q(true)
        composerImpl.q(true)
        val fieldModifier = a.a_2.k(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), E.g_2.a(cornerRadius))
        val currentInput = input.value
        val fieldStyle = YouAppThemeKt.getTheme(composerImpl, 0).type.bodyXSmall
        val isError = showError.value
        val foreground = AgentsComposeUtils.foregroundColor(0, composerImpl)
        val background = YouAppThemeKt.getTheme(composerImpl, 0).colors.background2
        val brand = YouAppThemeKt.getTheme(composerImpl, 0).colors.brand
        val cursorBrand = YouAppThemeKt.getTheme(composerImpl, 0).colors.brand
        val brandSubtle = YouAppThemeKt.getTheme(composerImpl, 0).colors.brandSubtle
        val fieldColors = M1_2.d(foreground, background, brand,
                YouAppThemeKt.getTheme(composerImpl, 0).colors.foregroundError, cursorBrand,
                brandSubtle, YouAppThemeKt.getTheme(composerImpl, 0).colors.foregroundError, composerImpl,
                2096770)
        composerImpl.W(-1804421433)
        var rememberedOnChange = composerImpl.M()
        if (rememberedOnChange === empty) {
            // Typing stores the raw text unchanged; formatting happens only through the reformat
            // button.
            rememberedOnChange = { newInput: String -> input.value = newInput }
            composerImpl.g0(rememberedOnChange)
        }
        val onValueChange = rememberedOnChange as (String) -> Unit
        composerImpl.q(false)
        Z1_2.a(currentInput, onValueChange, fieldModifier, false, false, fieldStyle, null, null, null, null, isError, null, null, null,
                false, 0, 0, null, null, fieldColors, composerImpl, 48, 0, 523224)
        composerImpl.q(true)
    }

    private companion object {
        /** Replaces the current input with its formatted form. */
        fun reformat(input: g0_2<String>) {
            // Only TextFormatting is applied here, not the flag formatter that was used when
            // seeding the input.
            input.value = TextFormatting.format(input.value)
        }

        /** Parses the input, stores it as the override on success and flags the field on failure. */
        fun submit(control: FeatureFlagControl.Freeform, input: g0_2<String>, showError: g0_2<Boolean>) {
            val flag = control.flag
            val currentInput = input.value
            // The text is parsed as it stands and is not reformatted first.
            val parsed = flag.parser(currentInput)
            val outcome: Any = when (parsed) {
                is Success -> {
                    flag.accessor.override.value = parsed.result
                    Success(Unit)
                }
                is Failure -> Failure(parsed.exception)
                else -> throw NoWhenBranchMatchedException()
            }
            // The flag is cleared on success, so one good submit removes red accents left by an
            // earlier failure.
            showError.value = outcome is Failure
        }
    }
}
