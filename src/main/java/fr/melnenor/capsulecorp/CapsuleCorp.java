/*
 * Wires the mod into a mod event bus. The entity, item and sound deferred registers are attached
 * first, and client-only registrations are added only when running on the client dist.
 */
package fr.melnenor.capsulecorp;

import fr.melnenor.capsulecorp.client.CapsuleCorpClient;
import fr.melnenor.capsulecorp.registry.ModEntities;
import fr.melnenor.capsulecorp.registry.ModItems;
import fr.melnenor.capsulecorp.registry.ModSounds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Mod entry point.
 */
@Mod("capsulecorp")
public final class CapsuleCorp {
    public CapsuleCorp(IEventBus modEventBus, Dist dist) {
        ModEntities.ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        if (dist == Dist.CLIENT) {
            CapsuleCorpClient.register(modEventBus);
        }
    }
}
