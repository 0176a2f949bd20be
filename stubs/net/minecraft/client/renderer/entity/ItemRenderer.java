// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.resources.model.BakedModel;
import org.joml.Matrix4f;

public class ItemRenderer {
    public Matrix4f drawnAt;

    public BakedModel getModel(Object stack, Object level, Object entity, int seed) { return new BakedModel(0.5F); }

    /**
     * Draws nothing and only records the pose matrix, unlike Minecraft, which renders the model.
     */
    public void render(Object stack, Object context, boolean leftHand, PoseStack poseStack, Object buffers, int light, int overlay, BakedModel model) { drawnAt = new Matrix4f(poseStack.last()); }
}
