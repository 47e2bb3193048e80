// Stand-in.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLModContainer {
    private final IEventBus eventBus = FMLJavaModLoadingContext.loading = new IEventBus();

    public FMLModContainer(Class<?> modClass) throws ReflectiveOperationException { modClass.getConstructor().newInstance(); }
    public IEventBus getEventBus() { return eventBus; }
}
