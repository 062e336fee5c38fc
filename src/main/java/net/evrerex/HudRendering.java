/*
 * Shows an on-screen estimate of how far the player's armor could be mended while the item the
 * code treats as an XP bottle (class_1802.field_8287) is in either hand. Only on the frame that
 * item first appears does it count the stacks, read the four armor slots and binary-search three
 * target durabilities, which it caches in fields. Every frame it is held, it draws those cached
 * values as text. MendHudConfig supplies the placement, color and shadow.
 */
package net.evrerex;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.evrerex.config.MendHudConfig;

@Environment(EnvType.CLIENT)
public class HudRendering implements HudRenderCallback {
    /**
     * Hand state from the previous frame; comparing it with the current one makes the
     * recomputation run once per pickup rather than every frame.
     */
    private boolean wasHoldingXpBottle = false;
    /**
     * Cached results shown while the item is held; they keep their values between pickups and are
     * 0 before the first one.
     */
    private int targetDurabilityMin = 0;
    private int targetDurabilityAvg = 0;
    private int targetDurabilityMax = 0;

    // Constants for calculations
    private static final int XP_PER_BOTTLE_MIN = 3;
    /**
     * Per-bottle experience bounds used as multipliers; e.g. 10 bottles give 30, 70 and 110 points
     * for the min, avg and max estimates.
     */
    private static final int XP_PER_BOTTLE_AVG = 7;
    private static final int XP_PER_BOTTLE_MAX = 11;

    @Override
    public void onHudRender(class_332 drawContext, float tickDelta) {
        class_310 mc = class_310.method_1551();
        class_327 textRenderer = mc.field_1772;

        boolean isHoldingXpBottle = mc.field_1724.method_6047().method_7909() == class_1802.field_8287 ||
                mc.field_1724.method_6079().method_7909() == class_1802.field_8287;

        // Runs only on the frame the item first appears in a hand, so inventory or armor changes
        // while it stays held show up only after it is put away and taken out again.
        if (isHoldingXpBottle && !wasHoldingXpBottle) {
            int xpBottleCount = getXpBottleCount(mc);
            class_1799[] armorItems = new class_1799[] {
                    mc.field_1724.method_31548().field_7548.get(3), // Head slot
                    mc.field_1724.method_31548().field_7548.get(2), // Chest slot
                    mc.field_1724.method_31548().field_7548.get(1), // Legs slot
                    mc.field_1724.method_31548().field_7548.get(0)  // Feet slot
            };

            // Find minimum max durability among armor items
            int minMaxDurability = Integer.MAX_VALUE;
            // Empty slots are skipped; the smallest max durability caps the search, since no
            // shared target above it can be reached by every worn piece.
            for (class_1799 armor : armorItems) {
                if (!armor.method_7960()) {
                    int maxDura = armor.method_7936();
                    if (maxDura < minMaxDurability) {
                        minMaxDurability = maxDura;
                    }
                }
            }
            // All four slots empty: a cap of 0 makes every search return 0.
            if (minMaxDurability == Integer.MAX_VALUE) {
                minMaxDurability = 0;
            }

            // Calculate total experience
            int totalExperienceMin = xpBottleCount * XP_PER_BOTTLE_MIN;
            int totalExperienceAvg = xpBottleCount * XP_PER_BOTTLE_AVG;
            int totalExperienceMax = xpBottleCount * XP_PER_BOTTLE_MAX;

            // Compute target durabilities using binary search
            targetDurabilityMin = calculateTargetDurability(armorItems, totalExperienceMin, minMaxDurability);
            targetDurabilityAvg = calculateTargetDurability(armorItems, totalExperienceAvg, minMaxDurability);
            targetDurabilityMax = calculateTargetDurability(armorItems, totalExperienceMax, minMaxDurability);
        }

        // Updated after the edge check so the next frame compares against this one.
        wasHoldingXpBottle = isHoldingXpBottle;

        if (isHoldingXpBottle) {
            int screenWidth = mc.method_22683().method_4486();
            int screenHeight = mc.method_22683().method_4502();

            // The last line repeats the average target.
            String[] lines = {
                    String.format("Min Mend: %d", targetDurabilityMin),
                    String.format("Max Mend: %d", targetDurabilityMax),
                    String.format("Avg Mend: %d", targetDurabilityAvg),
                    String.format("Best Target: %d", targetDurabilityAvg)
            };

            int x = 0;
            int y = 0;
            int lineHeight = textRenderer.field_2000 + 2; // Adding small spacing between lines
            int totalHeight = lines.length * lineHeight;
            // Width of the longest line, used to center the block or to align it to the right
            // edge.
            int widest = 0;
            for (String line : lines) {
                widest = Math.max(widest, textRenderer.method_1727(line));
            }

            // E.g. with lineHeight 11 the block is 44 px tall, so on a 240 px high screen HOTBAR
            // puts its top at 240 - 50 - 44 = 146 and BOTTOM_LEFT at 240 - 44 - 5 = 191.
            switch (MendHudConfig.hudPosition) {
                case DEFAULT -> {
                    x = (screenWidth - widest) / 2;
                    y = screenHeight / 2 + 10;
                }
                case HOTBAR -> {
                    x = (screenWidth - widest) / 2;
                    y = screenHeight - 50 - totalHeight;
                }
                case BOTTOM_LEFT -> {
                    x = 5;
                    y = screenHeight - totalHeight - 5;
                }
                case BOTTOM_RIGHT -> {
                    x = screenWidth - widest - 5;
                    y = screenHeight - totalHeight - 5;
                }
                case TOP_LEFT -> {
                    x = 5;
                    y = 5;
                }
                case TOP_RIGHT -> {
                    x = screenWidth - widest - 5;
                    y = 5;
                }
            }

            for (String line : lines) {
                // Config values are read every frame, so changes saved from the config screen
                // apply on the next frame.
                drawContext.method_51433(textRenderer, line, x, y, MendHudConfig.hudColor, MendHudConfig.textShadow);
                y += lineHeight;
            }
        }
    }

