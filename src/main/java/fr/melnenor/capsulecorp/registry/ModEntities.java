/*
 * Declares the mod's entity types in a deferred register under the capsulecorp namespace. Its
 * single entry, the stored contraption, is read through STORED_CONTRAPTION by the client renderer
 * setup and by the entity's own spawn method. The register must be attached to the mod event bus
 * before those holders can resolve.
 */
package fr.melnenor.capsulecorp.registry;

import fr.melnenor.capsulecorp.entity.StoredContaptionEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central entity type registrations for the mod.
 */
public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "capsulecorp");

    /**
     * A 1×1 block hitbox in the MISC category. Clients track the entity within 8 chunks and get
     * position updates every tick, which keeps the floating capsule's position current on clients.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<StoredContaptionEntity>> STORED_CONTRAPTION = ENTITIES.register(
            "stored_contraption",
            () -> EntityType.Builder.<StoredContaptionEntity>of(StoredContaptionEntity::new, MobCategory.MISC)
                    .sized(1.0F, 1.0F)
                    .clientTrackingRange(8)
                    .updateInterval(1)
                    .build("stored_contraption")
    );

    private ModEntities() {
    }
}
