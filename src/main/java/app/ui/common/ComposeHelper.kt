package app.ui.common

import A0.E0_2
import I0.L
import K.A_2
import K.C_2
import N.N_2
import N.P_2
import N.Z_2
import N.i0_2
import N.j0_2
import N.n0_2
import O.h_2
import P.m_2
import P.q_2
import R9.i
import Y0.z_2
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import auth.SessionToken
import b0.p_2
import b0.s_2
import blocks.PrimaryBlock
import blocks.SecondaryBlock
import com.google.android.gms.internal.play_billing.A0_2
import com.google.android.gms.internal.play_billing.n_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.v0_2
import com.google.android.gms.internal.play_billing.y0_2
import document.NestedElement
import files.CFile
import files.CFileImpl
import filters.ListFilters
import h9.l_2
import haptics.AndroidHaptics
import haptics.Haptics
import highlighting.HighlightResult
import i0.a0_2
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpCookie
import java.nio.charset.Charset
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.io.Source
import numbers.NumberChars
import o0.f_2
import predicates.SetPredicates
import r.Y_2
import render.MarkdownGenerator
import s.S_2
import settings.Setting
import app.preferences.AppSettings
import style.ThemeLocals
import syntax.SyntaxRules
import t.D0_2
import t.w_2
import theme.AppTheme
import tokens.TokenFunctions
import y.e_2
import y.l0_2

@Suppress("kotlin:S6614", "LiftReturnOrAssignment")
class ComposeHelper(@JvmField val store: Int) {

