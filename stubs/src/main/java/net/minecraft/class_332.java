package net.minecraft;

/** Stand-in for the draw context: prints each string it is asked to draw, one line a call. */
public class class_332 {
    /**
     * Prints instead of drawing and returns nothing, while the game's drawText returns an int.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("%s at x=%d y=%d color=%08X shadow=%b%n", text, x, y, color, shadow);
    }
}
