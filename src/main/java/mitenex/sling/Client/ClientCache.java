/*
 * Stores the latest dimension list in shared static state.
 */
package mitenex.sling.Client;

import java.util.List;

public final class ClientCache {
    /**
     * Stays null until SetDimensionsCache is first called.
     */
    public static List<String> Dimensions;

    public static void SetDimensionsCache(List<String> dimensions){
        Dimensions = dimensions;
    }
}
