package insets;

public interface InsetsController {

    /** True gives dark icons on light status and navigation bars; false gives light icons. */
    void setAppearanceLightBars(boolean light);
}
