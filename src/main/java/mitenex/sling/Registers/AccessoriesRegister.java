/*
 * Holds one static Register method; calling it currently changes no state.
 */
package mitenex.sling.Registers;

public final class AccessoriesRegister
{
    public static void Register()
    {
    }
}
