package net.fabricmc.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

/**
 * Example host in place of Fabric Loader, the game and Mod Menu: runs the entrypoints that
 * fabric.mod.json names, then draws one HUD frame of the scene given, or sets and saves the config
 * screen's entries. The working directory is the game directory.
 */
public class Host {
    public static void main(String[] args) throws Exception {
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        if (args[0].equals("hud")) {
            hud(args);
        } else {
            config(args);
        }
    }

    /** Instantiates the classes that fabric.mod.json names under an entrypoint, in order. */
    public static List<Object> entrypoints(String key) throws Exception {
        List<Object> instances = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // Only plain class names with no-argument constructors work here; Fabric Loader
                // also accepts entries given as objects with an adapter and a value, and
                // Class::member references.
                instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return instances;
    }

    /** Arguments: window=WxH, selected=SLOT, slotN=BOTTLES, offhand=BOTTLES, armorN=MAX/DAMAGE (0 feet to 3 head). */
    private static void hud(String[] args) {
        class_310 client = class_310.method_1551();
        class_1661 inventory = client.field_1724.method_31548();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=");
            String[] numbers = pair[1].split("[x/]");
            int index = Integer.parseInt("0" + pair[0].replaceAll("\\D", ""));
            int value = Integer.parseInt(numbers[0]);
            switch (pair[0].replaceAll("\\d", "")) {
                case "window" -> client.window = new class_1041(value, Integer.parseInt(numbers[1]));
                case "selected" -> inventory.field_7545 = value;
                case "slot" -> inventory.field_7547.set(index, new class_1799(class_1802.field_8287, value));
                case "offhand" -> inventory.field_7544.set(0, new class_1799(class_1802.field_8287, value));
                case "armor" -> {
                    class_1799 armor = new class_1799(new class_1792(value), 1);
                    armor.method_7974(Integer.parseInt(numbers[1]));
                    inventory.field_7548.set(index, armor);
                }
                default -> throw new IllegalArgumentException(args[i]);
            }
        }
        client.run();
    }

    /** Arguments: "HUD Color=RRGGBB", "Text Shadow=true|false", "HUD Position=NAME". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void config(String[] args) throws Exception {
        class_437 parent = new class_437(class_2561.method_43470("Mod Menu"));
        for (Object entrypoint : entrypoints("modmenu")) {
            ClothConfigScreen screen = (ClothConfigScreen) ((ModMenuApi) entrypoint).getModConfigScreenFactory().create(parent);
            for (int i = 1; i < args.length; i++) {
                String[] setting = args[i].split("=", 2);
                for (AbstractConfigListEntry entry : screen.getEntries()) {
                    if (entry.getFieldName().toString().equals(setting[0])) {
                        Object value = entry.getValue();
                        entry.setValue(value instanceof Integer ? Integer.valueOf(setting[1], 16)
                                : value instanceof Boolean ? Boolean.valueOf(setting[1])
                                : Enum.valueOf(((Enum) value).getDeclaringClass(), setting[1]));
                    }
                }
            }
            System.out.println("saving " + screen);
            System.out.println("back to " + screen.saveAll());
        }
    }
}
