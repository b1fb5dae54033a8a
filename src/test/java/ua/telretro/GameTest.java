package ua.telretro;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the stand-in game once per test JVM, under the loader the agent was started with.
 */
public abstract class GameTest {
    protected static MinecraftServer server;

    @BeforeAll
    static void startGame() {
        server = Main.start();
    }
}
