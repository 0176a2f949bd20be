package fr.melnenor.capsulecorp.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.melnenor.capsulecorp.entity.StoredContaptionEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the stored contraption entity as its source capsule item, spinning in place.
 */
public class StoredContraptionRenderer extends EntityRenderer<StoredContaptionEntity> {
    private final ItemRenderer itemRenderer;

    protected StoredContraptionRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.itemRenderer = ctx.getItemRenderer();
    }

    @Override
    public void render(StoredContaptionEntity entity, float entityYaw, float tickDelta, PoseStack matrices, MultiBufferSource bufferSource, int packedLight) {
        // Every transform below is undone by the matching popPose, so nothing leaks into later
        // entities.
        matrices.pushPose();
        ItemStack itemStack = entity.getSourceCapsuleStack();

        // Retrieves precise transform data for displaying the item in the world.
        BakedModel model = this.itemRenderer.getModel(itemStack, entity.level(), null, entity.getId());
        // Ground transform scale sets the lift, so larger ground models rise more; with a scale of
        // 0.5 the lift is 0.125 blocks.
        float scale = model.getTransforms().getTransform(ItemDisplayContext.GROUND).scale.y();

        // Raises the item by a quarter of its ground display scale.
        matrices.translate(0.0F, 0.25F * scale, 0.0F);

        // Applies a continuous, smooth visual spin around the vertical axis.
        float spin = entity.getSpin(tickDelta);
        matrices.mulPose(Axis.YP.rotation(spin));

        // Renders the item model to the game screen.
        this.itemRenderer.render(itemStack, ItemDisplayContext.GROUND, false, matrices, bufferSource, packedLight, OverlayTexture.NO_OVERLAY, model);
        matrices.popPose();
    }

    /**
     * Returns null because rendering goes entirely through the item model, not an entity texture.
     */
    @Override
    public ResourceLocation getTextureLocation(StoredContaptionEntity entity) {
        return null;
    }
}
