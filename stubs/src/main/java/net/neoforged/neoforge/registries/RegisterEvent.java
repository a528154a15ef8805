// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    public final Map<String, Map<ResourceLocation, Object>> registries = new HashMap<>();

    /**
     * Stores under any registry name, while NeoForge's event registers only into the one registry
     * it is firing for.
     */
    public void register(String registry, ResourceLocation id, Object value) { registries.computeIfAbsent(registry, r -> new LinkedHashMap<>()).put(id, value); }
}
