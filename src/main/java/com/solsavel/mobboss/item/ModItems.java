/*
 * Registers the boss spawn egg item in the mobboss namespace through a deferred register. The egg
 * refers to the boss entity type through its registry object rather than the type itself, and is
 * coloured dark red with red spots.
 */
package com.solsavel.mobboss.item;

import com.solsavel.mobboss.entity.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "mobboss");

    /**
     * Spawn egg for the boss entity.
     * Dark red background with red spots.
     */
    public static final RegistryObject<Item> BOSS_SPAWN_EGG = ITEMS.register("boss_spawn_egg",
            () -> new ForgeSpawnEggItem(
                    ModEntities.BOSS_ENTITY,
                    0x8B0000, // Dark red background
                    0xFF0000, // Red spots
                    new Item.Properties()
            ));

    /**
     * Must receive the mod event bus, or the egg entry is never added.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
