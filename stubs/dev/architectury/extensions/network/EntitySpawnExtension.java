// Stand-in for Architectury's EntitySpawnExtension: extra data an entity's spawn packet carries.
package dev.architectury.extensions.network;

import net.minecraft.class_2540;

public interface EntitySpawnExtension {
    void saveAdditionalSpawnData(class_2540 buf);

    void loadAdditionalSpawnData(class_2540 buf);
}
