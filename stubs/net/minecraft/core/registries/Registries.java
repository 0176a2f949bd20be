// Stand-in for Minecraft.
package net.minecraft.core.registries;

public final class Registries {
    /**
     * Plain strings here, whereas Minecraft's Registries fields are registry keys.
     */
    public static final String ENTITY_TYPE = "entity_type", ITEM = "item", SOUND_EVENT = "sound_event";
}
