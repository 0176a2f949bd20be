/*
 * Runs the mod end to end against one server level and one server player per test. Each test
 * stores a capsule entity, drives rendering, saving, loading, interaction or ticking, and checks
 * what the level recorded. Config values and the static velocity map outlive a test, so reset
 * clears both.
 */
package fr.melnenor.capsulecorp;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.rew1nd.sableschematicapi.blueprint.SableBlueprint;

import fr.melnenor.capsulecorp.config.CapsuleCorpConfig;
import fr.melnenor.capsulecorp.entity.StoredContaptionEntity;
import fr.melnenor.capsulecorp.example.ExampleHost;
import fr.melnenor.capsulecorp.registry.ModItems;
import fr.melnenor.capsulecorp.registry.ModSounds;

import java.util.List;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CapsuleCorpTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer();

    /**
     * Stores a blueprint with the given sub-level count and 24 blocks, a one-space name and three
     * capsules, then returns the last entity, assuming store appends it.
     */
    private StoredContaptionEntity store(int subLevels) {
        StoredContaptionEntity.store(level, new SableBlueprint(subLevels, 24), " ", new ItemStack(ModItems.IRON_CAPSULE.get(), 3), new Vector3d());
        return (StoredContaptionEntity) level.entities.get(level.entities.size() - 1);
    }

    @AfterEach
    void reset() {
        CapsuleCorpConfig.CONFIG.clear();
        SableBlueprint.SUB_LEVEL_VELOCITIES.clear();
    }

    @Test
    void loadsAndRendersTheSpinningCapsule() {
        var items = new ItemRenderer();
        ExampleHost.start(items).render(store(2), 0, 20, new PoseStack(), null, 0);
        // Expects the capsule drawn 0.125 up and turned one radian about Y, within 1e-6.
        assertTrue(new Matrix4f().translate(0, 0.125F, 0).rotateY(1).equals(items.drawnAt, 1e-6F));
    }

    @Test
    void storesAndReloadsTheContents() {
        var entity = store(2);
        assertThrows(IllegalArgumentException.class, () -> entity.store("", null));
        var reloaded = store(0);
        // An empty tag falls back to a one-capsule source stack.
        reloaded.load(new CompoundTag());
        assertEquals(1, reloaded.getSourceCapsuleStack().getCount());
        reloaded.load(entity.saveWithoutId(new CompoundTag()));
        // A blank name is saved as the default name, and the three-capsule stack survives the
        // round trip.
        assertEquals("Unnamed Contraption", reloaded.saveWithoutId(new CompoundTag()).getCompound("stored").getString("contraption_name"));
        assertEquals(3, reloaded.getSourceCapsuleStack().getCount());
    }

    @Test
    void deploysOnceWithFeedbackThenSettles() {
        var entity = store(2);
        // Only a server player can deploy; a plain player gets PASS.
        assertEquals(InteractionResult.PASS, entity.interact(new Player(), null));
        assertEquals(InteractionResult.SUCCESS, entity.interact(player, null));
        var reloaded = store(0);
        reloaded.load(entity.saveWithoutId(new CompoundTag()));
        reloaded.interact(player, null);
        reloaded.tick();
        assertFalse(reloaded.isRemoved());
        reloaded.discard();
        // The reloaded copy of the deployed entity added no second sound.
        assertEquals(List.of(ModSounds.CAPSULE_DEPLOY.get()), level.sounds);
        assertEquals(24, level.particles.get(0).count());
        // The first deploy dropped one empty capsule though three were stored. It sits at index 1
        // because the reloaded copy added after it was discarded.
        assertEquals(1, ((ItemEntity) level.entities.get(1)).getItem().getCount());
        // With the default 20 settling ticks, the entity is present before each of 20 ticks and
        // gone after the last. Every vertical velocity is then zero.
        for (int tick = 0; tick < 20; tick++) {
            assertFalse(entity.isRemoved());
            entity.tick();
        }
        assertTrue(entity.isRemoved() && SableBlueprint.SUB_LEVEL_VELOCITIES.values().stream().allMatch(velocity -> velocity.y() == 0));
        store(0).interact(player, null);
        // Before this interaction the level held the earlier drop and the new entity; afterwards
        // only one entity remains.
        assertEquals(1, level.entities.size());
    }

    @Test
    void failedDeployHandsBackTheCapsule() {
        var entity = store(2);
        var saved = new CompoundTag();
        // A tag holding only the capsule stack leaves the entity with no stored contraption.
        saved.put("Item", entity.getSourceCapsuleStack().save(null));
        entity.load(saved);
        entity.interact(player, null);
        // Index 0 now holds the drop, so the entity left the level and handed back all three
        // capsules.
        assertEquals(3, ((ItemEntity) level.entities.get(0)).getItem().getCount());
        assertEquals("message.capsulecorp.capsule.deploy_failed", player.messages.get(0).key());
    }

    @Test
    void settingsDropNoCapsuleAndSkipSettling() {
        CapsuleCorpConfig.CONFIG.set("returnEmptyCapsule", false);
        CapsuleCorpConfig.CONFIG.set("postDeployStabilizationTicks", 0);
        store(2).interact(player, null);
        // With no capsule returned and no settling, the entity leaves at once and nothing drops.
        assertTrue(level.entities.isEmpty());
    }
}
