package app.text

import markdown.MarkdownNode
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/** Tokens whose text is content; every other leaf is markdown syntax. */
private val contentTokens = setOf(
    MarkdownTokenTypes.TEXT, MarkdownTokenTypes.WHITE_SPACE, MarkdownTokenTypes.EOL,
    MarkdownTokenTypes.CODE_LINE, MarkdownTokenTypes.CODE_FENCE_CONTENT,
    MarkdownTokenTypes.SINGLE_QUOTE, MarkdownTokenTypes.DOUBLE_QUOTE,
    MarkdownTokenTypes.LPAREN, MarkdownTokenTypes.RPAREN, MarkdownTokenTypes.LBRACKET, MarkdownTokenTypes.RBRACKET,
    MarkdownTokenTypes.LT, MarkdownTokenTypes.GT, MarkdownTokenTypes.COLON, MarkdownTokenTypes.EXCLAMATION_MARK,
)

/** The text of this markdown without its syntax (emphasis marks, headers, bullets, link targets). */
fun MarkdownNode.toPlainText(): String = buildString { appendPlain(node, source) }.trim()

private fun StringBuilder.appendPlain(node: ASTNode, source: String) {
    if (node.children.isEmpty()) {
        if (node.type in contentTokens) append(node.getTextInNode(source))
    } else {
        node.children.forEach { appendPlain(it, source) }
    }
}
