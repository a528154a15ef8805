// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> {
    final ResourceLocation id;
    /**
     * Filled by direct assignment, not bound from a registry as in NeoForge.
     */
    Object value;

    DeferredHolder(String namespace, String name) { id = ResourceLocation.fromNamespaceAndPath(namespace, name); }
    public T get() { if (value == null) throw new IllegalStateException("Registry entry not present: " + id); return (T) value; }
}
