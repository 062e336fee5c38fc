package net.minecraft;

/** Stand-in for an item: only its maximum damage. */
public record class_1792(int maxDamage) {
}
