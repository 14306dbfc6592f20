/*
 * Two view-id constants; more02 shares its value with ExtraResources.Ids.extra01.
 */
package app.resources.alt;

public final class AlternateResources {
    private AlternateResources() {}
    public static final class Ids {
        private Ids() {}
        public static final int more01=2131297067;
        public static final int more02=2131297068;
    }
}
