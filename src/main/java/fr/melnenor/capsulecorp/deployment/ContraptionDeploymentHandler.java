/*
 * Turns a stored capsule tag into a placed blueprint, then can zero the velocity of the sub-levels
 * that placement produced. The UUID list returned by deployFromCapsuleWithResult is what
 * stabilizeSubLevels takes.
 */
package fr.melnenor.capsulecorp.deployment;

import dev.rew1nd.sableschematicapi.blueprint.SableBlueprint;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Places stored contraptions and settles what they placed.
 */
public final class ContraptionDeploymentHandler {
    public record DeploymentResult(boolean success, List<UUID> placedSubLevelUuids) {
    }

    /**
     * Fails off a server level or when the tag stores no contraption.
     */
    public static DeploymentResult deployFromCapsuleWithResult(Level level, BlockPos pos, CompoundTag stored) {
        if (!(level instanceof ServerLevel serverLevel) || !stored.getBoolean("stored")) {
            return new DeploymentResult(false, List.of());
        }
        // Rebuilds the blueprint from the sable_blueprint_data compound and places it at pos,
        // keeping the UUIDs that place returns.
        return new DeploymentResult(true, SableBlueprint.load(stored.getCompound("sable_blueprint_data")).place(serverLevel, pos));
    }

    public static void stabilizeSubLevels(ServerLevel level, List<UUID> subLevelUuids) {
        // Map.replace skips UUIDs that have no velocity entry instead of adding them.
        subLevelUuids.forEach(uuid -> SableBlueprint.SUB_LEVEL_VELOCITIES.replace(uuid, Vec3.ZERO));
    }
}
