/*
 * Applies data-configured flammability: each configured block gets its flammable chance and burn
 * speed set on the fire block through its added interface.
 */
package ua.telretro.changer;

import net.minecraft.world.level.block.Blocks;

import ua.telretro.changer.data_config.DataLoader;
import ua.telretro.interfaces.IFireBlock;

public class RegisterFlammable {

    public static void register() {
        IFireBlock fire = (IFireBlock) Blocks.FIRE;
        DataLoader.getFlammables(
                (block, dataFlammable) -> fire.znt$setFlammable(block, dataFlammable.flammableChance(), dataFlammable.burnSpeed())
        );
    }

}
