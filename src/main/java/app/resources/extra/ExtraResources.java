/*
 * One id constant, equal to AlternateResources.Ids.more02's value 2131297068.
 */
package app.resources.extra;

public final class ExtraResources {
    private ExtraResources() {}
    public static final class Ids {
        private Ids() {}
        public static final int extra01=2131297068;
    }
}
