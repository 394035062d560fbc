// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<>();

    public void func_74778_a(String key, String value) { values.put(key, value); }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public void func_74780_a(String key, double value) { values.put(key, value); }
    public void func_74772_a(String key, long value) { values.put(key, value); }
    public void func_74757_a(String key, boolean value) { values.put(key, value); }
    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }
    public void func_82580_o(String key) { values.remove(key); }
    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public boolean func_74767_n(String key) { return Boolean.TRUE.equals(values.get(key)); }
    /**
     * A value of another type throws here; Minecraft gives zero.
     */
    public int func_74762_e(String key) { return ((Number) values.getOrDefault(key, 0)).intValue(); }
    public double func_74769_h(String key) { return ((Number) values.getOrDefault(key, 0)).doubleValue(); }
    public String func_74779_i(String key) { return (String) values.getOrDefault(key, ""); }

    /**
     * The element type is ignored here; Minecraft checks it.
     */
    public NBTTagList func_150295_c(String key, int type) { return (NBTTagList) values.getOrDefault(key, new NBTTagList()); }
}
