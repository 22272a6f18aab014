package app.ui.ripple;

public interface RippleTheme {
    /**
     * Returns the packed color value for the current theme.
     */
    long defaultColor_WaAFU9c(P.m_2 composer, int i);

    RippleAlpha rippleAlpha(P.m_2 composer, int i);
}
