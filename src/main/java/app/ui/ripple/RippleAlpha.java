/*
 * Immutable value of four alpha levels, for dragged, focused, hovered and pressed states, compared
 * field by field with == and printed with every field named.
 */
package app.ui.ripple;

import com.quavivan.chat.ui.component.agents.AgentsComposeUtils;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    /**
     * Arguments map in declaration order; RippleTokens, for example, builds its pressed set as
     * dragged 0.16, focused 0.24, hovered 0.08, pressed 0.24.
     */
    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    public int hashCode() {
        // Starts from draggedAlpha's hash times 31, feeds it through combineFloatHash with
        // focusedAlpha and then hoveredAlpha, each with factor 31, and adds pressedAlpha's hash
        // last.
        return Float.hashCode(this.pressedAlpha) + AgentsComposeUtils.combineFloatHash(this.hoveredAlpha, AgentsComposeUtils.combineFloatHash(this.focusedAlpha, Float.hashCode(this.draggedAlpha) * 31, 31), 31);
    }

    public String toString() {
        return AgentsComposeUtils.appendFloatAndChar(new StringBuilder("RippleAlpha(draggedAlpha=").append(this.draggedAlpha).append(", focusedAlpha=").append(this.focusedAlpha).append(", hoveredAlpha=").append(this.hoveredAlpha).append(", pressedAlpha="), this.pressedAlpha, ')');
    }
}
