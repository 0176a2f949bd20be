/*
 * Keeps a captured contraption as an NBT blueprint inside a floating, invulnerable entity, plus a
 * synced copy of the capsule item that the client renderer spins. The static store call spawns it
 * without gravity at an origin. A server-side player interaction then deploys the blueprint at the
 * entity's block position through ContraptionDeploymentHandler. After a successful deploy the
 * entity stays for a configured number of ticks, holding the placed sub-levels steady each server
 * tick before removing itself. The blueprint tag, item, deployed flag and remaining ticks are
 * saved and restored together.
 */
package fr.melnenor.capsulecorp.entity;

import dev.rew1nd.sableschematicapi.blueprint.SableBlueprint;

import fr.melnenor.capsulecorp.config.CapsuleCorpConfig;
import fr.melnenor.capsulecorp.deployment.ContraptionDeploymentHandler;
import fr.melnenor.capsulecorp.effect.CapsuleEffects;
import fr.melnenor.capsulecorp.registry.ModEntities;
import fr.melnenor.capsulecorp.registry.ModItems;
import fr.melnenor.capsulecorp.registry.ModSounds;
import fr.melnenor.capsulecorp.serialization.CapsuleData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3dc;

public class StoredContaptionEntity extends Entity {
    /**
     * Stays an empty tag until store replaces it; it is written under the same key that also marks
     * the stored flag inside it.
     */
    private CompoundTag stored = new CompoundTag();
    private static final String STORED = "stored";
    private static final String CONTRAPTION_NAME = "contraption_name";
    private static final String BLOCK_COUNT = "block_count";
    private static final String SABLE_BLUEPRINT_DATA = "sable_blueprint_data";

    public StoredContaptionEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Synced to clients so the renderer can draw the source capsule; it is empty until setItem or
     * a load sets it.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.defineId(StoredContaptionEntity.class, EntityDataSerializers.ITEM_STACK);
    private int ticksUntilDeploy;
    private int stabilizationTicksRemaining = 0;
    /**
     * Filled from the deployment result and handed to the handler on every stabilization tick.
     */
    private final List<UUID> placedSableSubLevelUuids = new ArrayList<>();
    /**
     * Set before the deployment attempt, so a later interaction does nothing, even after a failed
     * attempt.
     */
    private boolean deployed = false;
    private static final String DEFAULT_CONTRAPTION_NAME = "Unnamed Contraption";

    /**
     * Builds a fresh tag and swaps it in whole, so any earlier stored contents are dropped. The
     * block count is kept beside the blueprint so the deploy smoke can read it without the
     * blueprint.
     */
    public void store(String name, SableBlueprint blueprint){
        if (blueprint == null) {
            throw new IllegalArgumentException("Cannot store a null Sable blueprint");
        }

        CompoundTag tag = new CompoundTag();
        tag.putBoolean(STORED, true);
        tag.putString(CONTRAPTION_NAME, normalizeContraptionName(name));
        tag.putInt(BLOCK_COUNT, blueprint.blockCount());
        tag.put(SABLE_BLUEPRINT_DATA, blueprint.save());
        stored = tag;
    }

    /**
     * Null, empty or whitespace-only names such as "   " become the default name; any other name
     * is kept unchanged, including surrounding spaces.
     */
    private static String normalizeContraptionName(String name) {
        if (name == null || name.isBlank()) {
            return DEFAULT_CONTRAPTION_NAME;
        }

        return name;
    }

    public ItemStack getSourceCapsuleStack(){
        return this.entityData.get(DATA_ITEM);
    }

    /**
     * Returns an angle in radians for the renderer: one radian per 20 ticks. For example,
     * tickCount 40 and partialTick 0.5 give 40.5 / 20 = 2.025.
     */
    public float getSpin(float partialTick) {
        return (this.tickCount + partialTick) / 20.0F;
    }

    /**
     * Lets players target the entity, which is how interact gets reached.
     */
    @Override
    public boolean isPickable() {
        return true;
    }

    /**
     * Always true, so damage never removes the entity.
     */
    @Override
    public boolean isInvulnerable() {
        return true;
    }

    /**
     * On failure the full source capsule is dropped, the player is told and the entity is removed.
     * On success with no placed sub-levels the entity is removed with no sound or returned
     * capsule. Otherwise it plays the feedback, may drop a new single capsule of the same item
     * (built from the item alone, so the source stack's data is not carried over), and starts
     * stabilization. A configured zero or negative count removes it at once.
     */
    private void deployNow(BlockPos deployPos, Player owner) {
        if (this.deployed) {
            return;
        }
        this.deployed = true;
        var deploymentResult = ContraptionDeploymentHandler.deployFromCapsuleWithResult(this.level(), deployPos, this.stored);
        if (!deploymentResult.success()) {
            this.dropSourceCapsule();
            this.notifyOwnerDeploymentFailed(owner);
            this.discard();
            return;
        }

        this.placedSableSubLevelUuids.clear();
        this.placedSableSubLevelUuids.addAll(deploymentResult.placedSubLevelUuids());

        if (this.placedSableSubLevelUuids.isEmpty()) {
            this.discard();
            return;
        }

        this.playDeployFeedback(deployPos);
        if (CapsuleCorpConfig.returnEmptyCapsule()) {
            ItemEntity returnedCapsule = new ItemEntity(this.level(), this.getX(), this.getY(), this.getZ(), new ItemStack(this.getSourceCapsuleStack().getItem(), 1));
            this.level().addFreshEntity(returnedCapsule);
        }

        this.stabilizationTicksRemaining = CapsuleCorpConfig.postDeployStabilizationTicks();
        if (this.stabilizationTicksRemaining <= 0) {
            this.discard();
        }
    }

