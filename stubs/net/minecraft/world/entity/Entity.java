// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    protected final SynchedEntityData entityData = new SynchedEntityData.Builder();
    public int tickCount;
    private Vec3 position = Vec3.ZERO;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        defineSynchedData((SynchedEntityData.Builder) entityData);
    }

    public void tick() { tickCount++; }
    public Level level() { return level; }
    public Object registryAccess() { return null; }
    public int getId() { return hashCode(); }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public void setPos(Vec3 position) { this.position = position; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ())); }
    public void setNoGravity(boolean noGravity) {}
    public void setDeltaMovement(Vec3 deltaMovement) {}
    /**
     * Removed here means absent from the level's list, unlike Minecraft, which checks the removal
     * reason.
     */
    public boolean isRemoved() { return !level.entities.contains(this); }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean isPickable() { return false; }
    public boolean isInvulnerable() { return false; }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}
    /**
     * Reads only subclass data here; Minecraft also reads position, motion and UUID.
     */
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
    public void discard() { level.entities.remove(this); }
    public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
}
