package markdownlocals

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.subscriptions.DefaultPlansSupplier
import markdown.SelvaRia

/** The markdown styles; reading it outside ProvideSelvaRia throws. */
@Suppress("UNCHECKED_CAST")
val LocalSelvaRia: ProvidableCompositionLocal<SelvaRia> =
    staticCompositionLocalOf(DefaultPlansSupplier(7) as () -> SelvaRia)

/** The inline contents (links, images, math) placed in markdown text, keyed by id; reading it outside ProvideInlineContent throws. */
@Suppress("UNCHECKED_CAST")
val LocalInlineContent: ProvidableCompositionLocal<Map<String, InlineTextContent>> =
    staticCompositionLocalOf(DefaultPlansSupplier(5) as () -> Map<String, InlineTextContent>)

@Composable
fun ProvideSelvaRia(selvaRia: SelvaRia, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalSelvaRia provides selvaRia, content = content)
}

@Composable
fun ProvideInlineContent(inlineContent: Map<String, InlineTextContent>, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInlineContent provides inlineContent, content = content)
}

/** Link URLs keyed by the raw link label, as parsed from the markdown text. */
val LocalCitationMap: ProvidableCompositionLocal<Map<String, String>> = staticCompositionLocalOf { emptyMap() }

/** Called with a link's label text and URL when the link is tapped. */
val LocalCitationTap: ProvidableCompositionLocal<(String, String) -> Unit> = staticCompositionLocalOf { { _, _ -> } }

/** Called with a link's label text and URL when the link is double tapped to copy it. */
val LocalLinkCopy: ProvidableCompositionLocal<(String, String) -> Unit> = staticCompositionLocalOf { { _, _ -> } }
