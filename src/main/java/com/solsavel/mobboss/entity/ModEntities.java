/*
 * Registers the boss entity type in the mobboss namespace through a deferred register. The
 * supplier builds the type lazily from BossEntity's constructor as a monster with a 2 by 4 hitbox.
 * register must be handed the mod event bus for the entry to be added.
 */
package com.solsavel.mobboss.entity;

import com.solsavel.mobboss.BossEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mobboss");

    /**
     * The boss entity type.
     */
    public static final RegistryObject<EntityType<BossEntity>> BOSS_ENTITY = ENTITY_TYPES.register("boss",
            () -> EntityType.Builder.<BossEntity>m_20704_(BossEntity::new, MobCategory.MONSTER)
                    .m_20699_(2.0F, 4.0F) // Width and height
                    .m_20712_("boss"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
