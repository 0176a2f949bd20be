// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Quaternionf;

public class PoseStack extends Matrix4fStack {
    /**
     * Depth is capped at eight matrices here, unlike Minecraft's PoseStack, whose deque grows
     * freely.
     */
    public PoseStack() { super(8); }
    public void pushPose() { pushMatrix(); }
    public void popPose() { popMatrix(); }
    public void mulPose(Quaternionf rotation) { rotate(rotation); }
    public Matrix4f last() { return this; }
}
