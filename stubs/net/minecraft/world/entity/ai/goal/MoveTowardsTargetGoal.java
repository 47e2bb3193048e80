// Stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MoveTowardsTargetGoal extends Goal {
    public MoveTowardsTargetGoal(Mob mob, double speedModifier, float within) {}
}
