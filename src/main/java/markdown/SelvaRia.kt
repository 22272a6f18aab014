package markdown

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

data class SelvaRia(
    val text: TextStyle = TextStyle(),
    val lineBreak: LineBreakStyle? = LineBreakStyle(10.dp),
    val inlineCode: InlineCodeStyle =
        InlineCodeStyle(
            textStyle = text.copy(fontFamily = FontFamily.Monospace),
            borderColor = Color.Unspecified,
        ),
    val inlineMath: InlineMathStyle =
        InlineMathStyle(
            text.copy(fontFamily = FontFamily.Monospace),
            PlaceholderVerticalAlign.AboveBaseline,
        ),
    val inlineLink: InlineLinkStyle =
        InlineLinkStyle(
            LinkStyle(
                text.copy(
                    color = Color(4279374354L),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                ),
                Color(4293848817L),
                EdgeInsets(2.dp, 2.dp, 1.5.dp, 1.5.dp),
                EdgeInsets(3.dp, 3.dp, 5.dp, 5.dp),
            ),
            PlaceholderVerticalAlign.Center,
        ),
    val blockquote: BlockquoteStyle =
        BlockquoteStyle(
            text,
            5.dp,
            5.dp,
            4.dp,
            CornerSize(50).let { corner -> RoundedCornerShape(corner, corner, corner, corner) },
            Color.Gray,
        ),
    val codeBlock: CodeBlockStyle =
        CodeBlockStyle(
            text.copy(color = Color.White, fontFamily = FontFamily.Monospace),
            Color(4279638818L),
            5.dp,
            10.dp,
        ),
    val divider: DividerStyle =
        DividerStyle(
            1.dp,
            Color(3006281277L),
        ),
    val h1: TextStyle = text.copy(fontSize = 40.sp, fontWeight = FontWeight.Bold),
    val h2: TextStyle = h1.copy(fontSize = 36.sp),
    val h3: TextStyle = h1.copy(fontSize = 32.sp),
    val h4: TextStyle = h1.copy(fontSize = 28.sp),
    val h5: TextStyle = h1.copy(fontSize = 24.sp),
    val h6: TextStyle = h1.copy(fontSize = 20.sp),
    val seTextH1: SeTextHeadingStyle = SeTextHeadingStyle(h1, divider),
    val seTextH2: SeTextHeadingStyle = SeTextHeadingStyle(h2, divider),
    val linkDefinition: LinkDefinitionStyle? =
        LinkDefinitionStyle(
            linkStyle = inlineLink.linkStyle,
            contentStyle = text.copy(color = Color(4282684408L)),
            spacing = 5.dp,
        ),
    val image: ImageStyle = ImageStyle(Dp.Infinity, Dp.Unspecified, ContentScale.FillHeight, Alignment.CenterStart),
    val list: ListStyle = ListStyle(text, 5.dp, 5.dp, 5.dp, 5.dp),
    val table: TableStyle =
        TableStyle(
            text,
            ImageStyle(
                400.dp,
                400.dp,
                ContentScale.Crop,
                Alignment.Center,
            ),
            { _, _, _, _, _ -> Modifier.padding(8.dp) },
            { _, _ -> EdgeInsets(8.dp, 8.dp, 8.dp, 8.dp) },
        ),
    val mathBlock: MathBlockStyle =
        MathBlockStyle(
            text.copy(color = Color.White, fontFamily = FontFamily.Monospace),
            Color(4279638818L),
            5.dp,
            10.dp,
        ),
)
