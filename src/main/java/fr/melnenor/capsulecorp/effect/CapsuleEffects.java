package fr.melnenor.capsulecorp.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Deploy effects.
 */
public final class CapsuleEffects {
    /**
     * One particle a block, 10 to 100, spread over half the contraption's width.
     */
    public static void playDeploySmoke(ServerLevel level, Vec3 centre, int blockCount) {
        // For example, 24 blocks give 24 particles, 5 blocks give 10, and 1000 blocks give 100.
        int count = Math.max(10, Math.min(100, blockCount));
        // The 0.5 floor applies for 0 or 1 block. 24 blocks give about 1.44.
        double spread = Math.max(0.5, Math.cbrt(blockCount) / 2);
        level.sendParticles(ParticleTypes.CLOUD, centre.x(), centre.y(), centre.z(), count, spread, spread, spread, 0.05);
    }
}
