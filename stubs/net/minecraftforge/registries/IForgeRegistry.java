// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Concrete class; Forge's is interface.
 */
public class IForgeRegistry<T> {
    public final Map<ResourceLocation, T> entries = new HashMap<>();

    public T getValue(ResourceLocation key) { return entries.get(key); }
}
