// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public record ItemStack(Item item, int count) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public ItemStack(ItemLike item) { this((Item) item, 1); }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return count <= 0; }
    public ItemStack copy() { return new ItemStack(item, count); }

    public CompoundTag save(Object registries) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("id", Item.REGISTRY.indexOf(item));
        tag.putInt("count", count);
        return tag;
    }

    public static Optional<ItemStack> parse(Object registries, CompoundTag tag) {
        int id = tag.getInt("id");
        return id < 0 ? Optional.empty() : Optional.of(new ItemStack(Item.REGISTRY.get(id), tag.getInt("count")));
    }
}
