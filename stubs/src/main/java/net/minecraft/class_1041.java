package net.minecraft;

/** Stand-in for the game window: its scaled width and height. */
public record class_1041(int method_4486, int method_4502) {
}
