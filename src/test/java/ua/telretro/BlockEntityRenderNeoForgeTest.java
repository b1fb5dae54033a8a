/*
 * Empty subclass: JUnit reruns the inherited chest rendering test under it.
 */
package ua.telretro;

class BlockEntityRenderNeoForgeTest extends BlockEntityRenderTest {
}
