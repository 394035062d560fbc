// Stand-in for Minecraft.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new HashMap<>();

    public V func_82594_a(K name) { return objects.get(name); }
    /**
     * Nulls are accepted here, unlike Minecraft.
     */
    public void func_82595_a(K name, V object) { objects.put(name, object); }
}
