/*
 * A portal entity whose size is a synced data value that the renderer reads and that Grow and
 * Shrink change. On the server, each tick checks the entity's pair in PortalManager: a missing or
 * flagged pair removes the portal, and otherwise entities whose movement crosses the portal plane
 * inside the size square are teleported. The local basis is built lazily from Normal, and the wide
 * box is rebuilt after each size change. Both save data and the spawn buffer carry the normal,
 * size and IDs, and loading either one registers the portal with PortalManager on the server.
 */
package mitenex.sling.Entity;

import dev.architectury.extensions.network.EntitySpawnExtension;
import dev.architectury.networking.NetworkManager;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3231;

import mitenex.sling.PortalManager.PortalLocation;
import mitenex.sling.PortalManager.PortalManager;
import mitenex.sling.PortalManager.PortalPair;
import mitenex.sling.Utility.Helpers;

public class PortalEntity extends class_1297 implements EntitySpawnExtension {

    private PortalLocation PLocation;
    /**
     * A synced float whose default is 0.5, set in method_5693.
     */
    private static final class_2940<Float> SIZE = class_2945.method_12791(PortalEntity.class, class_2943.field_13320);

    private class_243 Normal;
    private PortalBasis PBasis;

    /**
     * These static fields are public and mutable, and every portal shares them.
     */
    public static float BaseSize = 0.2f;
    public static float GrowthSpeed = 0.05f;
    public static float MaxSize = 6f;
    public static float ShrinkSpeed = 0.005f;

    private class_238 WideEntityBox;
    private boolean ShouldUpdateAABB = true;

    private UUID Owner;
    private UUID PairID;
    private UUID PortalID;

    public boolean IsMaster = false;

    /**
     * Any change to SIZE resets this counter, and the tick loop removes the portal once it passes
     * 20. The portal therefore lasts only while its size keeps changing at least every 21 ticks.
     */
    private int ticksSinceServerUpdate = 0;


    public PortalEntity(class_1299<? extends class_1297> type, class_1937 level) {
        super(type, level);
    }

    public PortalLocation getPortalLocation() {
        return PLocation;
    }
    public class_243 getNormal() {
        return Normal;
    }
    public float getPortalSize() {
        return this.method_5841().method_12789(SIZE);
    }
    public float getPortalBaseSize() {return BaseSize;}
    public class_238 getWideEntityBox() {
        if(this.WideEntityBox == null) UpdateAABB();
        return this.WideEntityBox;
    }
    public class_238 getRenderWideEntityBox() {
        // This box is centred at (0, 1.8, 0) relative to the render origin, not in world space,
        // and each side is 3 × size: size 2 gives a cube 6 wide.
        float Size = getPortalSize();
        return class_238.method_30048(new class_243(0,1.8f,0), Size * 3f, Size * 3f, Size * 3f);
    }
    public static float getMaxPortalSize() {
        return MaxSize;
    }
    public UUID getPairID() {
        return PairID;
    }
    public UUID getPortalID() {
        return PortalID;
    }

    public void setNormal(class_243 vec) {
        Normal = vec;
    }
    public void setOwner(class_3222 player) {
        Owner = player.method_5667();
    }
    public void setPortalLocation(PortalLocation location) {
        PLocation = location;
    }
    public void setPairID(UUID id) {PairID = id;}
    public void setPortalID(UUID id) {PortalID = id;}
    public void SetMaster(boolean master) {IsMaster = master;}

    /**
     * Marks the wide box stale, so the next tick or getWideEntityBox rebuilds it from the new
     * size.
     */
    public void UpdateSize(float newsize) {
        this.field_6011.method_12778(SIZE, newsize);
        ShouldUpdateAABB = true;
    }

    public PortalBasis getPortalBasis() {
        if(PBasis == null) InitPortalBasis();
        return PBasis;
    }

    /**
     * Needs Normal to be set first. Right is worldUp × normal and up is normal × right, both
     * normalised: normal (1,0,0) gives right (0,0,-1) and up (0,1,0).
     */
    public void InitPortalBasis() {
        PBasis = new PortalBasis();

        class_243 worldUp = new class_243(0, 1, 0);
        class_243 normal = Normal;

        // Avoid a degenerate cross product when the normal is nearly vertical
        if (Math.abs(normal.method_1026(worldUp)) > 0.99) {
            worldUp = new class_243(0, 0, 1);
        }

        class_243 right = worldUp.method_1036(normal).method_1029();
        class_243 up = normal.method_1036(right).method_1029();

        PBasis.Normal = normal;
        PBasis.Up = up;
        PBasis.Right = right;
    }


    @Override
    public void method_5674(class_2940<?> accessor) {
        super.method_5674(accessor);
        if(accessor == SIZE) ticksSinceServerUpdate = 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if(ShouldUpdateAABB) UpdateAABB();

        ticksSinceServerUpdate += 1;
        if(ticksSinceServerUpdate > 20) this.method_31472();

        // Only the server checks the pair and collisions, and a missing pair removes the portal at
        // once.
        if(!method_37908().method_8608()) {

            PortalPair pair = PortalManager.GetPair(getPairID());
            if(pair == null) {
                this.method_31472();
                return;
            }

            // Records which side of the pair is gone by comparing the pair's entries with this
            // entity's UUID, not PortalID.
            if(pair.ShouldDelete) {
                if(pair.Portal1.equals(this.method_5667())) pair.P1Deleted = true;
                if(pair.Portal2.equals(this.method_5667())) pair.P2Deleted = true;
                this.method_31472();
                return;
            }

            HandleCollisionDetection();
        }
    }

