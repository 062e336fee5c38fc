/*
 * Drives the mod through the stub game: each test gets a fresh player holding four bottles, sets
 * up the inventory or the settings, renders one HUD frame and compares what the stub draw context
 * printed to System.out. The client and the MendHudConfig settings are static and shared, so only
 * the player and the config file are reset before each test. Tests that check only numbers pass
 * place false, which strips any position or colour left by other tests.
 */
package net.evrerex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.evrerex.config.MendHudConfig;
import net.evrerex.config.MendHudConfig.HudPosition;
import net.evrerex.config.ModMenuIntegration;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.example.Host;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test a job, as the host joins the mod's classes, then the rules they rest on. */
class PaceModTest {
    /**
     * Resolved against the working directory; deleting it before each test makes load start with
     * no saved file.
     */
    private static final Path FILE = Path.of("config/mendhud.json");
    private class_1661 inventory;

    /** A new player with 4 bottles in the selected slot and no armour, as the host sets the scene. */
    @BeforeEach
    void scene() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
        // A new player brings a new, empty inventory, while the client instance stays shared by
        // all tests.
        class_310.method_1551().field_1724 = new class_746();
        inventory = class_310.method_1551().field_1724.method_31548();
        // Slot 0 is the selected one, since field_7545 starts at 0.
        inventory.field_7547.set(0, new class_1799(class_1802.field_8287, 4));
    }

    /**
     * Puts a one-item stack into armour slot slot (0 feet to 3 head), whose item has maxDamage,
     * and records the damage already taken.
     */
    private void armor(int slot, int maxDamage, int damage) {
        inventory.field_7548.set(slot, new class_1799(new class_1792(maxDamage), 1));
        inventory.field_7548.get(slot).method_7974(damage);
    }

    /** What one frame prints, a line a drawn string; with place false, only the strings. */
    private static String frame(HudRenderCallback hud, boolean place) {
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // Everything drawn during the callback goes to drawn, and the real stream is put back
        // afterwards.
        System.setOut(new PrintStream(drawn));
        hud.onHudRender(new class_332(), 0);
        System.setOut(out);
        // The pattern stops at each line end, so "Min Mend: 0 at x=5 y=5 color=00123456
        // shadow=false" plus a newline becomes "Min Mend: 0|".
        return place ? drawn.toString() : drawn.toString().replaceAll(" at .*", "").replace('\n', '|');
    }

    @Test
    void entrypointsRegisterTheHud() throws Exception {
        ((ModInitializer) Host.entrypoints("main").get(0)).onInitialize();
        ((ClientModInitializer) Host.entrypoints("client").get(0)).onInitializeClient();
        // The event's invoker reaches the HUD only if the entrypoints registered it; with no
        // armour worn, every value is 0 even though bottles are held.
        assertEquals("Min Mend: 0|Max Mend: 0|Avg Mend: 0|Best Target: 0|", frame(HudRenderCallback.EVENT.invoker(), false));
    }

    @Test
    void targetsComeFromInventoryAndOffHandBottlesAndWornArmour() {
        inventory.field_7544.set(0, new class_1799(class_1802.field_8287, 6));
        armor(2, 400, 300);
        armor(3, 170, 20);
        // 10 bottles: 30, 70 and 110 experience; 100 and 150 left, capped at the lower maximum, 170.
        assertEquals("Min Mend: 130|Max Mend: 170|Avg Mend: 160|Best Target: 160|", frame(new HudRendering(), false));
    }

    @Test
    void targetsStayWhileHeldAndAreRecomputedWhenABottleComesBack() {
        // One instance for every frame, because the test checks what it keeps from one frame to
        // the next.
        HudRendering hud = new HudRendering();
        String held = "Min Mend: 112|Max Mend: 144|Avg Mend: 128|Best Target: 128|";
        armor(0, 400, 300);
        assertEquals(held, frame(hud, false));
        // Repairing the armour alone leaves the shown values unchanged.
        armor(0, 400, 0);
        assertEquals(held, frame(hud, false));
        // Selecting the empty slot 1 leaves no bottle in either hand, so nothing is drawn; place
        // true keeps that comparison exact.
        inventory.field_7545 = 1;
        assertEquals("", frame(hud, true));
        // One bottle in the off hand brings the HUD back, now worked out from the repaired armour,
        // giving 400.
        inventory.field_7544.set(0, new class_1799(class_1802.field_8287, 1));
        assertEquals("Min Mend: 400|Max Mend: 400|Avg Mend: 400|Best Target: 400|", frame(hud, false));
    }

    @Test
    void eachPositionPlacesTheLinesInTheSettingsColour() {
        MendHudConfig.hudColor = 0x123456;
        MendHudConfig.textShadow = false;
        // One expected x and y for each HudPosition, in declaration order, for the stub's 427 by
        // 240 window; adding or reordering positions means updating this array.
        String[] places = {"171 y=130", "171 y=146", "5 y=191", "338 y=191", "5 y=5", "338 y=5"};
        for (HudPosition position : HudPosition.values()) {
            MendHudConfig.hudPosition = position;
            // %08X prints 0x123456 as 00123456, and the message names the position that failed.
            assertTrue(frame(new HudRendering(), true).startsWith("Min Mend: 0 at x="
                    + places[position.ordinal()] + " color=00123456 shadow=false\n"), position.name());
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void configScreenStartsFromTheSettingsAndSavesThem() throws Exception {
        MendHudConfig.hudColor = 0x123456;
        MendHudConfig.textShadow = true;
        MendHudConfig.hudPosition = HudPosition.HOTBAR;
        class_437 parent = new class_437(class_2561.method_43470("Mod Menu"));
        ClothConfigScreen screen = (ClothConfigScreen) new ModMenuIntegration().getModConfigScreenFactory().create(parent);
        List<AbstractConfigListEntry> entries = (List) screen.getEntries();
        // Entries come in category order (colour, shadow, position), each starting from the
        // current settings.
        assertEquals(List.of(0x123456, true, HudPosition.HOTBAR), entries.stream().map(AbstractConfigListEntry::getValue).toList());
        entries.get(0).setValue(0xAA00FF00);
        entries.get(1).setValue(false);
        entries.get(2).setValue(HudPosition.TOP_RIGHT);
        assertSame(parent, screen.saveAll());
        // Resetting the position before load shows that the values come back from the file written
        // on save, with the 0xAA alpha dropped.
        MendHudConfig.hudPosition = HudPosition.DEFAULT;
        MendHudConfig.load();
        assertEquals(List.of(0x00FF00, false, HudPosition.TOP_RIGHT),
                List.of(MendHudConfig.hudColor, MendHudConfig.textShadow, MendHudConfig.hudPosition));
    }

    @Test
    void settingsKeepRgbOnlyOnSaveAndLoadAndAMissingFileKeepsThem() throws Exception {
        // -16711936 is 0xFF00FF00, so loading keeps only the low 24 bits.
        Files.writeString(FILE, "{\"hudColor\": -16711936, \"textShadow\": false, \"hudPosition\": \"BOTTOM_LEFT\"}");
        MendHudConfig.load();
        assertEquals(List.of(0x00FF00, false, HudPosition.BOTTOM_LEFT),
                List.of(MendHudConfig.hudColor, MendHudConfig.textShadow, MendHudConfig.hudPosition));
        MendHudConfig.hudColor = 0xFF123456;
        MendHudConfig.save();
        // 1193046 is 0x123456, so save also drops the alpha byte.
        assertTrue(Files.readString(FILE).contains("\"hudColor\": 1193046,"));
        Files.delete(FILE);
        // With no file, load leaves the fields as they are, alpha included.
        MendHudConfig.load();
        assertEquals(0xFF123456, MendHudConfig.hudColor);
        // An empty object and broken JSON must both load without throwing and keep the position
        // from before.
        Files.writeString(FILE, "{}");
        MendHudConfig.load();
        Files.writeString(FILE, "{");
        MendHudConfig.load();
        assertSame(HudPosition.BOTTOM_LEFT, MendHudConfig.hudPosition);
    }

    @Test
    void mixinConfigNamesTheInjectionIntoTheGameLoop() throws Exception {
        // ISO-8859-1 maps each byte to one character, so the class file's constant strings can be
        // searched as text; the relative name resolves under this class's package.
        String mixin = new String(getClass().getResourceAsStream("mixin/client/PaceMendHudMixin.class").readAllBytes(), "ISO-8859-1");
        assertTrue(mixin.contains("Lnet/minecraft/class_310;") && mixin.contains("HEAD"));
        assertTrue(new String(getClass().getResourceAsStream("/pacemod.mixins.json").readAllBytes()).contains("client.PaceMendHudMixin"));
    }
}
