/*
 * Names the fluid a fluidloggable block can hold: each constant carries the string used in its
 * block state, the matching fluid and the light level it gives off.
 */
package ua.telretro.enums;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.NotNull;

public enum FluidLoggedType implements StringRepresentable {
	EMPTY("empty", Fluids.EMPTY, 0),
	WATER("water", Fluids.WATER, 0),
	/**
	 * Lava's 15 is the value getLightLevel reports, while empty and water report 0.
	 */
	LAVA("lava", Fluids.LAVA, 15);

	private final String name;
	private final Fluid fluid;
	private final int light;

	FluidLoggedType(String name, Fluid fluid, int light) {
		this.light = light;
		this.fluid = fluid;
		this.name = name;
	}

	@NotNull
	public String getSerializedName() {
		return this.name;
	}

	public Fluid getFluid() {
		return this.fluid;
	}

	public String toString() {
		return this.name;
	}

	public boolean isEmpty() {
		return this == EMPTY;
	}

	public int getLightLevel() {
		return this.light;
	}

	public ItemStack getFilledBucket() {
		return this.fluid.getBucket().getDefaultInstance();
	}

	/**
	 * Fluids are matched by identity, so only the source fluids Fluids.WATER and Fluids.LAVA
	 * match, and any other fluid, flowing forms included, maps to EMPTY.
	 */
	public static FluidLoggedType getTypeFromFluid(Fluid fluid) {
		if (fluid == Fluids.WATER) {
			return WATER;
		} else if (fluid == Fluids.LAVA) {
			return LAVA;
		} else {
			return EMPTY;
		}
	}

	public static boolean isSupportFluidType(Fluid fluid) {
		return fluid == Fluids.WATER || fluid == Fluids.LAVA;
	}
}
