// Stand-in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface ServerLevelAccessor {
    int m_45524_(BlockPos pos, int skyDarken);

    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);
}
