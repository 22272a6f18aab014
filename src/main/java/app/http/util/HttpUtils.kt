package app.http.util

import A.u0_2
import A0.g0_2
import C.j_2
import I0.N_2
import K.H_2
import K.I_2
import K.J_2
import K.b1_2
import K.c1_2
import K.m2_2
import M5.M3_2
import M5.t2_2
import P.m_2
import P.q_2
import S6.t_2
import U8.t0_2
import Y8.D_2
import Y8.v_2
import Y8.x_2
import android.content.Context
import android.text.InputFilter
import b0.p_2
import b0.r_2
import b0.s_2
import com.google.firebase.messaging.y_2
import com.launchdarkly.sdk.android.F_2
import com.quavivan.chat.ui.component.agents.AgentLayoutHelper
import app.logging.AppLog
import co.touchlab.kermit.Logger as KMPLogger
import app.di3.x1_2
import i0.V_2
import i0.X_2
import app.auth2.T_2
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import java.net.ProtocolException
import java.util.TreeSet
import m9.A_2
import org.kodein.type.generic
import s.H0_2
import t.c0_2
import t.d0_2
import t.n0_2
import app.preferences.C_2
import x.l_2
import y.l0_2
import y8.j0_2
import z0.n_2
import z0.o_2

abstract class HttpUtils {
    companion object {

        @JvmField
        var ArrowBackIcon: o0.f_2? = null

        // Whitespace, NUL or a character the markdown lookup treats as blank.
        @JvmStatic
        fun isBlankAt(info: A9.h_2, index: Int): Boolean {
            val ch = info.d(index)
            return ch == '\u0000' || Character.isSpaceChar(ch) || R9.i.I(ch)
        }

        @JvmStatic
        fun md5Url(url: x_2): String = F_2.j(url.i).c("MD5").e()

        @JvmStatic
        fun parseStatusLine(statusLine: String): u0_2 {
            var protocol = D_2.HTTP_1_0
            val codeStart: Int
            // Only the prefixes "HTTP/1." and "ICY " are accepted, and ICY keeps HTTP_1_0. For
            // example, "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and "OK", and "ICY 200 OK" gives
            // HTTP_1_0, 200 and "OK".
            if (statusLine.startsWith("HTTP/1.")) {
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Subtracting '0' gives the digit after "HTTP/1.". Any value other than 0 or 1 is
                // rejected.
                val httpMinorVersion = statusLine[7] - '0'
                codeStart = 9
                if (httpMinorVersion != 0) {
                    if (httpMinorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = D_2.HTTP_1_1
                }
            } else if (statusLine.startsWith("ICY ")) {
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The code is exactly three characters, starting at index 9 for HTTP and 4 for ICY.
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code = try {
                statusLine.substring(codeStart, codeEnd).toInt()
            } catch (_: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val message: String
            // A message must be separated from the code by a space. "HTTP/1.1 200" alone yields an
            // empty message.
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return u0_2(protocol, code, message)
        }

        @JvmStatic
        fun parseSegments(node: q9.a_2, generator: T6.d_2) {
            val markupNode = node.a().find { it.a == p9.a_2.q }
            val markup = if (markupNode != null) {
                val builder = generator.e(markupNode, true)
                val children = markupNode.a()
                // Skips the first and last child. With fewer than three children nothing is added.
                for (i in 1 until children.lastIndex) {
                    builder.l(children[i], 1)
                }
                builder.c()
                // An empty result becomes null.
                builder.b.ifEmpty { null }
            } else {
                null
            }

            var tabbedString: Pair<String, List<*>>? = null
            val tabbed = node.a().find { it.a == p9.a_2.n }
            if (tabbed != null) {
                val str = generator.j(tabbed)
                val items = if (generator.e) {
                    listOf(S6.D_2(str, str))
                } else {
                    val builder = generator.d(str, true)
                    val children = tabbed.a()
                    for (i in 1 until children.lastIndex) {
                        builder.l(children[i], 1)
                    }
                    builder.c()
                    builder.b
                }
                tabbedString = Pair(str, items)
            }
            // A segment is added only when the tabbed node exists and yields at least one item.
            if (tabbedString != null && tabbedString.second.isNotEmpty()) {
                generator.b.add(t_2(generator.j(node), tabbedString.first, tabbedString.second, markup))
            }
        }

        // Reads the whole source into a new buffer and closes the source afterwards.
        @JvmStatic
        suspend fun invokeSuspend(source: p2.e_2): m9.g_2 {
            val buffer = m9.g_2(0)
            source.use { m2.g_2.G(it.a, buffer) }
            return buffer
        }

        @JvmStatic
        fun readInt(source: A_2): Int {
            try {
                val result = source.a()
                val rest = source.x(Long.MAX_VALUE)
                // The value must lie in 0..Int.MAX_VALUE and nothing may follow it. For example,
                // -1 and 2147483648 both fail, as does a value with trailing text.
                if (result < 0L || result > Int.MAX_VALUE || rest.isNotEmpty()) {
                    throw IOException("expected an int but was \"$result$rest\"")
                }
                return result.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        @JvmStatic
        suspend fun collectWithMode(node: n_2, rect: h0.d_2) {
            if ((node as r_2).a.m) {
                val coordinates = o_2.e(node)
                val parent: C.a_2? = if (!(node as r_2).a.m) {
                    null
                } else {
                    (H9.n_2.u(node, C.i.p) as C.a_2?) ?: j_2(node)
                }
                parent?.x(coordinates, A0.t_2(4, rect, coordinates))
            }
        }

        // References the shared String serializer instance.
        @JvmStatic
        fun String.Companion.loadStringSerializer() {
            t0_2.a
        }

        @JvmStatic
        fun getActivityAnimationResource(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // Returns -1 when the attribute has no resource in that style.
            val resourceId = array.getResourceId(0, -1)
            // The array is recycled after the value is read and before returning.
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun buildHeaderInfo(m3: M3_2, s1: String?): P5.c_2 {
            val matches = m3.b.a.filterIsInstance<t2_2>()
            val headers = matches.flatMap { it.a.a }
            // Falls back to "" when no t2_2 entry has headers. A non-String first value fails the
            // cast.
            val real = headers.firstOrNull() as String? ?: ""
            val hostPort = s1?.trim()?.toString() ?: ""
            return P5.c_2(F_2.o().toString(), m3.a.b, hostPort, false, real)
        }

        @JvmStatic
        fun toTypeInfo(info: I6.a_2): N7.a_2 {
            // Fails when the reified type is missing.
            val reifiedType = info.b as Type
            return N7.a_2(info.a, info.c)
        }

        /**
         * Returns the header names listed in the `Vary` headers.
         *
         * Vary: Accept-Language, Accept-Encoding
         * becomes
         * ["Accept-Language", "Accept-Encoding"]
         */
        @JvmStatic
        fun varyFields(headers: v_2): Set<String> {
            var result: MutableSet<String>? = null
            for (i in 0 until headers.size) {
                if ("Vary".equals(headers.g(i), ignoreCase = true)) {
                    val value = headers.r(i)
                    if (result == null) {
                        // The set is case-insensitive, so "Accept-Encoding" and "accept-encoding"
                        // count once, and values from several Vary headers are merged. It is
                        // created only once a Vary header is seen; with none, emptySet() is
                        // returned.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
            }
            return result ?: emptySet()
        }

        // Decodes a zigzag-encoded value.
        @JvmStatic
        fun zigzagDecodeInt(value: Int): Int = (value ushr 1) xor -(value and 1)

        /**
         * Same mapping as the Int version: 0→0, 1→-1, 2→1, 3→-2.
         */
        @JvmStatic
        fun zigzagDecodeLong(value: Long): Long = (value ushr 1) xor -(1L and value)

        @JvmStatic
        fun ActionButton(
            onClick: k8.a_2,
            modifier: s_2?,
            enabled: Boolean,
            interactionSource: l_2?,
            elevation: J_2?,
            shape: V_2?,
            border: t.w_2?,
            colors: K.F_2,
            contentPadding: l0_2?,
            content: k8.o_2,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.Y(-2116133464)
            // Bit flags recording which arguments changed since the previous composition.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.f(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.g(enabled)) 256 else 128
            }
            val interactionDefault = defaults and 8
            var source = interactionSource
            if (interactionDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.f(interactionSource)) 2048 else 1024
            }
            var buttonElevation = elevation
            if ((changed and 0xe000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.f(elevation)) 16384 else 8192
            }
            var buttonShape = shape
            if ((changed and 0x70000) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.f(shape)) 131072 else 65536
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composerImpl.f(border)) 1048576 else 524288
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composerImpl.f(colors)) 8388608 else 4194304
            }
            val paddingDefault = defaults and 0x100
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (composerImpl.f(contentPadding)) 67108864 else 33554432
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or if (composerImpl.h(content)) 536870912 else 268435456
            }
            var isEnabled = enabled
            val buttonModifier: s_2?
            val buttonBorder: t.w_2?
            val padding: l0_2?
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.D()) {
                composerImpl.Q()
                buttonModifier = modifier
                buttonBorder = border
                padding = contentPadding
            } else {
                composerImpl.S()
                val empty = P.l_2.a
                // When bit 0 of changed is set and B() is false, the passed values are kept as
                // they are and no defaults are computed. The elevation and shape slots are still
                // cleared if those arguments were defaulted.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.Q()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    buttonModifier = modifier
                    source = interactionSource
                    padding = contentPadding
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    buttonBorder = border
                } else {
                    buttonModifier = if (modifierDefault != 0) p_2.b else modifier
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if (interactionDefault != 0) {
                        composerImpl.X(-492369756)
                        val remembered = composerImpl.M()
                        val value = if (remembered == empty) r.Y_2.j(composerImpl) else remembered
                        composerImpl.q(false)
                        source = value as l_2
                    } else {
                        source = interactionSource
                    }
                    if ((defaults and 0x10) != 0) {
                        buttonElevation = K.x_2.b(0.0f, composerImpl, 31)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        buttonShape = (composerImpl.k(c1_2.a) as b1_2).a
                        dirty = dirty and 0x70000.inv()
                    }
                    buttonBorder = if (borderDefault != 0) null else border
                    padding = if (paddingDefault != 0) K.x_2.a else contentPadding
                }
                composerImpl.r()
                val shiftedDirty = dirty shr 6
                composerImpl.X(-2133647540)
                val contentColorValue = if (isEnabled) colors.b else colors.d
                val contentColorState = P.d_2.P(i0.w_2(contentColorValue), composerImpl)
                composerImpl.q(false)
                val semanticsModifier = G0.m_2.a(buttonModifier, false, K.l_2.c)
                composerImpl.X(-655254499)
                val backgroundValue = if (isEnabled) colors.a else colors.c
                val backgroundState = P.d_2.P(i0.w_2(backgroundValue), composerImpl)
                composerImpl.q(false)
                val background = (backgroundState.value as i0.w_2).a
                val contentColor = i0.w_2.b(1.0f, (contentColorState.value as i0.w_2).a)
                composerImpl.X(-423487151)
                val animation: s.o_2?
                if (buttonElevation == null) {
                    animation = null
                } else {
                    composerImpl.X(-1588756907)
                    composerImpl.X(-492369756)
                    var interactions = composerImpl.M()
                    // The interaction list, the collector and the animatable are each created
                    // once, stored with g0 and read back through M() later. P.l_2.a marks a slot
                    // that holds nothing yet.
                    if (interactions == empty) {
                        interactions = Z.t_2()
                        composerImpl.g0(interactions)
                    }
                    composerImpl.q(false)
                    val interactionList = interactions as Z.t_2
                    composerImpl.X(181869764)
                    val sourceChanged = composerImpl.f(source) or composerImpl.f(interactionList)
                    var collector = composerImpl.M()
                    // The collector is rebuilt whenever source or the list instance changes, so it
                    // always collects from the current source.
                    if (sourceChanged || collector == empty) {
                        collector = H_2(source, interactionList, null)
                        composerImpl.g0(collector)
                    }
                    val collectBlock = collector as k8.n_2
                    composerImpl.q(false)
                    P.d_2.f(composerImpl, source, collectBlock)
                    val lastInteraction = interactionList.lastOrNull() as x.k_2?
                    val target = if (!isEnabled) {
                        buttonElevation.c
                    } else if (lastInteraction is x.o_2) {
                        buttonElevation.b
                    } else if (lastInteraction is x.h_2) {
                        buttonElevation.d
                    } else if (lastInteraction is x.d_2) {
                        buttonElevation.e
                    } else {
                        buttonElevation.a
                    }
                    composerImpl.X(-492369756)
                    var animatable = composerImpl.M()
                    if (animatable == empty) {
                        // Created with the first target as its initial value. Later targets are
                        // animated towards by the I_2 effect keyed on target.
                        animatable = s.e_2(U0.e_2(target), H0_2.c, null, 12)
                        composerImpl.g0(animatable)
                    }
                    composerImpl.q(false)
                    val elevationAnimatable = animatable as s.e_2
                    P.d_2.f(
                        composerImpl,
                        U0.e_2(target),
                        I_2(elevationAnimatable, target, isEnabled, buttonElevation, lastInteraction, null)
                    )
                    animation = elevationAnimatable.c
                    composerImpl.q(false)
                }
                composerImpl.q(false)
                // The elevation passed on is 0f when buttonElevation is null. The flag argument
                // moves slots of dirty to the positions the callee expects. For example, the shape
                // slot 0x70000 shifted right by 6 lands at 0x1c00.
                h9.l_2.i(
                    onClick, semanticsModifier, isEnabled, buttonShape, background, contentColor, buttonBorder,
                    if (animation != null) (animation.b.value as U0.e_2).a else 0f, source,
                    X.b_2.b(7524271, composerImpl, g0_2(contentColorState, padding, content, 2)), composerImpl,
                    (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or (shiftedDirty and 0x1c00) or
                        (dirty and 0x380000) or ((dirty shl 15) and 0xe000000),
                    0
                )
            }
            // The restart lambda captures the resolved values together with the original changed
            // and defaults.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = K.z_2(
                    onClick, buttonModifier, isEnabled, source, buttonElevation, buttonShape, buttonBorder, colors,
                    padding, content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun errorResult(request: q2.h_2, throwable: Throwable): q2.b_2 {
            var drawable: c2.k_2?
            if (throwable is q2.n_2) {
                drawable = request.n.invoke(request) as c2.k_2?
                val defaults = request.t
                if (drawable == null) {
                    drawable = defaults.j.invoke(request) as c2.k_2?
                }
                if (drawable == null) {
                    drawable = request.m.invoke(request) as c2.k_2?
                    if (drawable == null) {
                        drawable = defaults.i.invoke(request) as c2.k_2?
                    }
                }
            } else {
                drawable = request.m.invoke(request) as c2.k_2?
                if (drawable == null) {
                    drawable = request.t.i.invoke(request) as c2.k_2?
                }
            }
            return q2.b_2(drawable, request, throwable)
        }

        @JvmStatic
        fun createHttpClient(engineFactory: n7.a_2, block: k8.k_2): j7.c_2 {
            val config = j7.d_2()
            block.invoke(config)
            val engineBlock = config.d
            val engineConfig = n7.g_2()
            // These are set before engineBlock runs, so the caller's block can override them.
            engineConfig.a = x1_2(25)
            engineConfig.b = x1_2(26)
            engineBlock.invoke(engineConfig)
            val engine = n7.c_2(engineConfig)
            val client = j7.c_2(engine, config)
            // The client's context must contain a v8.f0_2.a element; otherwise `!!` throws.
            val job = client.d.get(v8.f0_2.a)!!
            // Releases the engine once the client's job completes.
            (job as v8.g0_2).N(io.ktor.utils.io.A_2(6, engine))
            return client
        }

        @JvmStatic
        fun PainterImage(
            painter: n0.c_2,
            contentDescription: String?,
            modifier: s_2?,
            alignment: b0.d_2?,
            contentScale: x0.k_2?,
            alpha: Float,
            colorFilter: i0.n_2?,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.Y(1142754848)
            // Bit flags recording which arguments changed since the previous composition.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.f(contentDescription)) 32 else 16
            }
            val modifierDefault = defaults and 4
            var imageModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.f(modifier)) 256 else 128
            }
            val alignmentDefault = defaults and 8
            var imageAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.f(alignment)) 2048 else 1024
            }
            val scaleDefault = defaults and 0x10
            var imageScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composerImpl.f(contentScale)) 16384 else 8192
            }
            val alphaDefault = defaults and 0x20
            var imageAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composerImpl.c(alpha)) 131072 else 65536
            }
            val filterDefault = defaults and 0x40
            var imageFilter = colorFilter
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composerImpl.f(colorFilter)) 1048576 else 524288
            }
            // Skipping needs every masked slot to read 1 and D() to allow it.
            if ((dirty and 0x92493) == 599186 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                var semantics: s_2 = p_2.b
                if (modifierDefault != 0) {
                    imageModifier = semantics
                }
                if (alignmentDefault != 0) {
                    imageAlignment = b0.b_2.e
                }
                if (scaleDefault != 0) {
                    imageScale = x0.j_2.b
                }
                if (alphaDefault != 0) {
                    imageAlpha = 1.0f
                }
                if (filterDefault != 0) {
                    imageFilter = null
                }
                if (contentDescription != null) {
                    composerImpl.W(1040258775)
                    // Slot value 2 (32) for contentDescription rebuilds the stored semantics
                    // block; otherwise the remembered block is reused.
                    val descriptionChanged = (dirty and 0x70) == 32
                    var semanticsBlock = composerImpl.M()
                    if (descriptionChanged || semanticsBlock == P.l_2.a) {
                        semanticsBlock = B9.d_2(contentDescription, 10)
                        composerImpl.g0(semanticsBlock)
                    }
                    semantics = G0.m_2.a(semantics, false, semanticsBlock as k8.k_2)
                    composerImpl.q(false)
                } else {
                    composerImpl.W(1040398089)
                    composerImpl.q(false)
                }
                val drawModifier = androidx.compose.ui.draw.a_2.d(
                    a.a_2.l(imageModifier!!.h(semantics)), painter, imageAlignment, imageScale, imageAlpha,
                    imageFilter, 2
                )
                val measurePolicy = c0_2.a
                val keyHash = composerImpl.P_3
                val materialized = b0.a_2.d(composerImpl, drawModifier)
                val localMap = composerImpl.m()
                val factory = z0.k_2.b
                composerImpl.a0()
                // O is true while inserting. A new node is then created with factory; otherwise
                // the existing node is reused.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.j0()
                }
                P.d_2.R(composerImpl, measurePolicy, z0.k_2.f)
                P.d_2.R(composerImpl, localMap, z0.k_2.e)
                P.d_2.R(composerImpl, materialized, z0.k_2.d)
                val setKeyHash = z0.k_2.g
                // The key hash is written on insert, or when the stored value differs from
                // keyHash.
                if (composerImpl.O || composerImpl.M() != keyHash) {
                    AgentLayoutHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = d0_2(
                    painter, contentDescription, imageModifier, imageAlignment, imageScale, imageAlpha, imageFilter,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun VectorImage(
            vector: o0.f_2,
            contentDescription: String?,
            modifier: s_2?,
            contentScale: x0.k_2?,
            colorFilter: i0.n_2?,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            // Defaults are resolved here and PainterImage gets defaults 0. Alignment is always
            // b0.b_2.e and alpha is always 1.0f.
            val imageModifier = if ((defaults and 4) != 0) p_2.b else modifier
            val alignment = b0.b_2.e
            val scale = if ((defaults and 0x10) != 0) x0.j_2.b else contentScale
            val filter = if ((defaults and 0x40) != 0) null else colorFilter
            PainterImage(
                o0.b_2.b(vector, composer), contentDescription, imageModifier, alignment, scale, 1.0f, filter,
                composer, (changed and 0x70) or 8 or (changed and 0x380) or (changed and 0xe000), 0
            )
        }

        // Packs the value into the upper 32 bits; the lower half stays zero.
        @JvmStatic
        fun packIntPair(value: Int): Long = (value.toLong() shl 32) or (0L and 0xffffffffL)

        @JvmStatic
        fun listSerializer(elementSerializer: Q8.a_2): U8.d_2 = U8.d_2(elementSerializer, 0)

        @JvmStatic
        fun mapSerializer(keySerializer: Q8.a_2, valueSerializer: Q8.a_2): U8.I_2 =
            U8.I_2(keySerializer, valueSerializer, 1)

        @JvmStatic
        fun ElementText(element: a7.c_2, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.Y(1085072231)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.f(element)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                val typography = (composerImpl.k(c7.d_2.a) as W6.s_2).d
                m2_2.b(
                    element.b, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.a, composerImpl, 0, 0, 65534
                )
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = M9.v_2(changed, 5, element)
            }
        }

        @JvmStatic
        fun createParagraph(
            text: String,
            style: N_2,
            constraints: Long,
            density: U0.b_2,
            fontFamilyResolver: N0.j_2,
            spanStyles: List<*>?,
            maxLines: Int,
            defaults: Int
        ): I0.a_2 {
            // Bit 0x20 of defaults forces an empty span list. Placeholders are always empty.
            val spans = if ((defaults and 0x20) != 0) emptyList<Any?>() else spanStyles
            val placeholders = emptyList<Any?>()
            return I0.a_2(Q0.d_2(text, style, spans, placeholders, fontFamilyResolver, density), maxLines, false, constraints)
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // index must be in 0..array.size. For example, [a, b, c, d] with index 2, key k and
            // value v gives [a, b, k, v, c, d].
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index + 2, index, array.size)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        @JvmStatic
        fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the two entries at index and index + 1, which must both exist. For example,
            // [a, b, c, d] with index 0 gives [c, d].
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index, index + 2, array.size)
            return newArray
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // For example, [a, b, c] with index 1 gives [a, c].
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index, index + 1, array.size)
            return newArray
        }

        @JvmStatic
        suspend fun suspendRequest(request: k8.a_2, block: k8.n_2) {
            try {
                // An N.c_2 thrown while running ends the call normally instead of propagating.
                v8.D_2.j(N.k_2(request, block, null))
            } catch (_: N.c_2) {
            }
        }

        @JvmStatic
        suspend fun animateFloat(state: D5.g_2, target: Any?, velocity: Float) {
            state.a(target, n0_2.Default, N.f_2(state, velocity, null))
        }

        @JvmStatic
        fun computeSpacing(
            tokens: y_2,
            left: A9.h_2,
            right: A9.h_2,
            isComment: Boolean
        ): Pair<Boolean, Boolean> {
            // leftFlanking needs a non-blank next character, and that character must be a
            // non-symbol or follow a blank or symbol/delimiter character. rightFlanking mirrors
            // this from the other side.
            val leftFlanking = !isBlankAt(right, 1) &&
                (!isSymbolOrDelimiter(right, 1) || isBlankAt(left, -1) || isSymbolOrDelimiter(left, -1))
            val prev = left.d(-1)
            val start = left.j(0).b
            // rightFlanking is false whenever prev equals the character found through left.c at
            // the run's start, whatever the neighbours are.
            val rightFlanking = prev != (left.c as y_2).c(start) && !isBlankAt(left, -1) &&
                (!isSymbolOrDelimiter(left, -1) || isBlankAt(right, 1) || isSymbolOrDelimiter(right, 1))

            // With isComment the results are just the flanks. Otherwise a run that flanks both
            // sides counts before only if preceded by a symbol/delimiter, and after only if
            // followed by one.
            val spaceBefore = if (isComment) {
                leftFlanking
            } else if (leftFlanking) {
                if (rightFlanking) isSymbolOrDelimiter(left, -1) else true
            } else {
                false
            }
            val spaceAfter = if (isComment) {
                rightFlanking
            } else if (rightFlanking) {
                if (leftFlanking) isSymbolOrDelimiter(right, 1) else true
            } else {
                false
            }
            return Pair(spaceBefore, spaceAfter)
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, e: Throwable?) {
            when {
                closeable == null -> {}
                // Without a pending exception, a failure from close propagates to the caller.
                e == null -> closeable.close()
                else ->
                    try {
                        // A failure from close is attached to e as suppressed, so e remains the
                        // one reported.
                        closeable.close()
                    } catch (closeException: Throwable) {
                        e.addSuppressed(closeException)
                    }
            }
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray and a LongArray is returned as the same
            // instance. null and any other type give null.
            return when (val array = serializable) {
                is IntArray -> LongArray(array.size) { i -> array[i].toLong() }
                is LongArray -> array
                else -> null
            }
        }

        @JvmStatic
        fun getArrowBackIcon(): o0.f_2 {
            val cached = ArrowBackIcon
            // Only the first call builds the icon; later calls return the stored instance.
            if (cached != null) {
                return cached
            }
            val builder = o0.e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, true, 96)
            val fill = X_2(i0.w_2.b)
            val path = ArrayList<Any?>(32)
            path.add(o0.n_2(20.0f, 11.0f))
            path.add(o0.l_2(7.83f))
            path.add(o0.u_2(5.59f, -5.59f))
            path.add(o0.m_2(12.0f, 4.0f))
            path.add(o0.u_2(-8.0f, 8.0f))
            path.add(o0.u_2(8.0f, 8.0f))
            path.add(o0.u_2(1.41f, -1.41f))
            path.add(o0.m_2(7.83f, 13.0f))
            path.add(o0.l_2(20.0f))
            path.add(o0.z_2(-2.0f))
            path.add(o0.j_2.c)
            o0.e_2.a(builder, path, 0, fill, null, 1.0f, 0, 2, 1.0f)
            val icon = builder.b()
            ArrowBackIcon = icon
            return icon
        }

        @JvmStatic
        fun getLogger(): KMPLogger = AppLog.logger

        /** The app's logger, as getLogger gives it. */
        @JvmStatic
        fun logger(): KMPLogger = getLogger()

        val logger: KMPLogger get() = getLogger()

        @JvmStatic
        fun nullableSerializer(serializer: Q8.a_2): Q8.a_2 =
            if (!serializer.descriptor.g()) U8.c0_2(serializer) else serializer

        @JvmStatic
        suspend fun fetchCookies(
            endpoint: String,
            config: C_2,
            client: i6.s_2,
            settings: x6.a_2
        ): K5.n_2 {
            val url = (config as v6.r_2).h()
            val response = (client as T_2).l("getPelbeVelRequestCookies", endpoint) as app.auth2.Y_2
            val useCookies = ((settings as x6.l_2).n.a as j0_2).value as Boolean
            return K5.n_2(url, response, useCookies)
        }

        // Returns the 5-bit chunk starting at the given shift.
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun isIntExtreme(value: Int): Boolean = value == Int.MIN_VALUE || value == Int.MAX_VALUE

        // True for the characters '$', '^', '`' and for punctuation and symbol categories.
        @JvmStatic
        fun isSymbolOrDelimiter(info: A9.h_2, index: Int): Boolean {
            val ch = info.d(index)
            // Bit n of the mask selects Character.getType category n. Shifting by the category and
            // testing bit 0 checks membership.
            return "\$^`".contains(ch) || ((1676673024 shr Character.getType(ch)) and 1) != 0
        }
    }

    abstract fun process(tokens: y_2, tokenRange: F9.f_2, delimiters: ArrayList<Any?>, result: H.u_2)

    abstract fun scan(tokens: y_2, iterator: A9.h_2, delimiters: ArrayList<Any?>): Int

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>
}
