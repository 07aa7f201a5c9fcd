/*
 * Record of one linked pair: both entity UUIDs, both end locations, the shared Size (starting at
 * 1) and the deletion flags.
 */
package mitenex.sling.PortalManager;

import java.util.UUID;

import mitenex.sling.Entity.PortalEntity;

public class PortalPair
{
    public UUID Portal1;
    public UUID Portal2;
    public PortalLocation FromLocation;
    public PortalLocation ToLocation;
    public boolean ShouldDelete = false;
    public boolean P1Deleted = false;
    public boolean P2Deleted = false;
    public float Size = 1f;

    /**
     * Each portal stores the other end, so the from location is read from e2 and the to location
     * from e1.
     */
    public PortalPair(PortalEntity e1, PortalEntity e2) {
        Portal1 = e1.method_5667();
        Portal2 = e2.method_5667();
        FromLocation = e2.getPortalLocation();
        ToLocation = e1.getPortalLocation();
    }

    public PortalPair()
    {

    }
}
