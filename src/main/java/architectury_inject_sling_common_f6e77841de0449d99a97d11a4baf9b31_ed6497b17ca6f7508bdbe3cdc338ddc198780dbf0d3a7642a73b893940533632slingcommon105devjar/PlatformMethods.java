/*
 * Reports the fixed platform target name "fabric" to callers asking for the current loader.
 */
package architectury_inject_sling_common_f6e77841de0449d99a97d11a4baf9b31_ed6497b17ca6f7508bdbe3cdc338ddc198780dbf0d3a7642a73b893940533632slingcommon105devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
