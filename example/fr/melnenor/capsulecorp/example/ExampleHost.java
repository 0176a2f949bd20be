/*
 * Drives the mod without the game. start constructs CapsuleCorp on a fresh client-side bus and
 * returns the renderer registered for the stored-contraption entity type. main stores a
 * two-sub-level, 24-block blueprint in a new server level and interacts with the resulting entity.
 * It then ticks that entity until it leaves the level and prints the ticks, sounds, particles and
 * the remaining entity count.
 */
package fr.melnenor.capsulecorp.example;

import dev.rew1nd.sableschematicapi.blueprint.SableBlueprint;

import fr.melnenor.capsulecorp.CapsuleCorp;
import fr.melnenor.capsulecorp.entity.StoredContaptionEntity;
import fr.melnenor.capsulecorp.registry.ModEntities;
import fr.melnenor.capsulecorp.registry.ModItems;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.joml.Vector3d;

/**
 * The game's part: loads the mod, then deploys once.
 */
public final class ExampleHost {
    public static EntityRenderer<StoredContaptionEntity> start(ItemRenderer itemRenderer) {
        var bus = BusBuilder.builder().build();
        new CapsuleCorp(bus, Dist.CLIENT);
        // post returns the event it was given, so its renderers map holds the providers that
        // listeners on this bus registered. The cast is unchecked because the map stores
        // wildcard-typed providers.
        return (EntityRenderer<StoredContaptionEntity>) bus.post(new EntityRenderersEvent.RegisterRenderers()).renderers
                .get(ModEntities.STORED_CONTRAPTION.get()).create(new EntityRendererProvider.Context(itemRenderer));
    }

    public static void main(String[] args) {
        start(new ItemRenderer());
        var level = new ServerLevel();
        StoredContaptionEntity.store(level, new SableBlueprint(2, 24), "", new ItemStack(ModItems.IRON_CAPSULE.get()), new Vector3d());
        var entity = level.entities.get(0);
        System.out.println("interaction: " + entity.interact(new ServerPlayer(), InteractionHand.MAIN_HAND));
        // This loop ends only when the entity removes itself from the level.
        while (!entity.isRemoved()) {
            entity.tick();
        }
        System.out.println("ticks: " + entity.tickCount + "\nsound: " + level.sounds + "\nparticles: " + level.particles
                + "\nleft: " + level.entities.size() + " capsule");
    }
}
