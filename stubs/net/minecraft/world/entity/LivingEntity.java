// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.m_22297_(type).baseValues().forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    protected void m_7625_(DamageSource source, boolean hitByPlayer) {}
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    /**
     * The amount is taken from health as it is, with no armour, no knockback and no short
     * invulnerability after a hit, unlike the game.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        m_21153_(health - amount);
        playSound(m_7975_(source));
        if (health <= 0) m_6667_(source);
        return true;
    }

    /** Death sound, loot, a mob's experience when a player killed it, then removal. */
    public void m_6667_(DamageSource source) {
        playSound(m_5592_());
        boolean killedByPlayer = source.m_7639_() instanceof Player;
        m_7625_(source, killedByPlayer);
        if (killedByPlayer && this instanceof Mob mob) m_9236_().experienceDropped += mob.f_21364_;
        m_146870_();
    }

    private void playSound(SoundEvent sound) {
        if (sound != null) m_5496_(sound, 1, 1);
    }
}
