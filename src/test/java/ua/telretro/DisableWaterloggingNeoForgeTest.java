/*
 * Empty subclass: JUnit reruns the inherited slab waterlogging test under it.
 */
package ua.telretro;

class DisableWaterloggingNeoForgeTest extends DisableWaterloggingTest {
}
