package net.minecraft;

/** Stand-in for the client player: its hands are read from its inventory. */
public class class_746 {
    private final class_1661 inventory = new class_1661();

    /** The main hand holds the selected main-inventory slot. */
    public class_1799 method_6047() {
        // The slot is unchecked here, while the game gives an empty stack outside hotbar slots 0
        // to 8.
        return inventory.field_7547.get(inventory.field_7545);
    }

    public class_1799 method_6079() {
        return inventory.field_7544.get(0);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
