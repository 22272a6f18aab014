package markdown

import app.chat.AppConfig
import app.chat.Flavor
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor

/** A node of a parsed markdown text, with the text it was parsed from. */
class MarkdownNode(val source: String, val node: ASTNode)

/** The result of [MarkdownParser.parse]. */
class MarkdownDocument(val root: MarkdownNode)

/** Parses markdown in the flavour of [config]. */
class MarkdownParser(private val config: AppConfig) {
    private val parser = org.intellij.markdown.parser.MarkdownParser(
        when (config.flavor) {
            Flavor.GitHub -> GFMFlavourDescriptor()
        }
    )

    fun parse(markdown: String): MarkdownDocument =
        MarkdownDocument(MarkdownNode(markdown, parser.buildMarkdownTreeFromString(markdown)))
}
