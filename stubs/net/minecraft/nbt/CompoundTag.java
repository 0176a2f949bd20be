// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public boolean getBoolean(String key) { return (boolean) tags.getOrDefault(key, false); }
    public String getString(String key) { return (String) tags.getOrDefault(key, ""); }
    public int getInt(String key) { return (int) tags.getOrDefault(key, 0); }
    /**
     * Only type 10 can match here, unlike Minecraft, which checks each tag type.
     */
    public boolean contains(String key, int type) { return type == 10 && tags.get(key) instanceof CompoundTag; }
}
