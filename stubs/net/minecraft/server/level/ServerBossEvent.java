// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new HashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    /**
     * Lists the bar on the player instead of sending packets as the real class does.
     */
    public void m_6543_(ServerPlayer player) { if (players.add(player)) player.bossBars.add(this); }
    public void m_6539_(ServerPlayer player) { if (players.remove(player)) player.bossBars.remove(this); }
    public void m_8321_(boolean visible) { this.visible = visible; }
    public boolean m_8323_() { return visible; }
}
