// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    protected SoundEvent m_7515_() { return null; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    public boolean m_8023_() { return false; }
    /**
     * Only the attack damage attribute is dealt, whereas the game also applies knockback and
     * enchantment effects.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_)); }
    public void m_8119_() { f_21346_.tick(); f_21345_.tick(); }

    /** Despawns beyond 128 blocks of the nearest player, unless it must persist. */
    public void m_6043_() {
        double nearest = m_9236_().entities.stream().filter(Player.class::isInstance).mapToDouble(this::m_20280_).min().orElse(0);
        if (!m_8023_() && nearest > 128 * 128 && m_6785_(nearest)) m_146870_();
    }
}
