// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /** In priority order, each goal whose flags are still free and that can start, or go on if running, takes them and ticks. */
    public void tick() {
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (Map.Entry<Integer, Goal> entry : goals) {
            Goal goal = entry.getValue();
            goal.running = Collections.disjoint(taken, goal.flags) && (goal.running ? goal.m_8045_() : goal.m_8036_());
            if (goal.running) {
                taken.addAll(goal.flags);
                goal.m_8037_();
            }
        }
    }
}
