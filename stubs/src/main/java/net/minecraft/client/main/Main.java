// Stand-in for the game's main: boots the registries, lets the running loader start the mod, starts the client
// and then the integrated server.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;

import standin.StandInLoader;

public final class Main {
    private static MinecraftServer server;

    public static synchronized MinecraftServer start() {
        if (server != null) return server;
        Bootstrap.bootStrap();
        StandInLoader.current().onRegistriesFilled();
        Minecraft minecraft = Minecraft.getInstance();
        StandInLoader.current().onClientStart();
        server = new MinecraftServer();
        minecraft.level = server.overworld();
        server.start();
        return server;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in game started with " + StandInLoader.current().name() + "; stopping.");
    }
}
