// Forge stand-in.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
public class DeferredRegister<T> {
final Map<String, T> registry;
final String modId;
final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
DeferredRegister(Map<String, T> registry, String modId) { this.registry = registry; this.modId = modId; }
public static <B> DeferredRegister<B> create(Map<String, B> registry, String modId) { return new DeferredRegister<>(registry, modId); }
/**
 * A repeated name is accepted here; Forge throws on a duplicate registration.
 */
public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) { var entry = new RegistryObject<I>(name); entries.put((RegistryObject<T>) entry, supplier); return entry; }
public void register(net.minecraftforge.eventbus.api.IEventBus modEventBus) { modEventBus.register(this); }
@net.minecraftforge.eventbus.api.SubscribeEvent
public void onRegister(RegisterEvent event) { entries.forEach((entry, supplier) -> registry.put(modId + ":" + entry.name, entry.value = supplier.get())); }
}
