package resources

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.resources.strings.ResourceIndex
import com.quavivan.chat.startProgram
import java.lang.reflect.Modifier
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.decodeToImageBitmap
import org.jetbrains.compose.resources.decodeToImageVector
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Compose resources the screens read through the code's accessors. Strings come from
 * the .cvr table at the offsets the accessors give, so each one must read as its own key's entry;
 * drawables must load and decode to the picture their file holds.
 */
@RunWith(RobolectricTestRunner::class)
class ResTest {
    private val dir = "composeResources/youchat.shared.generated.resources/"

    /** key -> texts of the string entries under that key, read from the table itself. */
    private val table: Map<String, List<String>> by lazy {
        javaClass.classLoader!!.getResource(dir + "values/strings.commonMain.cvr")!!.readText().lines()
            .map { it.split('|') }.filter { it.size == 3 && it[0] == "string" }
            .groupBy({ it[1] }, { String(Base64.getDecoder().decode(it[2])) })
    }

    /**
     * Every resource the code's accessors hand out: the `Res.string.x` / `Res.drawable.x` properties,
     * the top-level and object getters of the token files, and ResourceIndex's lazy drawables.
     */
    private val accessors: List<Any> by lazy {
        val kotlinAccessors = listOf("resources.ResKt", "resources.AliasesKt", "app.resources.strings.ResKt",
            "shared.generated.resources.ResKt", "app.generated.resources.ResKt", "strings.StringTokensKt",
            "strings.StringResources", "app.resources.strings.LocaleState")
            .map { Class.forName(it) }
            .flatMap { c -> c.declaredMethods.filter { Modifier.isPublic(it.modifiers) }.map { c to it } }
            .mapNotNull { (c, m) ->
                val receiver = if (Modifier.isStatic(m.modifiers)) null else c.getField("INSTANCE").get(null)
                when {
                    m.parameterCount == 0 -> m.invoke(receiver)
                    m.parameterCount == 1 && m.parameterTypes[0].simpleName in setOf("string", "drawable") ->
                        m.invoke(receiver, m.parameterTypes[0].getField("INSTANCE").get(null))
                    else -> null
                }
            }
        val indexed = ResourceIndex::class.java.fields.filter { Modifier.isStatic(it.modifiers) }.map { it.get(null) }
        (kotlinAccessors + indexed).mapNotNull { if (it is Lazy<*>) it.value else it }
            .filter { it is StringResource || it is DrawableResource }
    }

    @Test
    fun stringsAndImagesReadTheirOwnEntries() = runBlocking {
        startProgram()
        // The Get started header on the home screen.
        assertEquals("Get started header", getString(Res.string.get_started_header))

        val strings = accessors.filterIsInstance<StringResource>()
        assertTrue(strings.size > 250)
        strings.forEach { assertTrue(it.key, getString(it) in table[it.key].orEmpty()) }

        val env = getSystemResourceEnvironment()
        // A vector drawable (Ask our agents header icon): its size and viewport are the file's.
        val sparkles = getDrawableResourceBytes(env, Res.drawable.sparkles)
        val xml = String(sparkles)
        val vector = sparkles.decodeToImageVector(Density(1f))
        assertEquals(Regex("android:width=\"(\\d+)dp\"").find(xml)!!.groupValues[1].toInt().dp, vector.defaultWidth)
        assertEquals(Regex("android:viewportHeight=\"(\\d+)\"").find(xml)!!.groupValues[1].toFloat(), vector.viewportHeight)
        assertEquals(Regex("<path").findAll(xml).count(), vector.root.size)

        // A bitmap (first onboarding picture, WebP): decoded size equals the size in its VP8 header.
        val webp = getDrawableResourceBytes(env, ResourceIndex.warmWelcome1.value)
        val bitmap = webp.decodeToImageBitmap()
        val w = (webp[26].toInt() and 0xff) or ((webp[27].toInt() and 0x3f) shl 8)
        val h = (webp[28].toInt() and 0xff) or ((webp[29].toInt() and 0x3f) shl 8)
        assertEquals(w to h, bitmap.width to bitmap.height)

        // Every drawable accessor points at a file that is there.
        accessors.filterIsInstance<DrawableResource>().forEach { assertTrue(getDrawableResourceBytes(env, it).isNotEmpty()) }
    }
}
