/*
 * Attaches a listener to the mod event bus so that, when entity renderers are registered, the
 * stored contraption entity type is drawn by StoredContraptionRenderer.
 */
package fr.melnenor.capsulecorp.client;

import fr.melnenor.capsulecorp.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-side registration entry point.
 */
public final class CapsuleCorpClient {
    private CapsuleCorpClient() {
    }

    public static void register(IEventBus modEventBus) {
        // Automatically connects the StoredContraptionRenderer to the StoredContaptionEntity.
        modEventBus.addListener(CapsuleCorpClient::registerEntityRenderers);
    }

    /**
     * Reads the entity type through its deferred holder, so the type must already be registered by
     * the time this renderer registration event fires.
     */
    private static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.STORED_CONTRAPTION.get(), StoredContraptionRenderer::new);
    }
}
