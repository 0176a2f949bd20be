// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public final class EntityDataSerializers {
    /**
     * A Class here, whereas Minecraft's ITEM_STACK is an entity data serializer.
     */
    public static final Class<ItemStack> ITEM_STACK = ItemStack.class;
}
