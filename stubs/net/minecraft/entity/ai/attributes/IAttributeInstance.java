// Stand-in for Minecraft.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IAttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public IAttributeInstance(double base) { this.base = base; }

    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id)) throw new IllegalArgumentException("Modifier is already applied");
        modifiers.put(modifier.id, modifier);
    }

    public void func_188479_b(UUID id) { modifiers.remove(id); }

    /**
     * Operation 1 is skipped and the value is not clamped to a range here; Minecraft does both.
     */
    public double func_111126_e() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation == 0) value += m.amount;
        for (AttributeModifier m : modifiers.values()) if (m.operation == 2) value *= 1 + m.amount;
        return value;
    }
}
