package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entry builder: the three kinds of field the mod uses. */
public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Integer> startColorField(class_2561 title, int value) {
        return new AbstractConfigListEntry<>(title, value);
    }

    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 title, boolean value) {
        return new AbstractConfigListEntry<>(title, value);
    }

    /**
     * type is ignored here; Cloth Config uses it to list the constants.
     */
    public <T extends Enum<?>> AbstractConfigListEntry<T> startEnumSelector(class_2561 title, Class<T> type, T value) {
        return new AbstractConfigListEntry<>(title, value);
    }
}
