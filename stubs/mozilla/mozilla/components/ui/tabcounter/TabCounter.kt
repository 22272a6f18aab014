// Stand-in for Mozilla Android Components ui-tabcounter (mozilla.components.ui.tabcounter): a view showing the number of open tabs.
package mozilla.components.ui.tabcounter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

// Shows [setCount]'s number; counts above 99 show as ":D" so the text fits the box.
class TabCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        setCount(0)
    }

    fun setCount(count: Int) {
        text = if (count > 99) ":D" else count.toString()
        contentDescription = count.toString()
    }
}
