/*
 * Forwards the item change step unchanged to DataLoader's override handling.
 */
package ua.telretro.changer;

import ua.telretro.changer.data_config.DataLoader;

public class ItemChanger {

    public static void onChange(){
        DataLoader.onChangeOverrides();
    }
}
