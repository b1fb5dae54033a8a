/*
 * Runs SummonCommand.spawnEntity for a pig and then a zombie from a source at (0, 64, 0) in the
 * overworld. It checks that only the zombie is added, and that the feedback holds a failure for
 * the pig followed by a success for the zombie. New entities are found as the tail of the
 * overworld's entity list beyond its size before summoning.
 */
package ua.telretro.changer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import ua.telretro.GameTest;

/** Pig is disabled in the test config. */
class DisabledEntityTest extends GameTest {
    @Test
    void summonRefusesPigAndAddsZombie() {
        CommandSourceStack source = new CommandSourceStack(server.overworld(), new Vec3(0, 64, 0));
        // getEntities must return the live list that summoning appends to, so the subList below
        // finds the new entries.
        List<Entity> entities = server.overworld().getEntities();
        int before = entities.size();
        for (EntityType<?> type : List.of(EntityType.PIG, EntityType.ZOMBIE)) {
            SummonCommand.spawnEntity(source, BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(type), source.getPosition(), new CompoundTag(), true);
        }
        // The new entries are copied first, because a subList view would change as its backing
        // list is edited by removeAll.
        List<Entity> added = new ArrayList<>(entities.subList(before, entities.size()));
        // The added entities are removed so the shared server's world goes back to its earlier
        // contents for other tests.
        entities.removeAll(added);
        assertEquals(1, added.size());
        assertInstanceOf(Zombie.class, added.get(0));
        // Each feedback entry is rendered as its failure flag followed by its message text.
        assertEquals(List.of("true Entity Pig is disabled", "false Summoned new Zombie"), source.getFeedback().stream()
                .map(f -> f.failure() + " " + f.message().getString()).toList());
    }
}
