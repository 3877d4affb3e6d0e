/*
 * Lists five border styles, each holding a color string that toString returns unchanged; the
 * colored styles hold hex codes such as #4dff76.
 */
package fr.valdatia.tetralibs;

public enum BorderStyle {
    DEFAULT(""), // TetraLibs Default
    GREEN_BORDER("#4dff76"), // Green
    BLUE_BORDER("#00d5ff"), // Blue
    PURPLE_BORDER("#9a4dff"), // Purple
    YELLOW_BORDER("#e5ff00"), // Yellow

    CUSTOM_BORDER(""); // Custom Color

    private final String border;

    BorderStyle(String border) {
        this.border = border;
    }

    @Override
    public String toString() {
        return border;
    }
}
