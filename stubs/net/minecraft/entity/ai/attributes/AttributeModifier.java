// Stand-in for Minecraft.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    final UUID id;
    final double amount;
    final int operation;

    /**
     * The name is dropped, unlike in Minecraft.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) { this.id = id; this.amount = amount; this.operation = operation; }
}
