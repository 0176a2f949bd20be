// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();

    /**
     * Sends nothing and only records type, count and x spread; Minecraft sends the particles to
     * players.
     */
    public void sendParticles(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(new Particles(type, count, dx)); }

    public record Particles(Object type, int count, double spread) {}
}
