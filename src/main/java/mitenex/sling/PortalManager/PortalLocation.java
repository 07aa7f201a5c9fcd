/*
 * Plain holder for a saved portal spot: a dimension id string, a class_243 position, a name and a
 * UUID; toString prints the dimension followed by the position's x, y and z.
 */
package mitenex.sling.PortalManager;

import java.util.UUID;

import net.minecraft.class_243;

public class PortalLocation
{
    public String Dimension;
    public class_243 Position;
    public String Name;
    public UUID Id;

    public PortalLocation(String dimension, class_243 position, String name, UUID id)
    {
        this.Dimension = dimension;
        this.Position = position;
        this.Name = name;
        this.Id = id;
    }

    @Override
    public String toString() {
        return Dimension + " x:" + Position.field_1352 + " y:" + Position.field_1351 + " z:" + Position.field_1350;
    }

}
