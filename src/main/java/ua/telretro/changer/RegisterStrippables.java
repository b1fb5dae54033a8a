/*
 * Exposes an axe-strippables registration hook whose body does nothing.
 */
package ua.telretro.changer;

public class RegisterStrippables {
    public static void registerAxeStrippables() {
    }
}
