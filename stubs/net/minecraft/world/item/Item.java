// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    static final List<Item> REGISTRY = new ArrayList<>();

    /**
     * Each new Item joins a list here; Minecraft's constructor registers nothing.
     */
    public Item(Properties properties) { REGISTRY.add(this); }

    public static class Properties {}
}