    companion object {
        @JvmField
        var shared: f_2? = null

        /**
         * Builds a failure payload. An A0_2 carries the result's response code (result.b), its
         * debug message (result.c) and the given reason, and it is nested into a v0_2 together
         * with the operation. Any exception while building is logged under the tag BillingLogger
         * and becomes a null return, so callers must handle null instead of catching.
         */
        @JvmStatic
        fun createFailureLog(reason: Int, operation: Int, result: z2.c_2): v0_2? {
            try {
                val payloadBuilder = v0_2.m()
                val resultBuilder = A0_2.m()
                val responseCode = result.b
                // Every static setter that writes into builder.b is preceded by c() on that
                // builder; a new field should follow the same c()-then-set sequence.
                resultBuilder.c()
                A0_2.n(resultBuilder.b as A0_2, responseCode)
                val debugMessage = result.c
                resultBuilder.c()
                A0_2.o(resultBuilder.b as A0_2, debugMessage)
                resultBuilder.c()
                A0_2.l(resultBuilder.b as A0_2, reason)
                payloadBuilder.c()
                // The inner A0_2 is finished with a() before it is attached, so the outer payload
                // holds the built message, not its builder.
                v0_2.o(payloadBuilder.b as v0_2, resultBuilder.a() as A0_2)
                payloadBuilder.c()
                v0_2.l(payloadBuilder.b as v0_2, operation)
                return payloadBuilder.a() as v0_2
            } catch (e: Exception) {
                // The casts also sit inside the try, so a ClassCastException from a builder
                // holding an unexpected type also ends in this log and a null result.
                n_2.f("BillingLogger", "Unable to create logging payload", e)
                return null
            }
        }

        /**
         * Produces escaped text from the q() bytes of the value. Quote, apostrophe and backslash
         * get a leading backslash, and seven control bytes use letter escapes. Printable ASCII
         * 32..126 is copied as is, and every other byte becomes a backslash plus three octal
         * digits. The builder is sized to the byte count, which is the shortest possible output.
         */
        @JvmStatic
        fun escapeBytes(bytes: u_2): String {
            val sb = StringBuilder(bytes.q())
            for (index in 0 until bytes.q()) {
                val b = bytes.b(index).toInt()
                when (b) {
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    else -> if (b >= 32 && b <= 126) {
                        sb.append(b.toChar())
                    } else {
                        // Octal escape of the byte
                        sb.append('\\')
                        // The three digits come from bits 7-6, 5-3 and 2-0, each plus 48 to form
                        // '0'..'7'. The masks keep the digits in range even for negative byte
                        // values: byte -1 gives 3, 7, 7, which is \377; byte 0 gives \000; byte
                        // 127 gives \177.
                        sb.append(((b ushr 6 and 3) + 48).toChar())
                        sb.append(((b ushr 3 and 7) + 48).toChar())
                        sb.append(((b and 7) + 48).toChar())
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Builds a success payload that holds only the operation. It uses the same c()-then-set
         * sequence and the same log-and-return-null handling as createFailureLog.
         */
        @JvmStatic
        fun createSuccessLog(operation: Int): y0_2? {
            try {
                val payloadBuilder = y0_2.l()
                payloadBuilder.c()
                y0_2.m(payloadBuilder.b as y0_2, operation)
                return payloadBuilder.a() as y0_2
            } catch (e: Exception) {
                n_2.f("BillingLogger", "Unable to create logging payload", e)
                return null
            }
        }

        /**
         * Resolves defaults from the defaults bitmask and delegates to l_2.h. Bit 1 replaces the
         * modifier with p_2.b, bit 4 replaces the color with A_2.d() read from the composer's
         * C_2.a local, and bit 0x20 forces an elevation of 1f. The second color passed on is
         * computed by C_2.a from the final color, so a defaulted color changes it too.
         */
        @JvmStatic
        fun Surface(
            modifier: s_2?,
            shape: E.f_2,
            color: Long,
            elevation: Float,
            content: X.a_2,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            // The group opened by X here is closed by q(false) at the end; the two calls must stay
            // paired around everything this function emits.
            composerImpl.X(1956755640)
            val resolvedModifier = if ((defaults and 1) != 0) p_2.b else modifier
            var resolvedColor = color
            if ((defaults and 4) != 0) {
                resolvedColor = (composerImpl.k(C_2.a) as A_2).d()
            }
            // changed is masked with 0x3ffffe, which clears its lowest bit before the callee sees
            // it; the trailing 0 passes no default bits on.
            l_2.h(
                resolvedModifier, shape, resolvedColor, C_2.a(resolvedColor, composerImpl), null,
                if ((defaults and 0x20) != 0) 1f else elevation, content, composerImpl, changed and 0x3ffffe, 0
            )
            composerImpl.q(false)
        }

        /**
         * Delegates to l_2.i with a content color computed from color, a fixed true third
         * argument, and an interaction source taken from the composer slot. Only bit 0x40 of
         * defaults is read, and it drops the border to null. Modifier, shape, color and elevation
         * are therefore always used as passed.
         */
        @JvmStatic
        fun ClickableSurface(
            onClick: () -> Unit,
            modifier: s_2,
            shape: E.f_2,
            color: Long,
            border: w_2?,
            elevation: Float,
            content: (m_2, Int) -> Unit,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.X(778538979)
            val contentColor = C_2.a(color, composerImpl)
            val resolvedBorder = if ((defaults and 0x40) != 0) null else border
            composerImpl.X(-492369756)
            // M() yields the stored slot value. When that value is the P.l_2.a marker, Y_2.j
            // supplies a new interaction source; otherwise the stored one is reused. This lookup
            // has its own X/q(false) group.
            val remembered = composerImpl.M()
            val interactionSource = if (remembered === P.l_2.a) Y_2.j(composerImpl) else remembered
            composerImpl.q(false)
            // changed and 0x7ffffffe clears only the lowest bit.
            l_2.i(
                onClick, modifier, true, shape, color, contentColor, resolvedBorder, elevation,
                interactionSource as x.l_2, content, composerImpl, changed and 0x7ffffffe, 0
            )
            composerImpl.q(false)
        }

        /**
         * Combines the display density from displayMetrics with the configuration font scale. The
         * third value is what V0.b_2.a returns for that scale; when it returns null, a U0.l_2
         * built from the same scale is used instead.
         */
        @JvmStatic
        fun createDensity(context: Context): U0.d_2 {
            val fontScale = context.resources.configuration.fontScale
            return U0.d_2(
                context.resources.displayMetrics.density, fontScale,
                V0.b_2.a(fontScale) ?: U0.l_2(fontScale)
            )
        }

        /**
         * Precondition for pixel sizes: 0 and any negative value throw IllegalArgumentException,
         * while 1 and above return silently.
         */
        @JvmStatic
        fun checkPositivePx(px: Int) {
            if (px <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
        }

        /**
         * Computes dirty flags and resolves the offset, scroll state and popup properties. It also
         * keeps a remembered S_2 that receives expanded through E on every pass. Content goes
         * through Y0.l_2.a, with a remembered Z_2 positioning it, only while that state's b or c
         * value is true. A replay lambda built from the resolved values is registered on the scope
         * at the end.
         */
        @JvmStatic
        fun DropdownMenu(
            expanded: Boolean,
            onDismissRequest: () -> Unit,
            modifier: s_2,
            offset: Long,
            scrollState: D0_2,
            properties: z_2,
            content: X.a_2,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.Y(-1137929566)
            // For each leading parameter whose bits in changed are zero, a composer query picks
            // one of two flags: g for the Boolean gives 4 or 2, h for the lambda gives 32 or 16,
            // and f for the modifier gives 256 or 128. When the caller already set those bits,
            // they are kept unchanged.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(expanded)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            // The offset and scroll-state slots get fixed bits without any composer query: 0x2c00
            // when bits 0x6000 of changed are empty, else 0xc00, plus 0x30000 always. Only content
            // is queried, through h, and adds 1048576 or 524288.
            var dirty2 = 0x30000 or (if ((changed and 0x6000) == 0) dirty or 0x2c00 else dirty or 0xc00)
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.h(content)) 1048576 else 524288)
            }
            var resolvedOffset = offset
            val resolvedScrollState: D0_2
            val resolvedProperties: z_2
            // The body is skipped through Q when the masked bits equal 599186 and D() returns
            // true. Scroll state and properties are then taken as passed, and offset keeps its
            // argument value.
            if ((0x92493 and dirty2) == 599186 && composerImpl.D()) {
                composerImpl.Q()
                resolvedScrollState = scrollState
                resolvedProperties = properties
            } else {
                composerImpl.S()
                val dirty3: Int
                // When bit 1 of changed is set and B() returns false, the passed scroll state and
                // properties are kept. Otherwise offset, scroll state and properties are all
                // replaced by the values built below. Both paths clear bits 0xe000 before the
                // later masks read dirty3.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.Q()
                    resolvedScrollState = scrollState
                    resolvedProperties = properties
                    dirty3 = dirty2 and 0xe000.inv()
                } else {
                    val zero = 0f
                    resolvedOffset = a.a_2.a(zero, zero)
                    resolvedScrollState = rememberScrollState(composerImpl)
                    resolvedProperties = z_2(62, true, false)
                    dirty3 = dirty2 and 0xe000.inv()
                }
                composerImpl.r()
                composerImpl.X(463006278)
                // The S_2 is created once with false and stored through g0. Later passes reuse the
                // same object, so the flag written by E persists across recompositions.
                var transitionState = composerImpl.M()
                val empty = P.l_2.a
                if (transitionState === empty) {
                    transitionState = S_2(false)
                    composerImpl.g0(transitionState)
                }
                val expandedState = transitionState as S_2
                composerImpl.q(false)
                // E runs before the b/c test below, so that test reads the state after this pass's
                // expanded value has been applied.
                expandedState.E(expanded)
                // The popup stays composed while it is shown or still animating
                if ((expandedState.b.value as Boolean) || (expandedState.c.value as Boolean)) {
                    composerImpl.X(463006465)
                    // The transform origin is created once from a0_2.b and cached. The same object
                    // goes both to the position provider and to the content lambda.
                    var origin = composerImpl.M()
                    if (origin === empty) {
                        val center = a0_2.b
                        origin = P.d_2.K(a0_2(center))
                        composerImpl.g0(origin)
                    }
                    val transformOrigin = origin as P.g0_2
                    composerImpl.q(false)
                    val density = composerImpl.k(E0_2.f) as U0.b_2
                    composerImpl.X(463006596)
                    // The Z_2 is rebuilt when bits 0x1c00 of dirty3 equal 2048 or f(density)
                    // returns true. Otherwise the cached instance is reused, still holding the
                    // offset and density it was built with.
                    val invalid = ((dirty3 and 0x1c00) == 2048) or composerImpl.f(density)
                    var positionProvider = composerImpl.M()
                    if (invalid || positionProvider === empty) {
                        positionProvider = Z_2(resolvedOffset, density, N.u_2(transformOrigin, 0))
                        composerImpl.g0(positionProvider)
                    }
                    val provider = positionProvider as Z_2
                    composerImpl.q(false)
                    // The flags passed on keep the onDismissRequest bits (0x70), set 0xc00, and
                    // shift bits 0x70000 of dirty3 down by 9 into 0x380. The content is wrapped
                    // through X.b_2.b around an M1.l_2 that captures the state, origin, scroll
                    // state, modifier and content.
                    Y0.l_2.a(
                        provider, onDismissRequest, resolvedProperties,
                        X.b_2.b(
                            -848116919, composerImpl,
                            M1.l_2(expandedState, transformOrigin, resolvedScrollState, modifier, content, 1)
                        ),
                        composerImpl, (dirty3 and 0x70) or 0xc00 or ((dirty3 shr 9) and 0x380), 0
                    )
                }
            }
            // u() returns the current scope or null. When a scope exists, its d is set to an N.t_2
            // holding the resolved offset, scroll state and properties plus the original changed
            // value, so a replay receives the resolved values.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = N.t_2(
                    expanded, onDismissRequest, modifier, resolvedOffset, resolvedScrollState,
                    resolvedProperties, content, changed
                )
            }
        }

