package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entry, which is also its own builder: title, value, save consumer. */
public class AbstractConfigListEntry<T> {
    private final class_2561 title;
    private T value;
    private Consumer<T> saveConsumer = value -> { };

    AbstractConfigListEntry(class_2561 title, T value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The default is ignored here; Cloth Config's field builders keep it for the reset button.
     */
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public class_2561 getFieldName() {
        return title;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return title + "=" + value;
    }
}
