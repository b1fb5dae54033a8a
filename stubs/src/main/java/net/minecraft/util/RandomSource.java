// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    static RandomSource create(long seed) {
        return new Random(seed)::nextInt;
    }
}
