// Minecraft stand-in, also for ServerLevel and its DimensionDataStorage, which keeps saved data in a folder.
package net.minecraft.world.level;
import java.io.*;
import java.nio.file.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.saveddata.SavedData;
public class Level {
final Path folder;
final RandomSource random = RandomSource.m_216327_();
final java.util.Map<String, SavedData> data = new java.util.HashMap<>();
public Level(Path folder) { this.folder = folder; }
// Only a server runs here.
public boolean m_5776_() { return false; }
public RandomSource m_213780_() { return random; }
public Level m_8895_() { return this; }
public <T extends SavedData> T m_164861_(java.util.function.Function<CompoundTag, T> load, java.util.function.Supplier<T> create, String name) {
    return (T) data.computeIfAbsent(name, key -> {
        try (var in = new ObjectInputStream(Files.newInputStream(folder.resolve(key)))) { return load.apply((CompoundTag) in.readObject()); }
        catch (NoSuchFileException e) { return create.get(); }
        catch (Exception e) { throw new IllegalStateException(e); }
    });
}
// Writes what was marked dirty.
public void save() throws IOException {
    Files.createDirectories(folder);
    // Unlike Minecraft, the dirty flag is never cleared after writing, and files hold
    // Java-serialized objects rather than NBT.
    for (String name : data.keySet()) if (data.get(name).m_77764_()) try (var out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(name)))) { out.writeObject(data.get(name).m_7176_(new CompoundTag())); }
}
}
