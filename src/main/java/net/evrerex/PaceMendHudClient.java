/*
 * On client start, registers a single HudRendering with the HUD render event, so its hand state
 * and cached targets persist across frames.
 */
package net.evrerex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(value= EnvType.CLIENT)
public class PaceMendHudClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(new HudRendering());
    }
}
