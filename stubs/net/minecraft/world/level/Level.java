// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class Level {
    public boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    /**
     * Records the sound only; Minecraft plays it to nearby players.
     */
    public void playSound(Object player, Object pos, SoundEvent sound, Object source, float volume, float pitch) { sounds.add(sound); }
}
