// Stand-in for Minecraft's GameRules: the boolean rules the stand-in uses.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) {
        // Any key gets a false BooleanValue on first use, while Minecraft gives null for
        // unregistered keys.
        return (T) rules.computeIfAbsent(key, k -> new BooleanValue());
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public record Key<T>(String id) {
    }

    public static class BooleanValue {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
