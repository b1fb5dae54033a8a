// Stand-in for Minecraft's Component: literal or translated chat text.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final Object[] args;
    private final boolean literal;

    private Component(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], true);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, false);
    }

    public String getKey() {
        return key;
    }

    public String getString() {
        if (literal) return key;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Uses String.format, which also applies Java codes such as %d, while Minecraft
        // substitutes only %s, %n$s and %%.
        return String.format(Language.getOrDefault(key), resolved);
    }

    @Override
    public String toString() {
        return getString();
    }
}
