/*
 * Holds the capsulecorp sound register, which CapsuleCorp attaches to the mod bus, and its one
 * deploy sound.
 */
package fr.melnenor.capsulecorp.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central sound registrations for the mod.
 */
public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "capsulecorp");

    /**
     * The event id, capsulecorp:capsule_deploy, matches the registry name. A variable-range
     * event's audible distance grows with the volume it is played at.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> CAPSULE_DEPLOY = SOUNDS.register("capsule_deploy",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("capsulecorp", "capsule_deploy")));

    private ModSounds() {
    }
}