    public void Grow() {
        // Growth may overshoot the maximum by up to GrowthSpeed: 5.96 grows to 6.01 and then
        // stops.
        if(getPortalSize() >= MaxSize) return;

        UpdateSize(getPortalSize() + GrowthSpeed);
    }
    public void Shrink() {
        // At or below BaseSize this asks PortalManager to remove the pair, and the size still
        // drops by ShrinkSpeed either way.
        if(getPortalSize() <= BaseSize) RemovePortal();

        UpdateSize(getPortalSize() - ShrinkSpeed);
    }

    private void UpdateAABB() {
        float s = getPortalSize();
        this.WideEntityBox = class_238.method_30048(this.method_19538().method_1019(new class_243(0, 1.8f, 0)), s*3, s*3, s*3);
        ShouldUpdateAABB = false;
    }

    /**
     * WideEntityBox is built by the tick that runs just before this.
     */
    private void HandleCollisionDetection() {

        List<class_1297> nearby = method_37908().method_8335(this, WideEntityBox);

        class_243 pos = this.method_19538().method_1019(new class_243(0, 1.8f, 0));
        PortalBasis pBasis = getPortalBasis();
        float Size = getPortalSize();

        for (class_1297 entity : nearby) {

            class_243 current = entity.method_5829().method_1005();
            // Position minus the three stored coordinates gives this tick's movement, which is
            // stepped back from the box centre to estimate where the entity was before.
            class_243 delta = entity.method_19538().method_1020(new class_243(entity.field_6038, entity.field_5971, entity.field_5989));
            class_243 previous = current.method_1020(delta);

            // Midpoint of this tick's movement, projected onto the portal plane
            class_243 crossing = previous.method_35590(current, 0.5);
            class_243 local = crossing.method_1020(pos);
            double x = local.method_1026(pBasis.Right);
            double y = local.method_1026(pBasis.Up);

            // Signed distances to the portal plane now and last tick
            double dNow = current.method_1020(pos).method_1026(Normal);
            double dPrev = previous.method_1020(pos).method_1026(Normal);

            if (Math.abs(x) <= Size && Math.abs(y) <= Size) {
                // A sign flip means the plane was crossed. A product under 0.5 also fires near the
                // plane without a crossing: 0.3 now and 1.0 before gives 0.3.
                if (Math.signum(dNow) != Math.signum(dPrev) || Math.abs(dNow * dPrev) < 0.5) {
                    PortalManager.TeleportEntity((class_3218) method_37908(), this, entity, PLocation);
                }
            }
        }
    }

    public void RemovePortal(){
        PortalManager.RemovePortalPair(this, PairID);
    }

    protected void method_5652(class_2487 tag) {
        Helpers.SavePortalLocationToTag(tag, "ToLocation", PLocation);
        Helpers.SaveVec3ToTag(tag, "Normal", Normal);
        tag.method_10548("Size", getPortalSize());
        tag.method_25927("Owner", Owner);
        tag.method_25927("PairID", PairID);
        tag.method_25927("PortalID", PortalID);
    }

    /**
     * The keys must match method_5652. Going through UpdateSize also marks the box stale.
     */
    protected void method_5749(class_2487 tag) {
        PLocation = Helpers.LoadPortalLocationFromTag(tag, "ToLocation");
        Normal = Helpers.LoadVec3FromTag(tag, "Normal");
        this.UpdateSize(tag.method_10583("Size"));
        Owner = tag.method_25926("Owner");
        PairID = tag.method_25926("PairID");
        PortalID = tag.method_25926("PortalID");

        CheckPortalConnection();
    }

    /**
     * The field order must match loadAdditionalSpawnData exactly. The PortalLocation is not sent,
     * so clients do not receive the destination this way.
     */
    public void saveAdditionalSpawnData(class_2540 buf) {
        buf.method_52955(Normal);
        buf.method_52941(getPortalSize());
        buf.method_10797(Owner);
        buf.method_10797(PairID);
        buf.method_10797(PortalID);
    }

    public void loadAdditionalSpawnData(class_2540 buf) {
        Normal = buf.method_52996();
        this.UpdateSize(buf.readFloat());
        Owner = buf.method_10790();
        PairID = buf.method_10790();
        PortalID = buf.method_10790();

        CheckPortalConnection();
    }

    public class_2596<class_2602> method_18002(class_3231 serverEntity) {
        // Building the packet through Architectury's NetworkManager for an EntitySpawnExtension
        // carries the extra spawn data written above.
        return NetworkManager.createAddEntityPacket(this, serverEntity);
    }

    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(SIZE, .5f);
    }

    private void CheckPortalConnection() {
        if(!method_37908().method_8608()) PortalManager.UpdatePortalEntityRegistry(this);
    }

    /**
     * An inner class holding the three axes set by InitPortalBasis; the collision test and the
     * debug drawing both use it.
     */
    public class PortalBasis {
        public class_243 Normal;
        public class_243 Right;
        public class_243 Up;

    }
}
