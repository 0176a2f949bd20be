/*
 * Holds the capsulecorp item register, which CapsuleCorp attaches to the mod bus, and its single
 * iron capsule entry.
 */
package fr.melnenor.capsulecorp.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central item registrations for the mod.
 */
public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "capsulecorp");

    /**
     * The supplier runs when the register creates the entry, not when this class loads.
     */
    public static final DeferredHolder<Item, Item> IRON_CAPSULE = ITEMS.register("iron_capsule", () -> new Item(new Item.Properties()));

    private ModItems() {
    }
}
