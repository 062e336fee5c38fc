package net.minecraft;

/** Stand-in for the text renderer: a font 9 px high, 6 px a character. */
public class class_327 {
    public final int field_2000 = 9;

    /**
     * Every character counts as 6 px here, while the game adds up each glyph's own width.
     */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
