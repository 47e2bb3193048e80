// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    private final GameType gameMode;

    protected Player(Level level, GameType gameMode) {
        super(EntityType.PLAYER, level);
        this.gameMode = gameMode;
    }

    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
}
