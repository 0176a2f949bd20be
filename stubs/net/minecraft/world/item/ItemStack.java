// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public record ItemStack(Item getItem, int getCount) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public ItemStack(ItemLike item) { this((Item) item, 1); }
    public boolean isEmpty() { return getCount <= 0; }
    public ItemStack copy() { return new ItemStack(getItem, getCount); }

    /**
     * Saves the item's index in the stub list as its id, not its registry name as Minecraft does.
     */
    public CompoundTag save(Object registries) { CompoundTag tag = new CompoundTag(); tag.putInt("id", Item.REGISTRY.indexOf(getItem)); tag.putInt("count", getCount); return tag; }

    public static Optional<ItemStack> parse(Object registries, CompoundTag tag) {
        int id = tag.getInt("id");
        return id < 0 ? Optional.empty() : Optional.of(new ItemStack(Item.REGISTRY.get(id), tag.getInt("count")));
    }
}
