package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Stand-in for the game client: one instance whose scene the host sets, and a loop of one frame. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327();
    public class_746 field_1724 = new class_746();
    /** The window, which the host may replace. */
    public class_1041 window = new class_1041(427, 240);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** One frame of the game loop: draws the HUD through HudRenderCallback.EVENT. */
    public void run() {
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), 1.0F);
    }
}
