package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/**
 * With keepInventory off, the tagged compass is not dropped and comes back in its slot on respawn; wheat is dropped.
 * Run under each loader (the NeoForge subclass).
 */
class KeepAfterDeathTest extends GameTest {
    @Test
    void compassStaysInItsSlot() {
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(server, level, null);
        player.getInventory().setItem(0, new ItemStack(Items.WHEAT));
        player.getInventory().setItem(5, new ItemStack(Items.COMPASS));
        player.die();
        assertEquals(List.of(Items.WHEAT), level.getEntities().stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList());
        ServerPlayer respawned = server.respawn(player);
        assertSame(Items.COMPASS, respawned.getInventory().getItem(5).getItem());
        assertTrue(respawned.getInventory().getItem(0).isEmpty());
    }
}
