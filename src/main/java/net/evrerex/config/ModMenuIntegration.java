/*
 * Hands Mod Menu a factory that receives the parent screen and delegates to
 * MendHudConfig.createConfigScreen, so the menu edits the shared static settings.
 */
package net.evrerex.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(value = EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        return MendHudConfig::createConfigScreen;
    }
}
