// Stand-in for Minecraft's Climate: biome placement by the point nearest to a spot's climate (two axes only).
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;

import java.util.Comparator;
import java.util.List;

public class Climate {
    public static ParameterPoint parameters(float temperature, float humidity) {
        return new ParameterPoint(quantizeCoord(temperature), quantizeCoord(humidity));
    }

    public static TargetPoint target(float temperature, float humidity) {
        return new TargetPoint(quantizeCoord(temperature), quantizeCoord(humidity));
    }

    public static long quantizeCoord(float coord) {
        return (long) (coord * 10000.0F);
    }

    public record ParameterPoint(long temperature, long humidity) {
        long fitness(TargetPoint target) {
            long t = temperature - target.temperature(), h = humidity - target.humidity();
            return t * t + h * h;
        }
    }

    public record TargetPoint(long temperature, long humidity) {
    }

    public static class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            this.values = values;
        }

        public List<Pair<ParameterPoint, T>> values() {
            return values;
        }

        /** The value of the nearest point, or null when the list is empty. */
        public T findValue(TargetPoint target) {
            return values.stream().min(Comparator.comparingLong(p -> p.getFirst().fitness(target))).map(Pair::getSecond).orElse(null);
        }
    }
}
