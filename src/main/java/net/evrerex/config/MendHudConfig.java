/*
 * Keeps the HUD settings in static fields that HudRendering reads every frame. The fields are
 * loaded from a JSON file when the class initializes and are written back from a Cloth Config
 * screen. The screen's save consumers assign the fields, and its saving runnable calls save so the
 * file matches them. ConfigData is the serialized shape.
 */
package net.evrerex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(value= EnvType.CLIENT)
public class MendHudConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative path, resolved against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/mendhud.json");

    // Default values
    public static int hudColor = 0xFFFF69B4;
    public static boolean textShadow = true;
    public static HudPosition hudPosition = HudPosition.DEFAULT;


    @Environment(value= EnvType.CLIENT)
    public enum HudPosition {
        /**
         * Gson stores the chosen constant by its name; HudRendering's switch gives each constant
         * its own placement.
         */
        DEFAULT, HOTBAR, BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT
    }

    static {
        // Runs on first use of the class, such as the first frame the HUD draws, so values are
        // loaded before anything reads them.
        load(); // Load the configuration when the class is initialized
    }

    public static void load() {
        // A missing file leaves the defaults; read or parse errors are printed and leave the
        // current values unchanged.
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                if (data != null) {
                    // The default 0xFFFF69B4 carries an alpha byte, but values loaded here, saved,
                    // or set from the screen keep only the low 24 bits.
                    hudColor = data.hudColor & 0xFFFFFF; // Keep RGB only
                    textShadow = data.textShadow;
                    // A null or absent position keeps the value already set.
                    hudPosition = data.hudPosition != null ? data.hudPosition : hudPosition;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites the whole file, creating the config directory first. Errors are only printed.
     */
    public static void save() {
        CONFIG_FILE.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(new ConfigData(hudColor & 0xFFFFFF, textShadow, hudPosition), writer); // Save as RGB only
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a screen that returns to parent; each entry starts from the current static value and
     * writes back through its save consumer.
     */
    public static class_437 createConfigScreen(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Mend Hud Config"));

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));


        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        general.addEntry(entryBuilder.startColorField(class_2561.method_43470("HUD Color"), hudColor & 0xFFFFFF)
                .setDefaultValue(0xFF69B4) // Default RGB color
                .setSaveConsumer(val -> hudColor = val & 0xFFFFFF) // Save only RGB
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Text Shadow"), textShadow)
                .setDefaultValue(true)
                .setSaveConsumer(val -> textShadow = val)
                .build());

        general.addEntry(entryBuilder.startEnumSelector(class_2561.method_43470("HUD Position"), HudPosition.class, hudPosition)
                .setDefaultValue(HudPosition.DEFAULT)
                .setSaveConsumer(val -> hudPosition = val)
                .build());

        // Persists the fields to disk when the screen saves.
        builder.setSavingRunnable(MendHudConfig::save);
        return builder.build();
    }

    /**
     * Field holder that Gson reads and writes; its field names become the JSON keys.
     */
    @Environment(value= EnvType.CLIENT)
    private static class ConfigData {
        int hudColor;
        boolean textShadow;
        HudPosition hudPosition;

        ConfigData(int hudColor, boolean textShadow, HudPosition hudPosition) {
            this.hudColor = hudColor;
            this.textShadow = textShadow;
            this.hudPosition = hudPosition;
        }
    }
}
