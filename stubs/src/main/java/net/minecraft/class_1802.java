package net.minecraft;

/** Stand-in for the item registry: the experience bottle. */
public class class_1802 {
    public static final class_1792 field_8287 = new class_1792(0);
}
