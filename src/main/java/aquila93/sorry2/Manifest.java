/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package aquila93.sorry2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="aquila93.sorry2.permission.C2D_MESSAGE";
    }
}