    /**
     * Stabilization runs only on the server and only after a deploy.
     */
    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide) return;
        if (this.deployed) {
            this.stabilizeAfterDeploy();
        }
    }

    /**
     * Drops a copy of the whole synced stack, count and data included; an empty stack drops
     * nothing.
     */
    private void dropSourceCapsule() {
        if (this.getSourceCapsuleStack().isEmpty()) {
            return;
        }

        ItemEntity droppedCapsule = new ItemEntity(this.level(), this.getX(), this.getY(), this.getZ(), this.getSourceCapsuleStack().copy());
        this.level().addFreshEntity(droppedCapsule);
    }

    /**
     * Only a ServerPlayer triggers deployment, so the client side answers PASS. The server answers
     * SUCCESS even when an earlier deploy makes this call do nothing.
     */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer) {
            deployNow(this.blockPosition(), player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    private void notifyOwnerDeploymentFailed(Player owner) {
        if (owner instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(Component.translatable("message.capsulecorp.capsule.deploy_failed"));
        }
    }

    /**
     * Fallback capsule used when loading finds no item or cannot parse it.
     */
    private ItemLike getDefaultItem() {
        return ModItems.IRON_CAPSULE.get();
    }

    /**
     * Each call uses one tick, so N configured ticks give N handler calls. With 3: the counts go
     * 2, 1, 0, and the third call stabilizes and then removes the entity. Velocity is zeroed each
     * tick so the entity does not drift.
     */
    private void stabilizeAfterDeploy() {
        if (this.stabilizationTicksRemaining <= 0) {
            this.discard();
            return;
        }

        this.stabilizationTicksRemaining--;
        this.setDeltaMovement(Vec3.ZERO);

        if (this.level() instanceof ServerLevel serverLevel) {
            ContraptionDeploymentHandler.stabilizeSubLevels(serverLevel, this.placedSableSubLevelUuids);
        }

        if (this.stabilizationTicksRemaining <= 0) {
            this.discard();
        }
    }

    /**
     * Passing a null player sends the sound to every nearby player, the deployer included. The
     * smoke gets the block count recorded by store.
     */
    private void playDeployFeedback(BlockPos deployPos) {
        this.level().playSound(
                null,
                deployPos,
                ModSounds.CAPSULE_DEPLOY.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );

        if (this.level() instanceof ServerLevel serverLevel) {
            CapsuleEffects.playDeploySmoke(serverLevel, Vec3.atCenterOf(deployPos), CapsuleData.getBlockCount(this.stored));
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ITEM, ItemStack.EMPTY);
    }

    private void setItem(ItemStack item) {
        this.entityData.set(DATA_ITEM, item);
    }

    /**
     * A missing blueprint key yields an empty tag. A missing, non-compound or unparsable Item
     * entry falls back to the default capsule.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {
        this.stored = compoundTag.getCompound(STORED);
        this.deployed = compoundTag.getBoolean("Deployed");
        this.stabilizationTicksRemaining = compoundTag.getInt("StabilizationTicks");
        if (compoundTag.contains("Item", 10)) {
            this.setItem(ItemStack.parse(this.registryAccess(), compoundTag.getCompound("Item")).orElseGet(() -> new ItemStack(this.getDefaultItem())));
        } else {
            this.setItem(new ItemStack(this.getDefaultItem()));
        }
    }

    /**
     * Fills the blueprint and item before adding the entity to the level, so it enters the world
     * already holding its contents.
     */
    public static void store(ServerLevel level, SableBlueprint blueprint, String contraptionName, ItemStack source, Vector3dc origin) {
        StoredContaptionEntity entity = ModEntities.STORED_CONTRAPTION.get().create(level);
        entity.store(contraptionName, blueprint);
        entity.setItem(source);
        entity.setPos(new Vec3(origin.x(), origin.y(), origin.z()));
        entity.setNoGravity(true);
        level.addFreshEntity(entity);
    }

    /**
     * Keys must match readAdditionalSaveData so a reload restores the deployed state and remaining
     * stabilization ticks.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {
        compoundTag.put(STORED, this.stored);
        compoundTag.put("Item", this.entityData.get(DATA_ITEM).save(this.registryAccess()));
        compoundTag.putBoolean("Deployed", this.deployed);
        compoundTag.putInt("StabilizationTicks", this.stabilizationTicksRemaining);
    }
}