        /**
         * Resolves defaults and delegates to n0_2.b. Defaults bits 4, 8 and 0x10 select p_2.b for
         * the modifier and null for the leading and trailing icons. Colors, padding, interaction
         * source and enabled are replaced only on the defaulting path. When the body is skipped,
         * or when bit 1 of changed is set and B() is false, the arguments are used as passed.
         */
        @JvmStatic
        fun DropdownMenuItem(
            text: (m_2, Int) -> Unit,
            onClick: () -> Unit,
            modifier: s_2?,
            leadingIcon: ((m_2, Int) -> Unit)?,
            trailingIcon: ((m_2, Int) -> Unit)?,
            enabled: Boolean,
            colors: j0_2,
            contentPadding: l0_2,
            interactionSource: x.l_2,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.Y(1826340448)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            // Each defaulted parameter gets fixed bits (0x180, 0xc00, 0x6000) instead of a
            // composer query; the default value itself is applied later, and only on the
            // defaulting path.
            val modifierDefault = defaults and 4
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            val leadingDefault = defaults and 8
            var resolvedLeading = leadingIcon
            if (leadingDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(leadingIcon)) 2048 else 1024)
            }
            val trailingDefault = defaults and 0x10
            var resolvedTrailing = trailingIcon
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(trailingIcon)) 16384 else 8192)
            }
            // The slots after the trailing icon get fixed bits: 0x6c00000 always, plus 0xb0000
            // when bits 0x180000 of changed are empty, else 0x30000.
            val dirty2 = 0x6c00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty else 0x30000 or dirty)
            var resolvedEnabled = enabled
            val resolvedPadding: l0_2
            val resolvedSource: x.l_2
            val resolvedColors: j0_2
            // Skipping requires the masked bits to equal 38347922 and D() to return true; nothing
            // is emitted, and the arguments are carried into the replay lambda.
            if ((0x2492493 and dirty2) == 38347922 && composerImpl.D()) {
                composerImpl.Q()
                resolvedPadding = contentPadding
                resolvedSource = interactionSource
                resolvedColors = colors
            } else {
                composerImpl.S()
                val dirty3: Int
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.Q()
                    resolvedColors = colors
                    resolvedPadding = contentPadding
                    resolvedSource = interactionSource
                    dirty3 = dirty2 and 0x380000.inv()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = p_2.b
                    }
                    if (leadingDefault != 0) {
                        resolvedLeading = null
                    }
                    if (trailingDefault != 0) {
                        resolvedTrailing = null
                    }
                    // The item colors are built on first use from six color-scheme entries and
                    // cached in the scheme's N field. Every later item sharing that scheme reuses
                    // the same j0_2. The last three entries are the h_2.d, h_2.g and h_2.j colors
                    // passed through i0.w_2.b with 0.38f.
                    composerImpl.X(1326531516)
                    val colorScheme = composerImpl.k(P_2.a) as N_2
                    var itemColors = colorScheme.N
                    if (itemColors == null) {
                        itemColors = j0_2(
                            P_2.c(colorScheme, h_2.e), P_2.c(colorScheme, h_2.h), P_2.c(colorScheme, h_2.k),
                            i0.w_2.b(0.38f, P_2.c(colorScheme, h_2.d)), i0.w_2.b(0.38f, P_2.c(colorScheme, h_2.g)),
                            i0.w_2.b(0.38f, P_2.c(colorScheme, h_2.j))
                        )
                        colorScheme.N = itemColors
                    }
                    resolvedColors = itemColors
                    composerImpl.q(false)
                    dirty3 = dirty2 and 0x380000.inv()
                    // Padding defaults to i0_2.a. The interaction source comes from the slot,
                    // using the same marker check as ClickableSurface.
                    resolvedPadding = i0_2.a
                    composerImpl.X(1989948114)
                    val remembered = composerImpl.M()
                    resolvedSource = (if (remembered === P.l_2.a) Y_2.j(composerImpl) else remembered) as x.l_2
                    composerImpl.q(false)
                    resolvedEnabled = true
                }
                composerImpl.r()
                // dirty3 and 0xffffffe clears the lowest bit and bits 28 to 31 before n0_2.b
                // receives the flags.
                n0_2.b(
                    text, onClick, resolvedModifier, resolvedLeading, resolvedTrailing, resolvedEnabled,
                    resolvedColors, resolvedPadding, resolvedSource, composerImpl, dirty3 and 0xffffffe
                )
            }
            // The replay lambda passes the resolved values together with the original changed and
            // defaults, so on replay the defaults bits are applied again to values that are
            // already resolved.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = N.v_2(
                    text, onClick, resolvedModifier, resolvedLeading, resolvedTrailing, resolvedEnabled,
                    resolvedColors, resolvedPadding, resolvedSource, changed, defaults
                )
            }
        }

        /**
         * Multiplies the theme's dimens.indent by the element's depth and hands c_2.e's modifier
         * for that product to e_2.b. The depth is level minus one, clamped at zero. Level 1 or
         * below therefore gives 0, and level 3 with an indent of 8 gives 8 * 2 = 16.
         */
        @JvmStatic
        fun IndentSpacer(modifier: s_2, element: NestedElement, composer: m_2, changed: Int) {
            var resolvedModifier = modifier
            val composerImpl = composer as q_2
            composerImpl.Y(1232213661)
            // The modifier slot bits (6) are always set, so only element is queried, through f,
            // adding 32 or 16.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(element)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                resolvedModifier = p_2.b
                val indent = (composerImpl.k(ThemeLocals.LocalAppTheme) as AppTheme).dimens.indent
                composerImpl.X(293003229)
                // The cached depth is recomputed only when the element bits equal 32 or the slot
                // still holds the marker. Otherwise the stored depth is reused.
                val invalid = (dirty and 0x70) == 32
                var remembered = composerImpl.M()
                if (invalid || remembered === P.l_2.a) {
                    // Level 0 gives -1, which is clamped to 0; level 4 gives 3.
                    val depth = element.level - 1
                    remembered = if (depth < 0) 0 else depth
                    composerImpl.g0(remembered)
                }
                val indentLevel = (remembered as Number).toInt()
                composerImpl.q(false)
                e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(resolvedModifier, indent * indentLevel))
            }
            // The replay lambda passes changed or 1, so every replay through the scope has the
            // lowest bit set.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = { nextComposer: m_2, _: Int ->
                    IndentSpacer(resolvedModifier, element, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Scans code in separate passes and returns one set of index ranges per token kind,
         * followed by a final false. Comments and strings are the only exclusions: quotes inside
         * comments are ignored, and keywords inside comments or strings are dropped. Operator,
         * symbol, number and annotation ranges may overlap them. Positions come from i.F called
         * with the code and a search text.
         */
        @JvmStatic
        fun highlight(code: String, keywords: Set<String>): HighlightResult {
            // Line comments run from their marker to the end of the line
            val lineCommentRanges = ArrayList<IntRange>()
            val lineCommentStarts = ArrayList<Int>()
            for (marker in SyntaxRules.lineComments) {
                lineCommentStarts.addAll(i.F(code, marker))
            }
            // For each marker position the end is found as follows. If any character of the code
            // satisfies i.G, the end is the first index at or after the start where i.G holds, or
            // code.length. If no character does, the end stays code.length.
            for (start in lineCommentStarts) {
                var end = code.length
                for (index in code.indices) {
                    if (i.G(code[index])) {
                        end = start
                        while (true) {
                            val next = code.getOrNull(end)
                            if (next == null || i.G(next)) {
                                break
                            }
                            end++
                        }
                        break
                    }
                }
                // end - start + start equals end, so the range is start..end. With start 4 and the
                // next i.G character at 12, the range is 4..12.
                lineCommentRanges.add(IntRange(start, end - start + start))
            }
            val lineComments = lineCommentRanges.toSet()

            // Block comments pair the n-th opening marker with the n-th closing marker
            val blockCommentRanges = ArrayList<IntRange>()
            // Opening and closing positions of every marker pair go into two flat lists. Closing
            // positions are shifted by the marker length so that each end points just past its
            // marker.
            val blockStarts = ArrayList<Int>()
            val blockEnds = ArrayList<Int>()
            for ((open, close) in SyntaxRules.blockComments) {
                blockStarts.addAll(i.F(code, open))
                blockEnds.addAll(i.F(code, close).map { close.length + it })
            }
            val blockCommentBounds = blockStarts.zip(blockEnds)
            for ((start, end) in blockCommentBounds) {
                blockCommentRanges.add(IntRange(start, end))
            }
            val blockComments = blockCommentRanges.toSet()
            // commentRanges is i.T applied to both comment sets; only the string pass reads it.
            val commentRanges = i.T(lineComments + blockComments)

            // Strings are formed by consecutive pairs of quotes outside of comments
            val stringRanges = LinkedHashSet<IntRange>()
            for (quote in SyntaxRules.quotes) {
                val quotePositions = ArrayList<Int>()
                quotePositions.addAll(i.F(code, quote))
                // A quote counts only when its range position..position+1 lies wholly inside no
                // comment range, tested as first <= range.first and range.last <= last.
                val openPositions = quotePositions.filter { position ->
                    val range = IntRange(position, position + 1)
                    commentRanges.none { it.first <= range.first && range.last <= it.last }
                }.toMutableList()
                // The surviving quotes are paired in order: 0 with 1, 2 with 3, and so on; an odd
                // last quote has no partner and is dropped. For a = "x" + "y" the quotes at 4, 6,
                // 10 and 12 give 4..7 and 10..13, each ending one past the closing quote.
                for (index in 0..openPositions.lastIndex step 2) {
                    val closing = index + 1
                    if (openPositions.getOrNull(closing) != null) {
                        val range = IntRange(openPositions[index], openPositions[closing])
                        if (commentRanges.none { it.first <= range.first && range.last <= it.last }) {
                            stringRanges.add(IntRange(openPositions[index], openPositions[closing] + 1))
                        }
                    }
                }
            }
            // ignoredRanges merges comments and strings through i.T and is read only by the
            // keyword pass.
            val ignoredRanges = i.T(lineComments + blockComments + stringRanges)

            val operatorRanges = ArrayList<IntRange>()
            // Each distinct character of the code that is a one-character entry of
            // SyntaxRules.operators is searched once. Every occurrence becomes the range
            // position..position+1.
            val operatorChars = code.asSequence().toSet().filter { SyntaxRules.operators.contains(it.toString()) }
            for (operator in operatorChars) {
                for (position in i.F(code, operator.toString())) {
                    operatorRanges.add(IntRange(position, position + 1))
                }
            }
            val operators = operatorRanges.toSet()

            val symbolRanges = LinkedHashSet<IntRange>()
            val symbols = code.asSequence()
                .map(TokenFunctions(8))
                .filter(TokenFunctions(9))
                .filter(TokenFunctions(10))
                .filter(TokenFunctions(11))
            // For each symbol, occurrences are taken in i.F order and added as single-character
            // ranges until the first one whose character satisfies i.I. That occurrence and all
            // later ones are skipped for this symbol.
            for (symbol in symbols) {
                for (position in i.F(code, symbol as String)) {
                    if (!i.I(code[position])) {
                        symbolRanges.add(IntRange(position, position + 1))
                        continue
                    }
                    break
                }
            }
            val symbolSet = symbolRanges.toSet()

            val keywordRanges = LinkedHashSet<IntRange>()
            val separators = SyntaxRules.separators.toTypedArray()
            // Words come from splitting on every separator, ignoring case. They then pass
            // TokenFunctions 3 to 5 and the SetPredicates built with keywords, and toSet keeps
            // each distinct word once so it is searched only once.
            val words = code.split(*separators, ignoreCase = true).asSequence()
                .filter(TokenFunctions(3))
                .map(TokenFunctions(4))
                .map(TokenFunctions(5))
                .filter(SetPredicates(24, keywords))
                .toSet()
            for (candidate in words) {
                val word = candidate as String
                // Occurrences inside any comment or string range are dropped first; the
                // containment test includes both bounds.
                val positions = i.F(code, word).filter { position ->
                    ignoredRanges.none { position <= it.last && it.first <= position }
                }
                // Skip matches that are part of a longer identifier
                val standalone = positions.filter { position ->
                    if (position != code.lastIndex && code.length != word.length) {
                        // The neighbour reads are clamped to the code's bounds. A match counts as
                        // embedded when the previous character is a letter, or the next is a
                        // digit, or the next is a letter other than the code's final character. At
                        // position 0 only the next character is checked. A match at the last
                        // index, or a word as long as the code, is kept unchecked.
                        val before = code[max(position - 1, 0)]
                        val after = code[min(word.length + position, code.lastIndex)]
                        // For "int x", the word in at 0 is followed by t and dropped; in "a in b",
                        // it sits at 2 between spaces and is kept.
                        val embedded = if (position == 0) {
                            after.isDigit() || after.isLetter()
                        } else {
                            before.isLetter() || after.isDigit() || after != code.last() && after.isLetter()
                        }
                        !embedded
                    } else {
                        true
                    }
                }
                for (position in standalone) {
                    // A keyword range runs from the match start to start plus word length, for
                    // example 2..4 for in at 2.
                    keywordRanges.add(IntRange(position, word.length + position))
                }
            }

            // seenNumbers collects numbers whose occurrences were all accepted. The sequence below
            // is lazy, so the filterNot predicate built with this set sees entries added while the
            // loop is running.
            val seenNumbers = LinkedHashSet<String>()
            val numberRanges = LinkedHashSet<IntRange>()
            // Dots are left out of the separators so that 3.14 stays one candidate instead of
            // splitting into 3 and 14.
            val numberSeparators = SyntaxRules.separators.filter { it != "." }.toTypedArray()
            val numberCandidates = code.split(*numberSeparators).asSequence()
                .filterNot(SetPredicates(25, seenNumbers))
                .filter(TokenFunctions(6))
                .filter(TokenFunctions(7))
            for (number in numberCandidates) {
                // The first occurrence that is not bounded by separators ends the loop for this
                // number, and the number is not added to seenNumbers. Ranges from earlier
                // occurrences remain.
                val positions = i.F(code, number).iterator()
                while (true) {
                    if (!positions.hasNext()) {
                        seenNumbers.add(number)
                        break
                    }
                    val position = positions.next()
                    val end = number.length + position
                    // An end at or past code.lastIndex counts as a boundary; otherwise the
                    // character at end must itself be a separator. The start check accepts
                    // position 0, and otherwise needs the preceding character to be a separator.
                    val endsAtSeparator = if (end >= code.lastIndex) {
                        true
                    } else {
                        val next = code.getOrNull(end)
                        if (next != null) SyntaxRules.separators.contains(next.toString()) else false
                    }
                    if (!endsAtSeparator) {
                        break
                    }
                    val startsAtSeparator = if (position >= 0) {
                        if (position == 0) {
                            true
                        } else {
                            val previous = code.getOrNull(max(position - 1, 0))
                            if (previous != null) SyntaxRules.separators.contains(previous.toString()) else false
                        }
                    } else {
                        false
                    }
                    if (!startsAtSeparator) {
                        break
                    }
                    // The length is derived from the lowercased text rather than taken from
                    // number.length. Hex starts at 2 and adds each following digit or hexDigits
                    // member until the first other character. Binary does the same with 0 and 1,
                    // so 0b101 gives 2 + 3 = 5. The binary test uses contains, but the scan always
                    // skips the first two characters.
                    val lower = number.lowercase(Locale.ROOT)
                    val letters = lower.filter { it.isLetter() }
                    var length: Int
                    if (lower.startsWith("0x")) {
                        length = 2
                        for (ch in lower.substring(2)) {
                            if (!(ch.isDigit() || NumberChars.hexDigits.contains(ch))) {
                                break
                            }
                            length++
                        }
                    } else if (lower.contains("0b")) {
                        length = 2
                        for (ch in lower.substring(2)) {
                            if (!(ch == '0' || ch == '1')) {
                                break
                            }
                            length++
                        }
                    } else if (NumberChars.suffixes.any { letters.contains(it) }) {
                        // When a suffix letter is present, the length is the digit count, plus one
                        // for the suffix, plus the decimal-point and exponent characters. One more
                        // is added when e+ appears, to cover the plus sign.
                        length = lower.count { it.isDigit() } + 1 +
                            lower.count { NumberChars.decimalPoints.contains(it) } +
                            lower.count { NumberChars.exponents.contains(it) }
                        if (lower.contains("e+")) {
                            length++
                        }
                    } else {
                        // Otherwise only digits and members of the decimal-point, suffix and
                        // exponent sets are counted; any other character adds nothing.
                        length = lower.filter {
                            it.isDigit() || (NumberChars.decimalPoints.contains(it) ||
                                NumberChars.suffixes.contains(it) || NumberChars.exponents.contains(it))
                        }.length
                    }
                    // The range is position..position+length, ending one past the last counted
                    // character.
                    numberRanges.add(IntRange(position, length + position))
                }
            }
            val numbers = numberRanges.toSet()

            // Annotations are highlighted from their '@' onwards
            val excluded = emptyList<Any>()
            val annotationRanges = LinkedHashSet<IntRange>()
            val annotationSeparators = SyntaxRules.separators.toTypedArray()
            // Annotation candidates come from the same separator split, filtered by TokenFunctions
            // 1 and 2 and by ListFilters built with an empty list.
            val annotations = code.split(*annotationSeparators).asSequence()
                .filter(TokenFunctions(1))
                .filter(ListFilters(excluded, 1))
                .filter(TokenFunctions(2))
            for (annotation in annotations) {
                for (position in i.F(code, annotation)) {
                    val atIndex = annotation.indexOf('@')
                    val start = position + atIndex
                    // start - atIndex cancels the offset, so the range runs from the '@' to
                    // position + annotation.length. A token @Test at 10 gives 10..15, and x@Foo at
                    // 10 gives 11..15.
                    val end = annotation.length + start - atIndex
                    annotationRanges.add(IntRange(start, end))
                }
            }
            val annotationSet = annotationRanges.toSet()
            // keywordRanges and stringRanges are passed as the LinkedHashSets built above; the
            // other kinds are passed as toSet copies.
            return HighlightResult(
                operators, symbolSet, keywordRanges, stringRanges, numbers, lineComments,
                blockComments, annotationSet, false
            )
        }

        /**
         * Asks the call from response.b() for a body of type ByteReadChannel. It passes the KClass
         * and, when typeOf succeeds, the full KType; a Throwable from typeOf becomes null type
         * information. A body of any other type fails the cast with ClassCastException.
         */
        @JvmStatic
        suspend fun bodyAsChannel(response: y7.b_2): ByteReadChannel {
            val call = response.b()
            val type = try {
                typeOf<ByteReadChannel>()
            } catch (e: Throwable) {
                null
            }
            val body = call.b(N7.a_2(ByteReadChannel::class, type))
            return body as ByteReadChannel
        }

        /**
         * Decodes with the charset that l_2.u finds in the response's content type.
         * fallbackCharset is used when there is no content type or when l_2.u returns null. The
         * body is fetched as a Source with the same typeOf fallback as bodyAsChannel, then passed
         * with a new decoder and Int.MAX_VALUE to H9.n_2.n.
         */
        @JvmStatic
        suspend fun bodyAsText(response: y7.b_2, fallbackCharset: Charset): String {
            val contentType = m2.c_2.o(response)
            val charset = if (contentType != null) l_2.u(contentType) else null
            val decoder = (charset ?: fallbackCharset).newDecoder()
            val call = response.b()
            val type = try {
                typeOf<Source>()
            } catch (e: Throwable) {
                null
            }
            val body = call.b(N7.a_2(Source::class, type))
            val source = body as Source
            return H9.n_2.n(decoder, source, Int.MAX_VALUE)
        }

        /**
         * Binds a Boolean preference to the store's dataStore and scope under key. The default
         * appears twice: boxed directly, and inside the B7.a_2 provider built from the default, 1
         * and the store.
         */
        @JvmStatic
        fun booleanSetting(store: AppSettings, name: String, key: String, defaultValue: Boolean): Setting {
            val boxedDefault: Boolean? = defaultValue
            val defaultProvider = B7.a_2(defaultValue, 1, store)
            val scope = store.scope
            val dataStore = store.dataStore
            return Setting(name, dataStore, scope, key, boxedDefault, defaultProvider)
        }

        // Shifts the block left by one bit and folds the top bit back in with 0x87
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // Only 16-byte arrays are accepted; any other length throws IllegalArgumentException.
            if (value.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            // Each byte is shifted left with its low bit cleared. For indexes 0..14, the top bit
            // of the next byte is then ORed in, so bits move one place toward index 0 across byte
            // boundaries. For example, 0x01 at index 15 becomes 0x02 when value[0] is below 0x80.
            val result = ByteArray(16)
            for (index in 0 until 16) {
                val shifted = (value[index].toInt() shl 1 and 0xfe).toByte()
                result[index] = shifted
                if (index < 15) {
                    result[index] = ((value[index + 1].toInt() shr 7 and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            // value[0].toInt() is sign-extended, so shr 7 gives -1 when its top bit is set and 0
            // otherwise; masking with 0x87 yields 0x87 or 0. For value[0] = 0x80 with every other
            // byte zero, all shifted bytes are 0 and result[15] becomes 0x87.
            result[15] = ((value[0].toInt() shr 7 and 0x87) xor last.toInt()).toByte()
            return result
        }

        /**
         * Returns the token string of the newest usable session cookie for the project, or null.
         * The header is split on "; " and each part goes to HttpCookie.parse; parts it rejects are
         * skipped, as are values SessionToken throws on. A null header, no cookie with the name,
         * or no token for projectId all give null.
         */
        @JvmStatic
        fun findSessionToken(cookieHeader: String?, projectId: String, name: String): String? {
            val cookies = ArrayList<HttpCookie>()
            if (cookieHeader != null) {
                for (part in cookieHeader.split("; ")) {
                    try {
                        cookies.addAll(HttpCookie.parse(part))
                    } catch (e: Exception) {
                    }
                }
            }
            // Names are compared exactly, so case matters, and several cookies with the same name
            // all become candidates.
            val matching = cookies.filter { it.name == name }
            val tokens = ArrayList<SessionToken>()
            for (cookie in matching) {
                var token: SessionToken? = null
                try {
                    token = SessionToken(cookie.value)
                } catch (e: Exception) {
                }
                if (token != null) {
                    tokens.add(token)
                }
            }
            // Newest token of the project wins
            val newest = tokens.filter { it.projectId == projectId }.maxByOrNull { it.timestamp }
            // maxByOrNull keeps the first of several equally new tokens, so on a timestamp tie the
            // earlier cookie in the header wins.
            return newest?.token
        }

        /**
         * Returns the Java class behind a KClass; a KClass that is not a
         * ClassBasedDeclarationContainer throws ClassCastException. For Int::class, the result is
         * the primitive int class.
         */
        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Like getJavaClass, but a primitive class is mapped by name to its wrapper, for example
         * int to java.lang.Integer and void to java.lang.Void. Non-primitive classes, and any
         * unlisted primitive name, come back unchanged.
         */
        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val cls = (kClass as ClassBasedDeclarationContainer).jClass
            if (!cls.isPrimitive) {
                return cls
            }
            when (cls.name) {
                "double" -> return java.lang.Double::class.java
                "int" -> return java.lang.Integer::class.java
                "byte" -> return java.lang.Byte::class.java
                "char" -> return java.lang.Character::class.java
                "long" -> return java.lang.Long::class.java
                "void" -> return java.lang.Void::class.java
                "boolean" -> return java.lang.Boolean::class.java
                "float" -> return java.lang.Float::class.java
                "short" -> return java.lang.Short::class.java
                else -> return cls
            }
        }

        @JvmStatic
        fun getRequest(response: y7.b_2): w7.b_2 {
            // Returns d() of the object that response.b() returns.
            return response.b().d()
        }

        /**
         * Wraps the modifier through b0.a_2.b with an f_2 built from the state. horizontalScroll
         * and verticalScroll differ only in the last Boolean: false here, true there.
         */
        @JvmStatic
        fun horizontalScroll(modifier: s_2, state: D0_2): s_2 {
            return b0.a_2.b(modifier, androidx.compose.foundation.f_2(state, false, null, true, false))
        }

        @JvmStatic
        fun parseCacheControl(headers: Y8.v_2): Y8.h_2 {
            val size = headers.size
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // The -1 start values remain when a directive never appears. Z8.d_2.y receives -1 as
            // its first argument for the same directives, and Int.MAX_VALUE for max-stale.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (index in 0 until size) {
                val name = headers.g(index)
                val value = headers.r(index)
                // Names are matched case-insensitively; headers other than these two skip the
                // directive loop.
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else {
                    if (!name.equals("Pragma", ignoreCase = true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }
                // Each pass reads one directive, whose name runs to the next '=', ',' or ';' and
                // is trimmed. For "max-age=60, no-cache", the first pass reads max-age with 60 and
                // leaves pos on the comma. The second pass sees the comma at once, reads an empty
                // name that matches nothing, and steps past it. The third reads no-cache.
                var pos = 0
                while (pos < value.length) {
                    var tokenEnd = pos
                    while (true) {
                        if (tokenEnd >= value.length) {
                            tokenEnd = value.length
                            break
                        }
                        if ("=,;".contains(value[tokenEnd])) {
                            break
                        }
                        tokenEnd++
                    }
                    val directive = value.substring(pos, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        // After '=', spaces and tabs are skipped; a parameter that starts at the
                        // very end of the value becomes an empty string.
                        var parameterStart = tokenEnd + 1
                        while (true) {
                            if (parameterStart >= value.length) {
                                parameterStart = value.length
                                break
                            }
                            val c = value[parameterStart]
                            if (c != ' ' && c != '\t') {
                                break
                            }
                            parameterStart++
                        }
                        if (parameterStart < value.length && value[parameterStart] == '"') {
                            // A quoted value runs to the next '"' or the end, so it may contain ',' or ';'.
                            val quotedStart = parameterStart + 1
                            val quotedEnd = value.indexOf('"', quotedStart).let { if (it == -1) value.length else it }
                            parameter = value.substring(quotedStart, quotedEnd)
                            // pos jumps past the closing quote; when no quote closes the value,
                            // pos lands one past the end and the outer loop stops.
                            pos = quotedEnd + 1
                        } else {
                            pos = parameterStart
                            while (true) {
                                if (pos >= value.length) {
                                    pos = value.length
                                    break
                                }
                                if (",;".contains(value[pos])) {
                                    break
                                }
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    } else {
                        // A directive without '=' has a null parameter, and pos steps over the ','
                        // or ';' that ended it.
                        pos = tokenEnd + 1
                        parameter = null
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = Z8.d_2.y(-1, parameter)
                        "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = Z8.d_2.y(-1, parameter)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) ->
                            maxStaleSeconds = Z8.d_2.y(Int.MAX_VALUE, parameter)
                        "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = Z8.d_2.y(-1, parameter)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            val resolvedHeaderValue = if (!canUseHeaderValue) null else headerValue
            return Y8.h_2(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, resolvedHeaderValue
            )
        }

        // Parses the text of the node's inner child again and appends the result as a block
        @JvmStatic
        fun appendNestedBlock(node: q9.a_2, generator: MarkdownGenerator) {
            // Only the first child whose a equals p9.c_2.v is used; without one the function adds
            // nothing.
            val child = node.a().firstOrNull { (it as q9.a_2).a == p9.c_2.v } as q9.a_2?
            if (child != null) {
                val text = generator.nodeText(child)
                val parser = generator.parser
                val root = p9.a_2.a
                // The child's text is parsed from scratch. A fresh A9.i holder collects
                // productions, and the marker processor comes from parser.a.q().a bound to that
                // holder; startOffset is the holder's b before parsing.
                val productionHolder = A9.i()
                val markerProcessor = parser.a.q().a(productionHolder) as c_2
                val startOffset = productionHolder.b
                // position walks the text: c is the current offset, b the indent and d the line.
                // The loop runs until position becomes null.
                var position = q7.c_2(text).d as A9.c_2?
                while (position != null) {
                    val offset = position.c
                    productionHolder.b = offset
                    val markers = markerProcessor.d
                    val indent = position.b
                    val line = position.d
                    // At indent -1, h is rebuilt from the top constraints b and the constraints
                    // that e computes for this position. Otherwise h.b is refreshed only when the
                    // indent equals H9.n_2.B for h.b on this line, and it is kept as is when
                    // a(position) returns null.
                    if (indent == -1) {
                        val constraints = (markerProcessor.e as B9.e_2).b(position)
                        val topConstraints = markerProcessor.b
                        markerProcessor.h = A9.f_2(topConstraints, constraints, markers)
                    } else {
                        val nextConstraints = markerProcessor.h.b
                        if (indent == H9.n_2.B(nextConstraints, line)) {
                            val current = markerProcessor.h.b
                            var updated = (current as B9.e_2).a(position)
                            if (updated == null) {
                                updated = markerProcessor.h.b
                            }
                            markerProcessor.h = A9.f_2(current, updated, markers)
                        }
                    }
                    var processed: Boolean
                    // Open markers are revisited only once the offset reaches f, the value set at
                    // the end of an earlier processed step; before that, the step starts as not
                    // processed.
                    if (offset >= markerProcessor.f) {
                        // Markers are visited from last to first. A block gets e when it has a
                        // pending d and its c differs from the offset. It gets d when c is -1 or
                        // ahead, or when c is behind and f(position) is false. Otherwise its
                        // stored or freshly computed result applies. A removal calls d(), and
                        // CANCEL stops the walk.
                        var index = markers.size
                        while (index > 0) {
                            index--
                            if (index < markers.size) {
                                val block = markers[index] as C9.i
                                val currentConstraints = markerProcessor.h.a
                                val nextOffset = block.c
                                val result: C9.h_2
                                if (nextOffset != offset && block.d != null) {
                                    result = C9.h_2.e
                                } else if (nextOffset != -1 && nextOffset <= offset) {
                                    if (nextOffset < offset && !block.f(position)) {
                                        result = C9.h_2.d
                                    } else {
                                        result = block.d ?: block.d(position, currentConstraints)
                                    }
                                } else {
                                    result = C9.h_2.d
                                }
                                if (result != C9.h_2.d) {
                                    markerProcessor.a(index, result.a)
                                    if (block.a(result.b)) {
                                        markers.removeAt(index)
                                        markerProcessor.d()
                                    }
                                    if (result.c == C9.g_2.CANCEL) {
                                        break
                                    }
                                }
                            }
                        }
                        processed = true
                    } else {
                        processed = false
                    }
                    // A new block may open only when the indent equals B for h.a on this line and
                    // the last marker is absent or its b() is true.
                    val currentConstraints = markerProcessor.h.a
                    val atBlockStart = indent == H9.n_2.B(currentConstraints, line)
                    val holder = markerProcessor.a
                    if (atBlockStart) {
                        val lastBlock = markers.lastOrNull() as C9.i?
                        if (lastBlock == null || lastBlock.b()) {
                            val newBlocks: List<*>
                            if (indent != -1) {
                                val constraints = markerProcessor.h.a
                                if (indent != H9.n_2.B(constraints, line)) {
                                    throw B7.J_2("", 0)
                                }
                                var created: List<*>? = null
                                // Providers are tried in order, and the first non-empty list wins.
                                // If none returns one, a D9.h_2 is created only when the indent
                                // reaches B for h.b and position.a() is not null. At indent -1,
                                // the processor's c list is used instead.
                                for (provider in markerProcessor.b()) {
                                    val candidates = (provider as C9.j_2).b(position, holder, markerProcessor.h)
                                    if (!candidates.isEmpty()) {
                                        created = candidates
                                        break
                                    }
                                }
                                if (created == null) {
                                    created = if (indent >= H9.n_2.B(markerProcessor.h.b, line) && position.a() != null) {
                                        listOf(D9.h_2(markerProcessor.h.a, A9.h_2(holder), markerProcessor.g))
                                    } else {
                                        emptyList<Any>()
                                    }
                                }
                                newBlocks = created
                            } else {
                                newBlocks = markerProcessor.c
                            }
                            // Each new block is pushed last, d() runs after each push, and the
                            // step counts as processed.
                            for (newBlock in newBlocks) {
                                markers.add(newBlock as C9.i)
                                markerProcessor.d()
                                processed = true
                            }
                        }
                    }
                    // f becomes the offset of the next revisit. That is offset + 1 when the last
                    // block has a pending d; otherwise it is that block's c, refreshed through
                    // c(position) when c is not ahead of the offset. With no markers, position.d()
                    // decides. A result of -1 becomes Int.MAX_VALUE.
                    if (processed) {
                        val lastBlock = markers.lastOrNull() as C9.i?
                        var nextOffset: Int
                        if (lastBlock != null) {
                            if (lastBlock.d != null) {
                                nextOffset = offset + 1
                            } else {
                                val blockOffset = lastBlock.c
                                if (blockOffset != -1 && blockOffset <= offset) {
                                    lastBlock.c = lastBlock.c(position)
                                }
                                nextOffset = lastBlock.c
                            }
                        } else {
                            nextOffset = position.d()
                        }
                        if (nextOffset == -1) {
                            nextOffset = Int.MAX_VALUE
                        }
                        markerProcessor.f = nextOffset
                    }
                    // When the indent is -1 or equals B for h.a, and h.b needs more indentation,
                    // the position moves forward by the difference and the loop continues.
                    // c(position, holder, h.b) runs first only for a real indent where h.b's g()
                    // is not above e's g().
                    if (indent == -1 || indent == H9.n_2.B(markerProcessor.h.a, line)) {
                        val shift = H9.n_2.B(markerProcessor.h.b, line) - indent
                        if (shift > 0) {
                            if (indent != -1 &&
                                (markerProcessor.h.b as B9.e_2).g() <= (markerProcessor.e as B9.e_2).g()
                            ) {
                                markerProcessor.c(position, holder, markerProcessor.h.b)
                            }
                            position = position.f(shift)
                            continue
                        }
                    }
                    // Otherwise the position advances by f - offset, straight to the next revisit
                    // offset.
                    position = position.f(markerProcessor.f - offset)
                }
                // After the last line, the holder's b is set to text.length and the processor
                // receives a(-1, DEFAULT). A p9.a_2.a node spanning startOffset..endOffset is then
                // appended to the productions before the tree is built.
                productionHolder.b = text.length
                markerProcessor.a(-1, C9.f_2.DEFAULT)
                val nodes = productionHolder.a
                val endOffset = productionHolder.b
                nodes.add(F9.d_2(IntRange(startOffset, endOffset), root))
                val nodeBuilder = A9.d_2(parser, text)
                val tree = A9.j_2(nodeBuilder).l(nodes)
                // A separate MarkdownGenerator over the nested text collects the blocks. The
                // caller's generator only receives the final wrapper in its blocks list.
                val blocks = MarkdownGenerator(parser, text).collectBlocks(tree)
                // Nothing is appended when no blocks were collected. If node.a is p9.a_2.w the
                // wrapper is a PrimaryBlock, otherwise a SecondaryBlock; either one holds the
                // nested text and its blocks.
                Pair(blocks, text).takeUnless { blocks.isEmpty() }?.let { (items, source) ->
                    val type = node.a
                    val block = if (type == p9.a_2.w) {
                        PrimaryBlock(source, items as List<*>)
                    } else {
                        SecondaryBlock(source, items as List<*>)
                    }
                    generator.blocks.add(block)
                }
            }
        }

        /**
         * Reads the whole file in the charset r8.a_2.b. use closes the reader, and with it the
         * stream, on both return and exception; a missing file throws the IOException from
         * FileInputStream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readText(file: File): String {
            val charset = r8.a_2.b
            return InputStreamReader(FileInputStream(file), charset).use { reader -> i.P(reader) }
        }

        /**
         * Creates t.y0_2(0) once, or again whenever composer.d(0) returns true, and passes it with
         * no inputs and the D0_2.i saver to r0.c_2.l0. DropdownMenu uses this function for its
         * default scroll state.
         */
        @JvmStatic
        fun rememberScrollState(composer: m_2): D0_2 {
            val inputs = arrayOfNulls<Any>(0)
            val saver = D0_2.i
            val invalid = (composer as q_2).d(0)
            val composerImpl = composer
            var initial = composerImpl.M()
            if (invalid || initial === P.l_2.a) {
                initial = t.y0_2(0)
                composerImpl.g0(initial)
            }
            @Suppress("UNCHECKED_CAST")
            return r0.c_2.l0(inputs, saver, initial as () -> Any?, composerImpl, 0, 4) as D0_2
        }

        /**
         * Returns a cached L built from the font family resolver, density and layout direction
         * read through E0_2 locals, with 8 passed to both d and L.
         */
        @JvmStatic
        fun rememberTextMeasurer(composer: m_2): L {
            val fontFamilyResolverLocal = E0_2.i
            val composerImpl = composer as q_2
            val fontFamilyResolver = composerImpl.k(fontFamilyResolverLocal) as N0.j_2
            val density = composerImpl.k(E0_2.f) as U0.b_2
            val layoutDirection = composerImpl.k(E0_2.l) as U0.k_2
            // Boolean or does not short-circuit, so f runs for all three values and d(8) runs even
            // when an earlier check is already true. Any true result replaces the cached L.
            val invalid = composerImpl.f(fontFamilyResolver) or composerImpl.f(density) or
                composerImpl.f(layoutDirection) or composerImpl.d(8)
            var measurer = composerImpl.M()
            if (invalid || measurer === P.l_2.a) {
                measurer = L(fontFamilyResolver, density, layoutDirection, 8)
                composerImpl.g0(measurer)
            }
            return measurer as L
        }

        /**
         * Only CFileImpl values convert: any other CFile throws ClassCastException, and one with
         * isContentUri set throws IllegalStateException.
         */
        @JvmStatic
        fun asFile(file: CFile): File {
            val ref = file as CFileImpl
            if (ref.isContentUri) {
                throw IllegalStateException("Cannot convert content uri CFile to File!")
            }
            return ref.getFile()
        }

        /**
         * Plays one 25 ms one-shot at amplitude 30, out of the 1..255 range, through the default
         * vibrator, and does nothing when the device has no vibrator. From API level 31 the
         * vibrator comes from VibratorManager; earlier levels use the vibrator service. A Haptics
         * other than AndroidHaptics throws ClassCastException.
         */
        @JvmStatic
        fun vibrate(haptics: Haptics) {
            val androidHaptics = haptics as AndroidHaptics
            val sdkInt = Build.VERSION.SDK_INT
            val context = androidHaptics.context
            if (sdkInt >= 31) {
                val systemService = context.getSystemService("vibrator_manager")
                val defaultVibrator = (systemService as VibratorManager).defaultVibrator
                if (defaultVibrator.hasVibrator()) {
                    defaultVibrator.vibrate(VibrationEffect.createOneShot(25L, 30))
                }
            } else {
                val systemService = context.getSystemService("vibrator")
                val vibrator = systemService as Vibrator
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(25L, 30))
                }
            }
        }

        @JvmStatic
        fun verticalScroll(modifier: s_2, state: D0_2): s_2 {
            // Builds the modifier exactly like horizontalScroll, but with true as the final f_2
            // argument.
            return b0.a_2.b(modifier, androidx.compose.foundation.f_2(state, false, null, true, true))
        }

        /**
         * Writes the whole buffer, from index 0 for buffer.size bytes, through the sink's s; an
         * empty buffer passes a length of 0.
         */
        @JvmStatic
        fun writeFully(sink: N8.a_2, buffer: ByteArray) {
            val length = buffer.size
            sink.s(buffer, 0, length)
        }
    }
}
