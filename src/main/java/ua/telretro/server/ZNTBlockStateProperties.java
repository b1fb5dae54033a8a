/*
 * Defines a block state property named fluidlogged whose values are the FluidLoggedType constants.
 */
package ua.telretro.server;

import net.minecraft.world.level.block.state.properties.EnumProperty;

import ua.telretro.enums.FluidLoggedType;

public class ZNTBlockStateProperties {
    public static final EnumProperty<FluidLoggedType> FLUIDLOGGED = EnumProperty.create("fluidlogged", FluidLoggedType.class);
}
