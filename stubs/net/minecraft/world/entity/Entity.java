// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = position;
    private float yRot;
    public boolean f_19812_;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void m_8119_() {}
    public void m_6043_() {}
    public void onAddedToWorld() {}
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public float m_146908_() { return yRot; }
    public double m_20280_(Entity entity) { return entity.position.m_82546_(position).lengthSqr(); }
    public float m_20270_(Entity entity) { return (float) Math.sqrt(m_20280_(entity)); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }
    /**
     * The pitch argument is ignored and only the position and yaw are stored, whereas the game
     * also stores the pitch.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { position = new Vec3(x, y, z); this.yRot = yRot; }

    public AABB m_20191_() {
        return new AABB(m_20185_() - type.width / 2, m_20186_(), m_20189_() - type.width / 2, m_20185_() + type.width / 2,
                m_20186_() + type.height, m_20189_() + type.width / 2);
    }

    /**
     * This stub always uses the neutral sound source and ignores whether the entity is silent,
     * whereas the game skips silent entities and uses each entity's own source, which is hostile
     * for monsters.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }
}
