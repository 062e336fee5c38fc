package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_437;

/** Stand-in for Cloth Config's screen: keeps what its builder was given, and saves it. */
public class ClothConfigScreen extends class_437 {
    private final ConfigBuilder builder;

    ClothConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
    }

    /** The entries of every category, in order. */
    public List<AbstractConfigListEntry<?>> getEntries() {
        List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
        builder.categories.values().forEach(category -> entries.addAll(category.entries));
        return entries;
    }

    /** Hands each entry's value to its save consumer, runs the saving runnable, and gives back the parent. */
    public class_437 saveAll() {
        getEntries().forEach(AbstractConfigListEntry::save);
        builder.savingRunnable.run();
        return builder.parent;
    }

    @Override
    public String toString() {
        return super.toString() + " " + getEntries();
    }
}
