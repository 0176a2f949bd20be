// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import org.joml.Vector3f;

public class BakedModel {
    public final Vector3f scale;

    public BakedModel(float groundScale) { scale = new Vector3f(groundScale); }
    public BakedModel getTransforms() { return this; }
    /**
     * Every display context shares one scale here, unlike Minecraft's per-context transforms.
     */
    public BakedModel getTransform(Object context) { return this; }
}
