/*
 * Registers every data-configured compostable item, with its configured chance, through the
 * compostables accessor.
 */
package ua.telretro.changer;

import ua.telretro.changer.data_config.DataLoader;
import ua.telretro.mixin.base.CompostablesAccessor;

public class RegisterCompostables {

    public static void register() {
        DataLoader.getCompostables(
                (itemLike, dataCompostables) -> CompostablesAccessor.add(dataCompostables.chance(), itemLike)
        );
    }
}
