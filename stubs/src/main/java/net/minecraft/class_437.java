package net.minecraft;

/** Stand-in for a screen: only its title. */
public class class_437 {
    private final class_2561 title;

    public class_437(class_2561 title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "screen '" + title + "'";
    }
}
