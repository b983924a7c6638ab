// Minecraft stand-in.
package net.minecraft.nbt;
public class CompoundTag extends java.util.TreeMap<String, Object> {
public void m_128365_(String key, Object tag) { put(key, tag); }
public void m_128405_(String key, int value) { put(key, value); }
public void m_128356_(String key, long value) { put(key, value); }
public int m_128451_(String key) { return (int) m_128454_(key); }
public long m_128454_(String key) { return get(key) instanceof Number n ? n.longValue() : 0; }
public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
/**
 * Ignores type; Minecraft returns an empty list when the elements are of another type.
 */
public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }
public java.util.Set<String> m_128431_() { return keySet(); }
// Type ids: 3 int, 4 long, 9 list, 10 compound.
public boolean m_128425_(String key, int type) { Object v = get(key); return type == (v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof ListTag ? 9 : v instanceof CompoundTag ? 10 : 0); }
}
