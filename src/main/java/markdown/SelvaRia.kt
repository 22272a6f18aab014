package markdown

import E.e_2
import E.f_2
import I0.TextStyle
import N0.FontWeight
import N0.k_2
import adapters.ReceiverAdapter
import b0.b_2
import i0.O_2
import i0.w_2
import app.chat.util.c_2
import selvaria.BlockquoteStyle
import selvaria.CodeBlockStyle
import selvaria.DividerStyle
import selvaria.ImageStyle
import selvaria.InlineCodeStyle
import selvaria.InlineLinkStyle
import selvaria.InlineMathStyle
import selvaria.LineBreakStyle
import selvaria.LinkDefinitionStyle
import selvaria.LinkStyle
import selvaria.ListStyle
import selvaria.MathBlockStyle
import selvaria.SeTextHeadingStyle
import selvaria.TableStyle
import spacing.EdgeInsets
import x0.j_2

// The trailing int of each TextStyle.b call is its default-argument mask:
// only the arguments whose bits are cleared are applied to the copy.
data class SelvaRia(
    val text: TextStyle =
        TextStyle(0L, 0L, null, null, 0L, 0, 0L, 16777215),
    val lineBreak: LineBreakStyle = LineBreakStyle(10),
    val inlineCode: InlineCodeStyle =
        InlineCodeStyle(
            TextStyle.b(text, 0L, 0L, null, k_2.c, 0L, 0, 0L, null, null, 16777183),
            w_2.h,
        ),
    val inlineMath: InlineMathStyle =
        InlineMathStyle(
            TextStyle.b(text, 0L, 0L, null, k_2.c, 0L, 0, 0L, null, null, 16777183),
            1,
        ),
    val inlineLink: InlineLinkStyle =
        InlineLinkStyle(
            LinkStyle(
                TextStyle.b(
                    text,
                    O_2.d(4279374354L),
                    c_2.A(12),
                    FontWeight.l,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777208,
                ),
                O_2.d(4293848817L),
                EdgeInsets(2f, 2f, 1.5f, 1.5f),
                EdgeInsets(3f, 3f, 5f, 5f),
            ),
            4,
        ),
    val blockquote: BlockquoteStyle =
        BlockquoteStyle(
            text,
            5f,
            5f,
            4f,
            e_2(50).let { corner -> f_2(corner, corner, corner, corner) },
            w_2.c,
        ),
    val codeBlock: CodeBlockStyle =
        CodeBlockStyle(
            TextStyle.b(text, w_2.d, 0L, null, k_2.c, 0L, 0, 0L, null, null, 16777182),
            O_2.d(4279638818L),
            5f,
            10f,
        ),
    val divider: DividerStyle =
        DividerStyle(
            1,
            O_2.d(3006281277L),
        ),
    val h1: TextStyle = TextStyle.b(
        text, 0L, c_2.A(40), FontWeight.l, null, 0L, 0, 0L, null, null, 16777209,
    ),
    val h2: TextStyle = TextStyle.b(
        h1, 0L, c_2.A(36), null, null, 0L, 0, 0L, null, null, 16777213,
    ),
    val h3: TextStyle = TextStyle.b(
        h1, 0L, c_2.A(32), null, null, 0L, 0, 0L, null, null, 16777213,
    ),
    val h4: TextStyle = TextStyle.b(
        h1, 0L, c_2.A(28), null, null, 0L, 0, 0L, null, null, 16777213,
    ),
    val h5: TextStyle = TextStyle.b(
        h1, 0L, c_2.A(24), null, null, 0L, 0, 0L, null, null, 16777213,
    ),
    val h6: TextStyle = TextStyle.b(
        h1, 0L, c_2.A(20), null, null, 0L, 0, 0L, null, null, 16777213,
    ),
    val seTextH1: SeTextHeadingStyle = SeTextHeadingStyle(h1, divider),
    val seTextH2: SeTextHeadingStyle = SeTextHeadingStyle(h2, divider),
    val linkDefinition: LinkDefinitionStyle =
        LinkDefinitionStyle(
            inlineLink.linkStyle,
            TextStyle.b(text, O_2.d(4282684408L), 0L, null, null, 0L, 0, 0L, null, null, 16777214),
            5,
        ),
    val image: ImageStyle = ImageStyle(Float.POSITIVE_INFINITY, Float.NaN, j_2.c, b_2.d),
    val list: ListStyle = ListStyle(text, 5f, 5f, 5f, 5f),
    val table: TableStyle =
        TableStyle(
            text,
            ImageStyle(
                400f,
                400f,
                j_2.a,
                b_2.e,
            ),
            ReceiverAdapter(13),
            PreferenceStore(),
        ),
    val mathBlock: MathBlockStyle =
        MathBlockStyle(
            TextStyle.b(text, w_2.d, 0L, null, k_2.c, 0L, 0, 0L, null, null, 16777182),
            O_2.d(4279638818L),
            5f,
            10f,
        ),
)