    /**
     * Sums the counts of every matching stack in field_7547 and the off hand. Returns 0 when there are none.
     */
    private int getXpBottleCount(class_310 mc) {
        int xpBottleCount = 0;
        for (class_1799 stack : mc.field_1724.method_31548().field_7547) {
            if (stack.method_7909() == class_1802.field_8287) {
                xpBottleCount += stack.method_7947();
            }
        }
        xpBottleCount += mc.field_1724.method_6079().method_7909() == class_1802.field_8287 ? mc.field_1724.method_6079().method_7947() : 0;
        return xpBottleCount;
    }

    /**
     * Finds the largest target in 0..minMaxDurability whose cost from calculateTotalExperience
     * fits in totalExperience; the search works because that cost never falls as the target rises.
     * E.g. pieces with 100 and 150 remaining (max 200 each) and 70 points: 160 costs 60 + 10 = 70
     * and fits, 161 costs 72 and does not, so 160 is returned. With 0 points the result is the
     * lowest remaining durability.
     */
    private static int calculateTargetDurability(class_1799[] armorItems, int totalExperience, int minMaxDurability) {
        int low = 0;
        int high = minMaxDurability;
        int bestDurability = 0;

        while (low <= high) {
            int mid = (low + high) / 2;
            int totalExperienceNeeded = calculateTotalExperience(armorItems, mid);

            if (totalExperienceNeeded <= totalExperience) {
                bestDurability = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }

        return bestDurability;
    }

    /**
     * Points needed to raise every non-empty piece to targetDura remaining durability, at one
     * point per durability point; pieces already at or above it add nothing.
     */
    private static int calculateTotalExperience(class_1799[] armorItems, int targetDura) {
        int totalExperienceNeeded = 0;

        for (class_1799 armor : armorItems) {
            if (!armor.method_7960()) {
                int currentDamage = armor.method_7919(); // Current durability used
                int maxDurability = armor.method_7936(); // Max durability
                int remainingDurability = maxDurability - currentDamage; // How much durability is still left

                int experienceNeeded = targetDura - remainingDurability;
                if (experienceNeeded > 0) {
                    totalExperienceNeeded += experienceNeeded;
                }
            }
        }
        return totalExperienceNeeded;
    }
}
