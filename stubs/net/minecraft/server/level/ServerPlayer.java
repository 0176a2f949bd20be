// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();

    /**
     * Records the message instead of sending it to the client as Minecraft does.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
