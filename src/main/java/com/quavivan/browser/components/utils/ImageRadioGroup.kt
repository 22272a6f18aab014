/*
 * Renders a horizontal, scrollable row of labelled images that acts as a single-choice group.
 * ImageRadioGroup keeps the selected index in remembered state and turns each item into text and
 * an image id. It passes these to ImageRadioButton along with a selected flag. A tap stores the
 * new index and then calls onClick with the item, so the row recomposes with the new highlight.
 * Each button also publishes its selected flag through a custom semantics property.
 */
package com.quavivan.browser.components.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.utils.compose.noRippleClickable

/**
 * Semantics key that lets tests or accessibility tooling read whether a button is selected, since
 * the highlight is otherwise only visual.
 */
val ImageRadioButtonSelectedKey = SemanticsPropertyKey<Boolean>("imageRadioButtonSelected")

var SemanticsPropertyReceiver.imageRadioButtonSelected
    by ImageRadioButtonSelectedKey

@Composable
fun <T> ImageRadioGroup(
    modifier: Modifier = Modifier,
    items: List<T>,
    getText: (T) -> String,
    getImage: (T) -> Int,
    config: ImageRadioButtonConfig,
    textConfig: ImageRadioButtonTextConfig,
    defaultSelection: Int = 0,
    onClick: (T) -> Unit
) {
    // Selection is tracked by index and initialised once from defaultSelection. A later change to
    // defaultSelection is ignored, and an index outside items leaves no button selected.
    var selectedItem by remember { mutableStateOf(defaultSelection) }

    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Items have no stable keys, so selection follows the position. If the list is reordered,
        // the highlight stays at the same index rather than with the same item.
        itemsIndexed(items) { index, item ->
            val isSelected = index == selectedItem
            // Updating selectedItem before calling the caller's onClick means the highlight
            // changes even if the callback does nothing.
            ImageRadioButton(
                text = getText(item),
                image = getImage(item),
                config = config,
                textConfig = textConfig,
                selected = isSelected,
                onClick = {
                    selectedItem = index
                    onClick(item)
                }
            )
        }
    }
}

@Composable
private fun ImageRadioButton(
    text: String,
    image: Int,
    selected: Boolean,
    config: ImageRadioButtonConfig,
    textConfig: ImageRadioButtonTextConfig,
    onClick: () -> Unit
) {

    // Either way the Int is treated as an image id. With useCoil, loading goes through Coil's
    // asynchronous painter, while painterResource resolves the resource directly.
    val painter = if (config.useCoil) {
        rememberAsyncImagePainter(model = image)
    } else {
        painterResource(id = image)
    }

    // selectedColor is shared by the label and the selected border, so both change together.
    val textColor =
        if (selected) textConfig.selectedColor else textConfig.textColor

    // Clickable without ripple, exposing the selection state to semantics
    val modifier =
        Modifier
            .noRippleClickable(onClick)
            .semantics {
                imageRadioButtonSelected = selected
            }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = textConfig.fontSize,
            fontWeight = textConfig.fontWeight,
            fontFamily = textConfig.font,
            letterSpacing = textConfig.letterSpacing
        )
        Spacer(modifier = Modifier.height(config.spacing))

        val cornerRadius = config.cornerRadius
        Image(
            painter = painter,
            contentDescription = "$text image",
            modifier = Modifier
                .then(
                    if (selected) {
                        // The border uses the same corner radius as the clip that follows, so the
                        // outline matches the rounded image.
                        Modifier.border(
                            BorderStroke(
                                config.borderWidth,
                                textConfig.selectedColor
                            ),
                            shape = RoundedCornerShape(cornerRadius)
                        )
                    } else {
                        // An empty Modifier leaves the chain unchanged when the button is not
                        // selected.
                        Modifier
                    }
                )
                .clip(RoundedCornerShape(cornerRadius))
                .width(config.width)
                .height(config.height)
        )
    }
}
