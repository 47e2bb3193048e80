// Stand-in.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** A level of air in daylight. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(Difficulty difficulty) { super(difficulty); }

    /** One game tick: each entity's despawn check, then its tick. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            entity.m_6043_();
            if (entities.contains(entity)) entity.m_8119_();
        }
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Tallies counts and returns the count; the real call sends packets and returns how many
        // players got them.
        sent.merge(type, count, Integer::sum);
        return count;
    }

    public int m_45524_(BlockPos pos, int skyDarken) { return 15 - skyDarken; }
    public BlockState m_8055_(BlockPos pos) { return new BlockState(false); }
    public FluidState m_6425_(BlockPos pos) { return new FluidState(true); }
}
