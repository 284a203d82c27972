// Stand-in for Minecraft 1.19.2.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level instanceof ServerLevel) m_8099_();
    }

    protected void m_8099_() {}
    protected SoundEvent m_7515_() { return null; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public RandomSource m_217043_() { return f_19796_; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Goals tick on every call here, on either side, unlike the game, which runs them from the
        // server-side AI step.
        f_21345_.tick();
    }
}
