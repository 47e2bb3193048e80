// Stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    /** Stops what cannot continue, starts in priority order what can be used and no running goal at or before it blocks, then ticks. */
    public void tick() {
        goals.stream().filter(wrapped -> wrapped.running && !wrapped.goal.m_8045_()).forEach(WrappedGoal::stop);
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && goals.stream().noneMatch(other -> other.priority <= wrapped.priority && wrapped.blockedBy(other)) && wrapped.goal.m_8036_()) {
                // Goals that the game marks as not interruptible are stopped here as well.
                goals.stream().filter(wrapped::blockedBy).forEach(WrappedGoal::stop);
                wrapped.running = true;
                wrapped.goal.m_8056_();
            }
        }
        goals.stream().filter(wrapped -> wrapped.running).forEach(wrapped -> wrapped.goal.m_8037_());
    }

    private static class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        boolean blockedBy(WrappedGoal other) { return other.running && !Collections.disjoint(goal.m_7684_(), other.goal.m_7684_()); }
        void stop() { running = false; goal.m_8041_(); }
    }
}
