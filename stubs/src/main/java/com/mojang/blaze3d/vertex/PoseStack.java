// Stand-in for Mojang's PoseStack (the stand-in draws without transforms).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
