package net.minecraft;

/** Stand-in for an item stack: an item, a count and the damage taken. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage();
    }

    public int method_7919() {
        return damage;
    }

    /**
     * The damage is kept exactly as given, while the game's item stack clamps it to at least 0.
     */
    public void method_7974(int damage) {
        this.damage = damage;
    }
}
