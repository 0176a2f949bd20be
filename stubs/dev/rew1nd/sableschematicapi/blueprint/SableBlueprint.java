// Stand-in for Sable and the Sable Schematic API.
package dev.rew1nd.sableschematicapi.blueprint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

public record SableBlueprint(int subLevels, int blockCount) {
    public static final Map<UUID, Vec3> SUB_LEVEL_VELOCITIES = new HashMap<>();

    public static SableBlueprint load(CompoundTag tag) { return new SableBlueprint(tag.getInt("sub_levels"), tag.getInt("blocks")); }

    public CompoundTag save() { CompoundTag tag = new CompoundTag(); tag.putInt("sub_levels", subLevels); tag.putInt("blocks", blockCount); return tag; }

    public List<UUID> place(Object level, Object origin) {
        List<UUID> placed = Stream.generate(UUID::randomUUID).limit(subLevels).toList();
        placed.forEach(uuid -> SUB_LEVEL_VELOCITIES.put(uuid, new Vec3(0, -0.08, 0)));
        return placed;
    }
}
