// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Holds entities, each tracked by every player; records the sounds and particles sent and the experience dropped. */
public abstract class Level {
    /**
     * Always false, so every Mob built on this level registers its goals.
     */
    public final boolean f_46443_ = false;
    public final RandomSource f_46441_ = new RandomSource();
    private final Difficulty difficulty;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<Object, Integer> sent = new LinkedHashMap<>();
    public int experienceDropped;

    protected Level(Difficulty difficulty) { this.difficulty = difficulty; }

    public Difficulty m_46791_() { return difficulty; }

    public <T extends Entity> List<T> m_6443_(Class<T> entityClass, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(entityClass::isInstance).map(entityClass::cast).filter(e -> e.m_20191_().intersects(area) && filter.test(e)).toList();
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Nothing is played; each call only adds one to the count for that sound in sent.
        sent.merge(sound, 1, Integer::sum);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        entity.onAddedToWorld();
        for (Entity other : List.copyOf(entities)) {
            // Every player tracks the new entity at once, with no distance-based tracking range as
            // in the game.
            if (other != entity && other instanceof ServerPlayer player) entity.m_6457_(player);
            if (other != entity && entity instanceof ServerPlayer player) other.m_6457_(player);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        entities.stream().filter(ServerPlayer.class::isInstance).forEach(player -> entity.m_6452_((ServerPlayer) player));
    }
}
