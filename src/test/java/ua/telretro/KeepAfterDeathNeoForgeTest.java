/*
 * Empty subclass: JUnit reruns the inherited compass-keeping test under it.
 */
package ua.telretro;

class KeepAfterDeathNeoForgeTest extends KeepAfterDeathTest {
}
