/*
 * Reports the current platform target; the single method always returns the fixed string
 * "neoforge".
 */
package architectury_inject_znt_common_f4683471cd2748ff99aed613426b2010_643fb8db61870561d0a6965d14af7c0f8831b3c29a4aded59526ac09ac8f28e8zntcommon1211130devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
