// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

@SuppressWarnings("unchecked")
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(IEventBus bus) { bus.register(this); }

    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        // Every RegisterEvent fills the registry here, whatever registry it is for, whereas Forge
        // only acts on the event for this register's own registry.
        entries.forEach((object, supplier) -> registry.entries.put(object.name, object.value = supplier.get()));
    }
}
