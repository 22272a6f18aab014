package com.quavivan.chat.ui.component.markdown

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.agog.mathdisplay.MTMathView
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An answer holding a markdown table, a fenced code block and a $$ LaTeX block is drawn: the
 * table's cells and the code are laid out with a size, a header cell wider than its column's body
 * cells shows its whole text, and the LaTeX is drawn by a math view.
 */
@RunWith(RobolectricTestRunner::class)
class RichAnswerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Laid-out sizes (unclipped: the answer runs past the small screen) of the nodes showing [text]. */
    private fun sizesOf(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().map { it.size }

    private fun mathViews(view: View): List<View> =
        if (view is MTMathView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { mathViews(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun tableCellsCodeAndLatexAreDrawn() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Print zebra\n```\nval quokka = 7\n```\n$$\nx^{2}+1\n$$\n\nplease")
            compose.onNodeWithContentDescription("Submit").performClick()
            compose.waitFor { compose.onAllNodes(hasText("The longest word is", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            // "zebra" is a cell of the answer's word table (it is in no other block on its own).
            assertTrue(sizesOf("zebra").isNotEmpty() && sizesOf("zebra").all { it.height > 0 && it.width > 0 })
            // The "letters" header (its column's body cells are digits) is drawn whole, on one line.
            val headers = compose.onAllNodes(hasText("letters") and SemanticsMatcher.keyIsDefined(SemanticsActions.GetTextLayoutResult), useUnmergedTree = true).fetchSemanticsNodes()
            assertTrue(headers.isNotEmpty() && headers.all { header ->
                val layouts = mutableListOf<TextLayoutResult>()
                header.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
                layouts.single().let { it.lineCount == 1 && header.size.width >= kotlin.math.ceil(it.multiParagraph.intrinsics.maxIntrinsicWidth) }
            })
            // The code is a node of its own (exact text, no fences): a fenced block, not a paragraph.
            assertTrue(sizesOf("val quokka = 7").isNotEmpty() && sizesOf("val quokka = 7").all { it.height > 0 && it.width > 0 })
            var math = emptyList<View>()
            scenario.onActivity { math = mathViews(it.window.decorView) }
            assertTrue(math.isNotEmpty() && math.all { it.width > 0 && it.height > 0 })
        }
    }
}
